/*
 * Adapts an Android Cursor to SqlCursor, so that a SQL NULL column reads as a Kotlin null. Moving
 * to the next row and closing go straight to the cursor.
 */
package data.sqlite

import android.database.Cursor
import app.database.SqlCursor

internal class AndroidCursorRow(private val cursor: Cursor) : SqlCursor {

    /**
     * isNull is checked first, so a NULL column gives null rather than whatever the cursor's own
     * getter returns for it.
     */
    override fun getLong(index: Int): Long? {
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }

    override fun getString(index: Int): String? {
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    override fun next(): Boolean {
        return cursor.moveToNext()
    }

    override fun close() {
        cursor.close()
    }

}
