package analytics

import android.location.Location

interface LocationProvider {
    /**
     * Non-null, so an implementation must always have a Location to return.
     */
    val location: Location
}
