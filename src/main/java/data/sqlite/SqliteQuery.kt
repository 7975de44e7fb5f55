/*
 * Contract for a bindable query that may be read through a cursor or executed, and then closed.
 */
package data.sqlite

import app.database.SqlBinder
import app.database.SqlCursor

interface SqliteQuery : SqlBinder {

    fun query(): SqlCursor
    fun execute()

    fun close()

}
