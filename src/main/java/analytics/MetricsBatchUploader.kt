/*
 * Uploads stored metrics batches for each event-store version in the session state's index..limit
 * range, one version at a time, and keeps a running byte total. processMetrics walks the range and
 * skips versions other than 1 and 2, as well as versions with no stored queue. It hands each
 * remaining version to processVersion, which runs that version's upload and reports its byte count
 * and outcome to Firebase Analytics. Version 1 passes every stored entry to a transport-backed
 * uploader, empties and deletes its store, then waits. Version 2 gives the queue file itself to an
 * HTTP uploader.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.OkHttpClient
import java.io.IOException
import java.net.URI
import java.util.concurrent.TimeUnit

class MetricsBatchUploader(
    private val httpClient: OkHttpClient,
    private val eventStoreProvider: QueueStore,
    private val overlordBaseUrl: URI,
    private val analyticsPolicy: SessionState,
    private val owenHttpTransport: BatchingEventTransport,
    private val loggerDelegate: Logger,
    private val firebaseAnalytics: FirebaseAnalytics
) {
    /**
     * Only ever added to, never reset, so a second processMetrics call adds its bytes to those of
     * the first.
     */
    var totalBytes: Long = 0L
        private set
    /**
     * Both bounds are read once at construction, so later changes to the policy don't move the
     * range.
     */
    private val beginVersion = analyticsPolicy.index
    private val endVersion = analyticsPolicy.limit

    init {
        // An empty range is rejected up front; for example, index 3 with limit 2 throws here,
        // while index 2 with limit 2 uploads version 2 only.
        if(beginVersion > endVersion) {
            throw IllegalStateException("beginVersion is greater than end version")
        }
    }

    /**
     * Only versions 1 and 2 can be uploaded, and only when an event store
     * exists for them.
     */
    private fun isVersionSupported(version: Int): Boolean {
        return (version == 1 || version == 2)
            && eventStoreProvider.hasQueue(version)
    }


    private fun processVersion(version: Int, progressListener: ProgressListener?): Long {
        var bytesSent = 0L
        var success = true
        val bundle = Bundle()
        try {
            if (version == 1) {
                bytesSent = processVersion1(progressListener)
            } else if (version == 2) {
                bytesSent = processVersion2(progressListener)
            }
        } catch (ex: Exception) {
            loggerDelegate.recordException(ex)
            success = false
        } finally {
            // This runs on success and failure alike, so each attempted version logs exactly one
            // event, e.g. metrics_batch_upload_v2 with its bytes and success flag.
            bundle.putLong("bytes", bytesSent)
            bundle.putBoolean("success", success)
            firebaseAnalytics.logEvent("metrics_batch_upload_v$version", bundle)
        }
        return bytesSent
    }


    //region V1 upload logic
    @Throws(IOException::class)
    private fun processVersion1(progressListener: ProgressListener?): Long {
        val version = 1
        loggerDelegate.logDebug(TAG, "Processing metrics for version $version")
        // A null here means hasQueue saw a store that getQueue could not open; processVersion
        // catches this throw.
        val queueFile = eventStoreProvider.getQueue(version)?:throw IllegalStateException("QueueFile is null, unable to process batches for version $version.")
        if (queueFile.isEmpty()) {
            return 0L
        }
        val uploader = MetricsUploaderV1(
            owenHttpTransport,
            queueFile.size(),
            progressListener,
            loggerDelegate,
            tag = TAG
        )
        // Every entry is handed to the uploader before the file is emptied and the wait begins.
        queueFile.forEach(uploader)
        queueFile.clear()
        // The wait is capped at ten minutes, which is 600000 ms.
        uploader.awaitCompletion(TimeUnit.MINUTES.toMillis(10))
        // Delete the event store once all events have been read.
        loggerDelegate.logDebug(TAG, "Attempting to delete event store for v$version.")
        eventStoreProvider.clearQueue(version)
        return uploader.bytesSent.get()
    }
    //endregion V1 upload logic

    //region V2 upload logic
    @Throws(IOException::class, InterruptedException::class)
    private fun processVersion2(progressListener: ProgressListener?): Long {
        val version = 2
        loggerDelegate.logDebug(TAG, "Processing metrics for version $version")

        val queueFile = eventStoreProvider.getQueue(version)?:throw IllegalStateException("QueueFile is null, unable to process batches for version $version.")

        val uploader = MetricsUploaderV2(
            httpClient,
            overlordBaseUrl,
            queueFile,
            analyticsPolicy.count,
            progressListener,
            loggerDelegate,
            firebaseAnalytics,
            tag = TAG
        )
        // Unlike version 1, this path neither clears the queue file nor deletes the store.
        uploader.uploadAll()
        return uploader.bytesSent.get()
    }
    //endregion V2 upload logic

    fun processMetrics(listener: ProgressListener?) {

        /*
        * beginVersion is the start index of where we begin the upload of batches.
        * This value is taken from the policy.
        *
        * endVersion is the max version that should be uploaded.
        */
        for(version in beginVersion..endVersion) {
            if(isVersionSupported(version)) {
                totalBytes += processVersion(version, listener)
            }
        }
    }

    companion object {
        private val TAG: String = MetricsBatchUploader::class.java.name
    }
}
