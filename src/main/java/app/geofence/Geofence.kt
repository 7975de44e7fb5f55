package app.geofence

/**
 * An abstraction of a geographic area. This is generic to support different geofencing techniques.
 */
interface Geofence {
    /** A string which uniquely identifies the Geofence */
    val uuid: String
}
