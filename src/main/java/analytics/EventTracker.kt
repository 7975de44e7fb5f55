package analytics

import analytics2.AnalyticsKey
import android.net.NetworkCapabilities
import android.os.Handler
import app.analytics.event.PageViewEvent
import app.analytics.event.TrackingEvent
import com.calvavik.overlord.event.FireableEvent
import dagger.Lazy
import util.IdGenerator

/**
 * Receives the app's tracking events, turns each into its schema event, hands it to the
 * validation queue and collects it into a batch on the handler's thread. A batch is flushed when
 * it reaches the policy's count, when an event asks to be sent at once, or after the policy's
 * delay. A flushed batch is posted to the collector; while the policy is paused or the device is
 * on a cellular network, or when the post cannot be made, it is written to the version 2 event
 * store, which OverlordMetricsService uploads later.
 */
class EventTracker(
    private val analyticsPolicy: SessionState,
    private val eventStoreProvider: QueueStore,
    private val fireableEventFactory: FireableEventFactory,
    private val connectionTypeDelegate: CountProvider,
    private val eventUploader: BatchingEventTransport,
    private val handler: Handler,
    private val persistedEventFormatter: EventSerializer,
    private val owenValidator: Lazy<EventValidationQueue>,
    private val loggerDelegate: Logger
) : PageInfoProvider {

    private val pageTracker = PageTracker()

    /**
     * Read and written on the handler's thread only.
     */
    private val batch = ArrayList<FireableEvent>()
    private var flushScheduled = false
    private val flushRunnable = Runnable { flush() }

    override val pageInfo: PageInfo
        get() = pageTracker.trackingFields.let { PageInfo(it.viewUuid ?: "", it.currentPage) }

    override fun onEvent(event: TrackingEvent?) {
        if (event == null) return
        // Made on the caller's thread, so a failed validation points at the code that fired it.
        val callstack = Throwable("Tracked $event")
        if (event is PageViewEvent) {
            // A page view opens a new view instance, which updateFromPageView takes in order.
            pageTracker.addPageInfo(PageInfo(IdGenerator.newId(), event.pageName))
        }
        handler.post { track(event, callstack) }
    }

    private fun track(event: TrackingEvent, callstack: Throwable) {
        val fireable = fireableEventFactory.createEvent(event, pageTracker) ?: return
        owenValidator.get().enqueue(fireable, callstack)
        batch.add(fireable)
        if (batch.size >= analyticsPolicy.count || sendsImmediately(event)) {
            flush()
        } else if (!flushScheduled) {
            flushScheduled = true
            handler.postDelayed(flushRunnable, analyticsPolicy.timestamp)
        }
    }

    private fun sendsImmediately(event: TrackingEvent): Boolean =
        (event.params[AnalyticsKey.CUSTOM] as? Map<*, *>)?.get(AnalyticsKey.GEOFENCE_SEND_IMMEDIATELY.value) == true

    private fun flush() {
        handler.removeCallbacks(flushRunnable)
        flushScheduled = false
        if (batch.isEmpty()) return
        val events = ArrayList(batch)
        batch.clear()
        val cached = analyticsPolicy.isPaused || connectionTypeDelegate.count == NetworkCapabilities.TRANSPORT_CELLULAR
        if (cached || !eventUploader.submit(events)) {
            persist(events)
        }
    }

    private fun persist(events: List<FireableEvent>) {
        val queue = eventStoreProvider.getQueue(STORE_VERSION)
        if (queue == null) {
            loggerDelegate.logError(TAG, "No event store, dropping ${events.size} events", null)
            return
        }
        for (event in events) {
            queue.add(persistedEventFormatter.serialize(event).toByteArray(Charsets.UTF_8))
        }
        loggerDelegate.logDebug(TAG, "Stored ${events.size} events for a later upload")
    }

    companion object {
        private const val TAG = "EventTracker"
        private const val STORE_VERSION = 2
    }
}
