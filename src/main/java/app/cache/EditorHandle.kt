/*
 * Writes one entry through separate metadata and data sinks, then commits or aborts.
 */
package app.cache

import java.io.IOException
import okio.Sink

interface EditorHandle {
    fun newMetadataSink(): Sink
    fun newDataSink(): Sink
    @Throws(IOException::class)
    fun commit()
    @Throws(IOException::class)
    fun abort()
}
