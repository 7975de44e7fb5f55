/*
 * Records opening a push notification by its target; the secondary constructor delegates first,
 * then adds push id, geofence uuid and marketing parameters to params.
 */
package app.analytics.event

import analytics.EventType
import analytics.MarketingParameterApplier
import analytics.StringHolder
import analytics2.AnalyticsKey

class OpenPushNotificationEvent2(
    private val target: String,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_OPEN_PUSH_NOTIFICATION,
    AnalyticsKey.EVENT_TARGET.`as`(target),
) {

    constructor(
        target: String,
        pushId: String,
        geofenceUuid: String?,
        marketingParameters: StringHolder,
    ) : this(target = target) {
        params.putAll(AnalyticsKey.PUSH_ID.`as`(pushId))
        params.putAll(AnalyticsKey.GEOFENCE_UUID.`as`(geofenceUuid))
        // Runs last, so the applier receives the event with target, push id and geofence uuid
        // already set.
        MarketingParameterApplier(marketingParameters).applyMarketingParameters(this)
    }

    /**
     * Only the target counts, so push id and marketing data never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OpenPushNotificationEvent2) return false
        if (target != other.target) return false
        return true
    }

    override fun hashCode(): Int = target.hashCode()

    override fun toString() =
        "OpenPushNotificationEvent(target=$target)"
}
