/*
 * Records a page view, storing the page name under the page-URL key alongside the page type; only
 * pageName is readable from outside.
 */
package app.analytics.event

import analytics.EventType
import analytics2.AnalyticsKey

class PageViewEvent(
    val pageName: String,
    private val pageType: String,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_PAGEVIEW,
    AnalyticsKey.PAGE_URL.`as`(pageName),
    AnalyticsKey.PAGE_TYPE.`as`(pageType),
) {

    override fun equals(other: Any?): Boolean {
        if (other !is PageViewEvent) return false
        if (pageName != other.pageName) return false
        if (pageType != other.pageType) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, names "a" and "b" give 97 * 31 + 98 = 3105.
        return pageName.hashCode() * 31 + pageType.hashCode()
    }

    override fun toString() = "PageView(pageName=$pageName, pageType=$pageType)"
}
