/*
 * Maps each geofence action to its event type; the exhaustive when makes a new action fail to
 * compile until it is mapped.
 */
package app.analytics.event

import analytics.EventType

internal fun GeofenceAction.toEventType(): EventType = geofenceEventType(this)

private fun geofenceEventType(geofenceAction: GeofenceAction): EventType {
    return when (geofenceAction) {
        GeofenceAction.Entry -> EventType.EVENT_GEOFENCE_ENTRY
        GeofenceAction.Exit -> EventType.EVENT_GEOFENCE_EXIT
    }
}
