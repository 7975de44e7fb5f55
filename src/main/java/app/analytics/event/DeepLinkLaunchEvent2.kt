/*
 * Records an app launch from a deep link, keeping the link path as the only parameter and the sole
 * basis of equality, hashing and toString.
 */
package app.analytics.event

import analytics.EventType
import analytics2.AnalyticsKey

internal class DeepLinkLaunchEvent2(
    private val path: String,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_DEEPLINK_LAUNCH,
    AnalyticsKey.DEEP_LINK_PATH.`as`(path),
) {

    override fun equals(other: Any?): Boolean {
        if (other !is DeepLinkLaunchEvent2) return false
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int = this.path.hashCode()

    override fun toString() =
        "DeepLinkLaunchEvent(path=$path)"
}
