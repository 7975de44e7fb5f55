/*
 * Pairs queued page information with incoming page-view events to keep TrackingFields current.
 * addPageInfo and the poll both lock the queue, so they may be called from different threads.
 */
package analytics

import analytics2.AnalyticsKey
import app.analytics.event.PageViewEvent
import java.util.LinkedList

class PageTracker {
    private var pageInfoQueue = LinkedList<PageInfo>()
    val trackingFields: TrackingFields = TrackingFields()

    private fun pollPageInfo(): PageInfo? =synchronized(pageInfoQueue) {
        pageInfoQueue.poll()
    }


    fun addPageInfo(pageInfo: PageInfo) {
        synchronized(pageInfoQueue) {
            pageInfoQueue.add(pageInfo)
        }
    }

    /**
     * Each page view consumes the oldest queued PageInfo and shifts the current page and view id
     * into the previous fields. With an empty queue it returns false and leaves every field
     * unchanged.
     */
    fun updateFromPageView(pageView: PageViewEvent) : Boolean {
        val pageInfo = pollPageInfo()
        val pageType = pageView.params[AnalyticsKey.PAGE_TYPE] as String?
        if(pageInfo != null) {
            trackingFields.previousPage = trackingFields.currentPage
            trackingFields.previousViewUuid = trackingFields.viewUuid
            trackingFields.currentPage = pageInfo.pageName
            trackingFields.viewUuid = pageInfo.viewInstanceUuid
            trackingFields.pageType = pageType
            return true
        }
        return false
    }
}
