package app.geo

import android.util.Log

/**
 * Crash reporting: the logged lines that go with a crash report. No crash-report service is in the
 * build, so the lines go to the device log under their tag.
 */
object CrashReporter {
    @JvmStatic
    fun log2(tag: String, message: String) {
        Log.println(Log.WARN, tag, message)
    }
}
