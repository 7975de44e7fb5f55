/*
 * Posts queued metric elements through a BatchingEventTransport and lets a caller block until they
 * finish. As a QueueFile element reader, read is called once for each stored element. It copies
 * the element's bytes and posts them with a ResponseCallback, but ignores every element after
 * batchLimit reads. Each callback counts down pendingLatch once, either on success or after its
 * retries run out. awaitCompletion waits on that latch, so it is meant to be called after the
 * reads have started.
 */
package analytics

import android.util.Log
import com.squareup.tape.QueueFile
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MetricsUploaderV1(private val transport: BatchingEventTransport, private val batchLimit: Int, private val responseListener: ProgressListener?, private val loggerDelegate: Logger, tag: String?) : QueueFile.ElementReader {
    private val logTag: String
    private var readCount = 0
    private val sequence =  AtomicInteger(0)
    /**
     * Starts at batchLimit, so awaitCompletion returns before its timeout only after batchLimit
     * callbacks have each counted down.
     */
    private val pendingLatch: CountDownLatch =
        CountDownLatch(batchLimit)
    val bytesSent: AtomicLong = AtomicLong(0)

    private inner class ResponseCallback(private val bytes: ByteArray) : Callback {
        // This allows one resend. The first failure drops it to 1 and resends, and the second
        // drops it to 0 and gives up.
        private var retriesLeft = 2

        private fun resend() {
            try {
                transport.post2(bytes, this)
            } catch (throwable: Exception) {
                loggerDelegate.logThrowable(throwable)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            Log.e(logTag, "Failed to send metrics, retries left = $retriesLeft", e)
            retriesLeft--
            if (retriesLeft > 0) {
                Log.d(logTag, "Resending failed metrics, retries left = $retriesLeft")
                resend()
            } else {
                Log.d(logTag, "All retries exhausted, adding batch to failed")
                pendingLatch.countDown()
            }
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            response.close()
            if (response.isSuccessful) {
                Log.d(logTag, "Successfully sent batch v1.")
                bytesSent.getAndAdd(bytes.size.toLong())
                pendingLatch.countDown()
                responseListener?.onProgress(batchLimit, sequence.incrementAndGet());
            } else {
                // Unsuccessful HTTP status codes go through onFailure, so they share the same
                // retry count as network errors.
                onFailure(call, IOException("Response is not successful."))
            }
        }
    }

    fun awaitCompletion(timeoutMillis: Long) {
        Log.d(logTag, "Waiting for all metrics to be sent.")
        try {
            // A timeout or an interrupt is only logged through loggerDelegate, and the method
            // returns normally either way.
            if (!pendingLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                Log.d(logTag, "Timeout, bad failure.")
                val exception = TimeoutException("There was not a Response after $timeoutMillis millis")
                loggerDelegate.logThrowable(exception)
            }
        } catch (e: InterruptedException) {
            Log.d(logTag, "Interrupted, bad failure.")
            loggerDelegate.logThrowable(e)
        }
        Log.d(logTag, "Metrics finished attempting to send, see logs for potential failures.")
    }

    @Throws(IOException::class)
    override fun read(input: InputStream, size: Int) {
        if (readCount >= batchLimit) {
            return
        }
        try {
            val payload = ByteArray(size)
            input.read(payload)
            transport.post2(payload, ResponseCallback(payload))
        } catch (e: Exception) {
            loggerDelegate.recordException(e)
        } finally {
            // Counted in finally, so a read that throws still uses up one of the batchLimit slots.
            readCount++
        }
    }

    companion object {
        private val DEFAULT_LOG_TAG = MetricsUploaderV1::class.java.name
    }

    init {
        // For example, a tag of Sync gives the log tag Syncv1.
        logTag = if (tag != null) {
            tag + "v1"
        } else {
            DEFAULT_LOG_TAG
        }
    }
}
