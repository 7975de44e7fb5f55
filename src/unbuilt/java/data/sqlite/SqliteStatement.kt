package data.sqlite

import l1.k_2

internal class SqliteStatement(private val statement: k_2) : SqliteQuery {

    /**
     * A null value binds SQL NULL instead of being passed to the string binder.
     */
    override fun bindString(index: Int, value: String?) {
        if (value == null) statement.v0(index) else statement.c(index, value)
    }

    /**
     * This class only executes; query always throws.
     */
    override fun query(): Nothing {
        throw UnsupportedOperationException()
    }

    override fun execute() {
        statement.execute()
    }

    override fun close() {
        statement.close()
    }

}
