/*
 * Wraps a SQL string as a SupportSQLiteQuery. String arguments are recorded when set and applied
 * only when the database compiles the query. query runs it through the database and wraps the
 * resulting cursor, while execute always throws.
 */
package data.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

internal class CompiledQuery(private val sql: String, private val database: SupportSQLiteDatabase, private val argCount: Int) : SupportSQLiteQuery, SqliteQuery {

    /**
     * Keyed by argument index. Binding an index again replaces its earlier binder but keeps that
     * index's first position in the order.
     */
    private val bindings = linkedMapOf<Int, SupportSQLiteProgram.() -> Unit>()

    override fun bindString(index: Int, value: String?) {
        bindings[index] = {
            if (value == null) bindNull(index) else bindString(index, value)
        }
    }

    override fun getArgCount(): Int = argCount

    override fun getSql(): String {
        return sql
    }

    /**
     * Replays every recorded binder against the statement the database compiled, in the order the
     * indexes were first bound.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
        for (binder in bindings.values) {
            statement.binder()
        }
    }

    override fun query(): AndroidCursorRow {
        return AndroidCursorRow(database.query(this))
    }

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
