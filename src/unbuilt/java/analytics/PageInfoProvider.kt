package analytics

import app.analytics.event.TrackingEvent

interface PageInfoProvider : EventListener<TrackingEvent?> {
    /**
     * Also receives nullable TrackingEvent values as an EventListener.
     */
    val pageInfo: PageInfo
}
