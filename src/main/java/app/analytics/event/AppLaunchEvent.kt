/*
 * Builds the app-launch event with page URL and notification type. Each secondary constructor
 * first delegates to the one above it, then adds entries to the inherited params: the middle one
 * adds a target, and the longest one also adds push id, geofence uuid and marketing parameters.
 * Equality, hashing and toString use only page URL and notification type.
 */
package app.analytics.event

import analytics.EventType
import analytics.MarketingParameterApplier
import analytics.StringHolder
import analytics2.AnalyticsKey

class AppLaunchEvent(
    private val pageUrl: String?,
    private val notificationType: String,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_APP_LAUNCH,
    AnalyticsKey.PAGE_URL.`as`(pageUrl),
    AnalyticsKey.LAUNCH_NOTIFICATION_TYPE.`as`(notificationType),
) {

    constructor(
        pageUrl: String?,
        notificationType: String,
        target: String,
    ) : this(
        pageUrl = pageUrl,
        notificationType = notificationType,
    ) {
        // Runs after the primary constructor, so the target is added on top of the two base
        // entries.
        params.putAll(AnalyticsKey.EVENT_TARGET.`as`(target))
    }

    constructor(
        pageUrl: String?,
        notificationType: String,
        target: String,
        pushId: String,
        geofenceUuid: String?,
        marketingParameters: StringHolder,
    ) : this(
        pageUrl = pageUrl,
        notificationType = notificationType,
        target = target,
    ) {
        params.putAll(AnalyticsKey.PUSH_ID.`as`(pushId))
        params.putAll(AnalyticsKey.GEOFENCE_UUID.`as`(geofenceUuid))
        MarketingParameterApplier(marketingParameters).applyMarketingParameters(this)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AppLaunchEvent) return false
        if (pageUrl != other.pageUrl) return false
        if (notificationType != other.notificationType) return false
        return true
    }

    override fun hashCode(): Int {
        // A null page URL contributes 0. For example, a null URL with type "a" gives 0 * 31 + 97 =
        // 97.
        return 31 * (this.pageUrl?.hashCode() ?: 0) + this.notificationType.hashCode()
    }

    override fun toString() =
        "AppLaunchEvent(pageUrl=$pageUrl, notificationType=$notificationType)"
}
