package analytics

import android.location.Location

interface LocationProvider {
    /**
     * The last known fix, or null when there is none yet.
     */
    fun getLocation(): Location?
}
