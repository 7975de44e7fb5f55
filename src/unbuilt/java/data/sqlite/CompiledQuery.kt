package data.sqlite

import l1.g_2
import l1.i_2
import l1.j_2

internal class CompiledQuery(private val sql: String, private val database: g_2, argCount: Int) : j_2, SqliteQuery {

    /**
     * Keyed by index, so rebinding an index replaces its earlier binder. Insertion order sets the
     * order in which binders run.
     */
    private val bindings = linkedMapOf<Int, i_2.() -> Unit>()

    override fun bindString(index: Int, value: String?) {
        bindings[index] = {
            if (value == null) v0(index) else c(index, value)
        }
    }

    override fun b(): String {
        return sql
    }

    /**
     * Replays every stored binding onto the given statement each time it is called.
     */
    override fun f(statement: i_2) {
        for (binder in bindings.values) {
            statement.binder()
        }
    }

    override fun query(): AndroidCursorRow {
        return AndroidCursorRow(database.V(this))
    }

    /**
     * This query is read-only, so execute always throws.
     */
    override fun execute() {
        rejectExecute()
    }

    fun rejectExecute(): Nothing {
        throw UnsupportedOperationException()
    }

    override fun close() {
    }

    override fun toString(): String {
        return sql
    }


}
