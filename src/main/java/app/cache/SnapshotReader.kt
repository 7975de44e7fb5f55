/*
 * Reads one stored entry as data and metadata sources; close releases it.
 */
package app.cache

import okio.Source

interface SnapshotReader {
    fun getData(): Source
    fun getMetadata(): Source
    fun close()
}
