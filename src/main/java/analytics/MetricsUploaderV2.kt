/*
 * Drains a tape QueueFile in batches and uploads each batch as one URL-encoded JSON array over
 * HttpSender, with a bounded number of requests in flight. uploadAll removes elements oldest first
 * and groups them into batches of batchSize. It must take a permit from permitQueue before each
 * send, and a BatchCallback or a failed encoding puts the permit back. A batch that still fails
 * after its resend is appended back to the QueueFile, and its event count is added to
 * completedCount. uploadAll finishes by polling until every permit has returned, then reports
 * bytesSent.
 */
package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.tape.QueueFile
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

class MetricsUploaderV2(
        httpClient: OkHttpClient,
        baseUrl: URI,
        private val queueFile: QueueFile,
        private val batchSize: Int,
        private val responseListener: ProgressListener?,
        private val loggerDelegate: Logger,
        private val firebaseAnalytics: FirebaseAnalytics,
        tag: String?) {
    private val logTag: String
    private val requestSender: HttpSender
    private val completedCount: AtomicInteger = AtomicInteger(0)
    val bytesSent: AtomicLong = AtomicLong(0)
    val sequence: AtomicInteger = AtomicInteger(0)
    /**
     * Has capacity 9, and init fills 8 of it, so at most 8 batches are in flight at once.
     */
    private val permitQueue: LinkedBlockingQueue<Any> = LinkedBlockingQueue<Any>(9)
    private val permit: Any = Any()
    /**
     * Fixed at construction from the QueueFile size, so elements added later, including
     * re-persisted failures, are not counted here.
     */
    private val totalEvents: Int
    /**
     * Returns the permit itself when encoding yields null, because no callback will exist to
     * return it. uploadAll does not use the returned byte count.
     */
    private fun enqueueBatch(batch: MutableList<ByteArray>): Long {
        val payload: ByteArray = encodeBatch(batch) ?: run {
            Log.e(logTag, "Batch payload is null")
            // Return permit
            permitQueue.offer(permit)
            return 0
        }
        val messagesInBatch = batch.size
        Log.d(logTag, "enqueuing batch with size $messagesInBatch")
        // The batch is copied because uploadAll clears its list right after this call, while the
        // callback may later need the events to persist them back.
        sendPayload(payload, BatchCallback(ArrayList(batch), payload))
        val payloadSize = payload.size.toLong()
        val bundle = Bundle()
        bundle.putLong("bytes", payloadSize)
        firebaseAnalytics.logEvent("metrics_request_bytes", bundle)
        return payloadSize
    }

    /**
     * Joins the raw messages with commas inside brackets, then URL-encodes the whole string. For
     * example, the messages {} and {} become [{},{}] and then %5B%7B%7D%2C%7B%7D%5D. The capacity
     * adds room for the brackets and commas on top of each message's length, so the builder never
     * needs to grow.
     */
    private fun encodeBatch(batch: MutableList<ByteArray>): ByteArray? {
        var remainingMessages = batch.size
        // Save the strings that will be wrapped in json so we can pre-allocate the buffer
        val strings = ArrayList<String>(batch.size)
        // Account for comma separation
        var stringBuilderCapacity = remainingMessages + 2
        for (message in batch) {
            val messageString = String(message, Charsets.UTF_8)
            strings.add(messageString)
            stringBuilderCapacity += messageString.length + 1
        }
        val sb: StringBuilder = StringBuilder(stringBuilderCapacity)
        sb.append('[')
        for (json in strings) {
            sb.append(json)
            remainingMessages--
            if (remainingMessages > 0) {
                sb.append(',')
            }
        }
        sb.append(']')
        var payload: ByteArray? = null
        try {
            val output = sb.toString()
            payload = URLEncoder.encode(output, "UTF-8").toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Log.e(logTag, "Something went wrong formatting batch", e)
            // This should never happen, because we are using UTF-8
            loggerDelegate.recordError("Unsupported encoding somehow writing batches.", Throwable())
        }
        return payload
    }

    private fun offerPermit() {
        permitQueue.offer(permit)
    }

    private inner class BatchCallback(originalEventList: List<ByteArray>, payload: ByteArray) : Callback {
        private val originalEventList: List<ByteArray>
        private val payload: ByteArray
        /**
         * Two means one resend. The first failure leaves 1 and resends, and the second leaves 0
         * and persists the events.
         */
        private var retriesLeft: Int = 2
        private fun resend() {
            try {
                sendPayload(payload, this)
            } catch (throwable: Exception) {
                loggerDelegate.logThrowable(throwable)
            }
        }

        override fun onFailure(call: Call, e: IOException?) {
            Log.e(logTag, "Failed to send metrics, retries left = $retriesLeft", e)
            retriesLeft--
            if (retriesLeft > 0) {
                Log.d(logTag, "Resending failed metrics, retries left = $retriesLeft")
                resend()
            } else {
                val failedEventCount = originalEventList.size
                Log.d(logTag, "All retries exhausted, persisting " + failedEventCount + " failed events back to disk")
                for (data in originalEventList) {
                    // Appended at the tail of the QueueFile rather than restored to their old
                    // position.
                    queueFile.add(data)
                }
                // completedCount therefore holds the number of events that exhausted their
                // retries, and uploadAll reports that number as failed.
                completedCount.addAndGet(failedEventCount)
                offerPermit()
            }
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            response.close()
            if (response.isSuccessful) {
                Log.d(logTag, "Successfully sent batch v2.")
                bytesSent.addAndGet(payload.size.toLong())
                offerPermit()
                // Batch count rounded up. For example, 25 events with batchSize 10 give 2, plus 1
                // for the remainder, so progress is reported out of 3.
                var total = (totalEvents / batchSize)
                if((totalEvents % batchSize) > 0) { total += 1 }
                responseListener?.onProgress(total, sequence.incrementAndGet());
            } else {
                // A non-success status reaches onFailure with a null exception, which is why its
                // parameter is nullable.
                onFailure(call, null)
            }
        }

        init {
            this.originalEventList = originalEventList
            this.payload = payload
        }
    }

    /**
     * Peeks before removing, so an element comes off the queue only after it has been read into
     * memory. On OutOfMemoryError the oversized element is removed and dropped without being sent,
     * and reading moves on to the next one.
     */
    @Throws(IOException::class)
    private fun readEldestBatch(): ByteArray? {
        try {
            // attempt to get byte data of the eldest batch in the queue
            val eldestBatch = queueFile.peek()
            // if there is an eldestBatch, remove it from the queue
            if (eldestBatch != null) {
                queueFile.remove()
            }
            return eldestBatch
        } catch (e: OutOfMemoryError) {
            // oh no, eldestBatch must be too big
            loggerDelegate.recordError("Not enough memory to read the eldest element in the QueueFile from FileUploaderV2", e)
            // remove the large batch
            queueFile.remove()
            // if the queue isEmpty we'll return null, else we will try again
            return if (queueFile.isEmpty()) null else readEldestBatch()
        }
    }

    private fun sendPayload(payload: ByteArray, callback: BatchCallback) {
        requestSender.post2(payload, callback)
    }

    @Throws(IOException::class, InterruptedException::class)
    fun uploadAll(): Long {
        Log.d(logTag, "Beginning to process $totalEvents total events.")
        // Taken from the permits present at the start, so the final wait below ends once every
        // taken permit has been returned.
        val initialCapacity = permitQueue.size
        var remainingEvents = totalEvents
        val currentBatch: MutableList<ByteArray> = ArrayList(batchSize)
        while (remainingEvents > 0) {
            // Save the current queue count
            val originalSize = queueFile.size()
            // Stops early if the queue runs dry before totalEvents elements have been read.
            val message = readEldestBatch() ?: break
            currentBatch.add(message)
            if (currentBatch.size >= batchSize) {
                // Wait for permission to put an available request in flight
                permitQueue.take()
                enqueueBatch(currentBatch)
                currentBatch.clear()
            }
            // Subtract the delta of the QueueFile between operations so we know if readEldestBatch actually found a batch
            remainingEvents -= originalSize - queueFile.size()
        }

        // We might have a partial batch, send it if that's the case
        if (currentBatch.size > 0) {
            permitQueue.take()
            enqueueBatch(currentBatch)
        }
        Log.d(logTag, "All metrics enqueued, waiting for completion...")
        // Wait for all requests to finish by reacquiring all the permits
        while (initialCapacity != permitQueue.size) {
            // Permits come back from callbacks, so this polls every 250 ms until the count matches
            // again.
            Thread.sleep(250)
        }
        val failedEvents = completedCount.get()
        // The successful count is derived as totalEvents minus the failed count, rather than
        // counted per response.
        val successfulEvents = totalEvents - failedEvents;
        Log.d(logTag, "Metrics finished attempting to send \nSentEventCount: " + successfulEvents + " \nFailedEventCount: " + failedEvents + "\nSee logs for potential failures.")
        return bytesSent.get()
    }

    companion object {
        private val DEFAULT_LOG_TAG = MetricsUploaderV2::class.java.name
    }

    init {
        logTag = if (tag != null) {
            tag + "v2"
        } else {
            DEFAULT_LOG_TAG
        }
        requestSender = HttpSender(httpClient, baseUrl, firebaseAnalytics)

        // Fill permit queue, save the last permit for a final drain
        val startingPermits = permitQueue.remainingCapacity() - 1
        for (i in 0 until startingPermits) {
            permitQueue.add(permit)
        }
        totalEvents = queueFile.size()
    }

}
