/*
 * Supplies default location filter values through companion functions, which Java callers reach as
 * the static methods getDefaultRadius and getDefaultTimeout.
 */
package app.prinevik.di

import annotations.ExposedApi
import app.geo.LocationChangeFilter
import app.geo.TimeThrottle
import java.util.concurrent.TimeUnit

/**
 * Provides default location filter values.
 */
abstract class LocationDefaults {

    companion object {

        // 1609.34 metres, one mile.
        @JvmStatic
        @JvmName("getDefaultRadius")
        @ExposedApi
        fun defaultRadius(): LocationChangeFilter = LocationChangeFilter(1609.34f)

        /**
         * Each call builds a fresh TimeThrottle of 30 minutes.
         */
        @JvmStatic
        @JvmName("getDefaultTimeout")
        @ExposedApi
        fun defaultTimeout(): TimeThrottle = TimeThrottle(30L, TimeUnit.MINUTES)
    }
}
