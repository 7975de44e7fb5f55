package analytics

import android.os.SystemClock
import app.geo.Logger

/**
 * Timings of the app's loads: a performance trace, or a timed event with its end state, runs from
 * its start to its stop and is logged with how long it took. A stop without a start logs nothing.
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    private val started = HashMap<String, Long>()

    fun startTrace(name: String) = start("trace $name")

    fun stopTrace(name: String) = stop("trace $name", emptyMap())

    fun startTimedEvent(name: String) = start("event $name")

    fun endTimedEvent(name: String, params: Map<String, String>) = stop("event $name", params)

    /** Stops a trace with the end state it reached. */
    fun endTrace(traceName: String, parameters: Map<String, String>) = stop("trace $traceName", parameters)

    private fun start(key: String) = synchronized(started) { started[key] = SystemClock.elapsedRealtime() }

    private fun stop(key: String, params: Map<String, String>) {
        val begin = synchronized(started) { started.remove(key) } ?: return
        Logger.logDebug(TAG, "$key took ${SystemClock.elapsedRealtime() - begin} ms $params")
    }
}
