/*
 * Opens, caches and deletes one tape QueueFile per event version. Each file lives in the app cache
 * directory under a name built from the base URL's scheme and the version. getQueue returns a
 * cached open queue while one is still reachable and otherwise opens the file and caches it.
 * clearQueue closes any cached queue, drops it from the cache and deletes the file. One lock
 * guards the cache across all three public calls.
 */
package analytics

import android.content.Context
import android.util.SparseArray
import com.squareup.tape.QueueFile
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI

class VersionedEventStoreProvider(
    private val context: Context,
    private val loggerDelegate: Logger,
    private val baseUrl: URI,
    queueCount: Int = 3
) : QueueStore {
    private val lock: Any = Any()
    /**
     * Weak references let an unused QueueFile be collected; a collected entry reads as null and is
     * reopened on the next getQueue.
     */
    private val queueRefs: SparseArray<WeakReference<QueueFile>> = SparseArray(queueCount)

    companion object {
        private val TAG: String = VersionedEventStoreProvider::class.java.name
    }

    /**
     * On an IOException the file is deleted and opened afresh once. The result is null if that
     * second attempt fails too, or if the file did not exist to begin with.
     */
    private fun createQueueFile(version: Int, callingTag: String? = null): QueueFile? {
        var queueFile: QueueFile? = null
        var file: File? = null
        try {
            loggerDelegate.logDebug(TAG, "Creating queue file for version $version")
            file = getQueueFile(version)
            queueFile = QueueFile(file)
        } catch (e: IOException) {
            loggerDelegate.logError(callingTag ?: "VersionedEventStoreProvider", "Unable to create file", e)
            loggerDelegate.recordError("Unable to create QFile", e)
            // Delete the existing file and try to create the queue again.
            try {
                if (file != null && file.exists()) {
                    file.delete()
                    queueFile = QueueFile(file)
                }
            } catch (inner: Exception) {
                loggerDelegate.recordError("Failed to delete and recreate problematice event store", inner)
            }

        }
        return queueFile
    }

    /**
     * Attempt to delete the given file.  Returns true if successful, false
     * otherwise.
     */
    private fun deleteFile(file: File): Boolean {
        try {
            // A missing file counts as deleted, so clearing a version that has no store reports
            // success.
            if (file.exists()) {
                return file.delete()
            }
            // If the file doesn't exist, then the output is the same as if it had successfully
            // deleted the file
            return true
        } catch (e: Exception) {
            loggerDelegate.logError(TAG, "Something went wrong deleting event store", e)
            loggerDelegate.recordError("Failed to delete event store", e)
            return false
        }

    }

    /**
     * This is called while the lock is already held by clearQueue, hasQueue and getQueue, which
     * works because JVM monitors are re-entrant.
     */
    private fun getCachedQueue(version: Int): QueueFile? = synchronized(lock) {
        queueRefs.get(version)?.get()
    }

    private fun getQueueFile(version: Int): File {
        val cacheDir: File = context.cacheDir
        // For example, scheme https and version 2 give the file name https_batch_events_v2.
        return File(cacheDir, "${baseUrl.scheme}_batch_events_v$version")
    }

    override fun clearQueue(version: Int) = synchronized(lock) {
        getCachedQueue(version)?.run {
            // The cached queue is closed before its file is deleted and its cache entry removed.
            this.close()
        }
        queueRefs.remove(version)
        val successful: Boolean = deleteFile(getQueueFile(version))
        loggerDelegate.logDebug(TAG, "Deleted event store for version $version with success=$successful")
    }

    override fun hasQueue(version: Int): Boolean = synchronized(lock) {
        // This is true for a file on disk even when nothing has opened it in this process yet.
        getCachedQueue(version) != null || getQueueFile(version).exists()
    }

    override fun getQueue(version: Int): QueueFile? = synchronized(lock) {
        getCachedQueue(version)?: run {
            createQueueFile(version)?.also {
                queueRefs.put(version, WeakReference(it))
            }
        }
    }
}
