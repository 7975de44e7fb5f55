/*
 * Key-based disk storage: read a snapshot, edit, remove one entry, or delete all; each may throw
 * IOException.
 */
package app.cache

import java.io.IOException

interface DiskCache {
    @Throws(IOException::class)
    fun get(key: String): SnapshotReader?
    @Throws(IOException::class)
    fun edit(key: String): EditorHandle?
    @Throws(IOException::class)
    fun remove(key: String)
    @Throws(IOException::class)
    fun delete()
}
