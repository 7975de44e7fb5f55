/*
 * Supplies default location update limits: a distance filter of 1,609.34 and a time throttle of 30
 * minutes.
 */
package app.di4

import app.geo.LocationChangeFilter
import app.geo.TimeThrottle
import java.util.concurrent.TimeUnit

abstract class LocationDefaults {

    companion object {

        @JvmStatic
        fun getDefaultRadius(): LocationChangeFilter {
            // The Double literal is converted to Float before construction, and each call returns
            // a new instance.
            return LocationChangeFilter(1_609.34.toFloat())
        } // end getDefaultRadius

        @JvmStatic
        fun getDefaultDuration(): TimeThrottle {
            return TimeThrottle(30, TimeUnit.MINUTES)
        }
    }
}
