/*
 * Hands out the system-backed Clock; every call returns the same SystemClock2 object.
 */
package app.di.services

import annotations.ExposedApi

/**
 * Provides [Clock] instances
 */
abstract class Clocks {

    companion object {

        @ExposedApi
        @JvmStatic
        fun getSystemClock() : Clock {
            return SystemClock2
        }
    }

}
