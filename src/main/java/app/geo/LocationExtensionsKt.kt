/*
 * Returns the distance from a location to given coordinates in miles, converting the meters that
 * distanceBetween writes into the one-element array at 1609.34 meters per mile.
 */
package app.geo

import android.location.Location

fun Location.distanceInMilesTo(latitude: Double, longitude: Double): Float {
    return with(FloatArray(1)) {
        Location.distanceBetween(this@distanceInMilesTo.latitude, this@distanceInMilesTo.longitude, latitude, longitude, this)
        get(0) / 1609.34F
    }
}
