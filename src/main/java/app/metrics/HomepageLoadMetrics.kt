package app.metrics

import android.os.SystemClock

/** When the home page's current request started (elapsed realtime), for its load metrics. */
object HomepageLoadMetrics {
    var requestStartMillis: Long? = null
        private set

    fun reset() {
        requestStartMillis = null
    }

    fun markRequestStart() {
        requestStartMillis = SystemClock.elapsedRealtime()
    }
}
