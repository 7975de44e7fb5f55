/*
 * Records the app going to the background, storing the nullable reason under the event-target key.
 */
package app.analytics.event

import analytics.EventType
import analytics2.AnalyticsKey

internal class BackgroundEvent2(
    private val reason: String?,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_BACKGROUND,
    AnalyticsKey.EVENT_TARGET.`as`(reason),
) {

    override fun equals(other: Any?): Boolean {
        if (other !is BackgroundEvent2) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // A null reason hashes to 0 through Kotlin's nullable hashCode extension.
        return this.reason.hashCode()
    }

    override fun toString() =
        "BackgroundEvent(reason=$reason)"
}
