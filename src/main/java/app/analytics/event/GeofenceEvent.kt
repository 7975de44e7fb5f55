/*
 * Records entering or exiting a geofence. The action picks the event type through toEventType, the
 * uuid is stored directly, and the send-immediately flag is wrapped in a custom map keyed by
 * GEOFENCE_SEND_IMMEDIATELY.value.
 */
package app.analytics.event

import analytics2.AnalyticsKey

class GeofenceEvent(
    private val uuid: String,
    private val geofenceAction: GeofenceAction,
    private val sendImmediately: Boolean,
) : TrackingEvent(
    trackingEvent = geofenceAction.toEventType(),
    AnalyticsKey.GEOFENCE_UUID.`as`(uuid),
    AnalyticsKey.CUSTOM.`as`(
        hashMapOf(AnalyticsKey.GEOFENCE_SEND_IMMEDIATELY.value to sendImmediately))
) {

    override fun equals(other: Any?): Boolean {
        if (other !is GeofenceEvent) return false
        if (uuid != other.uuid) return false
        if (geofenceAction != other.geofenceAction) return false
        if (sendImmediately != other.sendImmediately) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // Enum hashes are identity-based, so this result can differ between runs of the process.
        result = 31 * result + geofenceAction.hashCode()
        result = 31 * result + if (sendImmediately) 1 else 0
        return result
    }

    override fun toString() =
        "GeofenceEvent(uuid=$uuid, geofenceAction=$geofenceAction, sendImmediately=$sendImmediately)"
}
