package analytics

import app.analytics.event.TrackingEvent

interface PageInfoProvider : EventListener<TrackingEvent?> {
    /**
     * Also receives nullable TrackingEvent values as an EventListener.
     */
    val pageInfo: PageInfo

    /**
     * The screens track through these two names; both hand the event to onEvent.
     */
    fun track(event: TrackingEvent) = onEvent(event)

    fun trackEvent(event: TrackingEvent) = onEvent(event)

    fun logEvent(event: TrackingEvent) = onEvent(event)
}
