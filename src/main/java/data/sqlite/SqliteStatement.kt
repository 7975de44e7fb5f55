/*
 * Wraps a compiled SupportSQLiteStatement. Strings and nulls bind straight onto the statement,
 * execute runs it, and query always throws.
 */
package data.sqlite

import androidx.sqlite.db.SupportSQLiteStatement

internal class SqliteStatement(private val statement: SupportSQLiteStatement) : SqliteQuery {

    override fun bindString(index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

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
