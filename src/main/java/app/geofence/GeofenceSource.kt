package app.geofence

import android.location.Location
import io.radar.sdk.model.RadarUser

/**
 * GeofenceProvider implements this and forwards every event to each registered listener.
 */
interface GeofenceSource {

    /**
     * Geofence callbacks carry the Geofence; user callbacks carry the RadarUser for a place entry
     * or exit.
     */
    interface GeofenceListener {

        /**
         * Triggered when a Geofence is entered.
         */
        fun onGeofenceEntered(geofence: Geofence)

        /**
         * Triggered when a Geofence is exited.
         */
        fun onGeofenceExited(geofence: Geofence)

        /**
         * Triggered when a user enters a place.
         */
        fun onUserEntered(user: RadarUser)

        /**
         * Triggered when a user exits a place.
         */
        fun onUserExited(user: RadarUser)

        /**
         * Triggered on location updates.
         */
        fun onLocationUpdate(location: Location)
    }

    /**
     * Get the current geofence that the device is located within.
     */
    fun getCurrentGeofence() : Geofence?

    /**
     * Start tracking Geofences.
     */
    fun start()

    /**
     * Ask for one location update now, checked against the Geofences.
     */
    fun refresh()

    /**
     * Stop tracking Geofences.
     */
    fun stopTracking()
}
