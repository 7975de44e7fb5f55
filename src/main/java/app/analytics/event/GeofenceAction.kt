package app.analytics.event

/**
 * Each constant maps to its own event type in toEventType.
 */
enum class GeofenceAction {
    Entry, // Enter the Geofence
    Exit,  // Exit the Geofence
}
