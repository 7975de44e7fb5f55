package app.geo

import android.location.Location

class LocationChangeFilter(private val minDistance: Float) {
    private var lastLocation: Location? = null

    /**
     * Both methods lock this instance, so a check never sees a half-updated last location.
     */
    @Synchronized
    fun setLastLocation(location: Location?) {
        lastLocation = location
    }

    /**
     * Returns true if the given location is far enough from the last set location to count as a
     * meaningful change, or if exactly one of the two locations is null.
     */
    @Synchronized
    fun hasMovedSignificantly(newLocation: Location?): Boolean {
        // Two nulls count as no move. Distance is in meters and must be strictly greater than
        // minDistance.
        return if (lastLocation == null && newLocation != null ||
            lastLocation != null && newLocation == null ||
            newLocation != null && lastLocation!!.distanceTo(newLocation) > minDistance
        ) {
            true
        } else {
            false
        }
    }
}
