/*
 * Row reader returned by SqlDriver.executeQuery; step with next(), then close.
 */
package app.database

import java.io.Closeable

interface SqlCursor : Closeable {
    fun next(): Boolean
    fun getString(index: Int): String?
    fun getLong(index: Int): Long?
}
