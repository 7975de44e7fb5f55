package app.geo

import java.util.concurrent.TimeUnit

class TimeThrottle(
    duration: Long,
    timeUnit: TimeUnit,
) {
    private val intervalMillis = timeUnit.toMillis(duration)
    /**
     * Starts at 0, so before any setLastTimestamp every now larger than the interval passes.
     */
    private var lastTimestamp = 0L

    @Synchronized
    fun setLastTimestamp(timestamp: Long) {
        lastTimestamp = timestamp
    }

    /**
     * Returns true if more than the configured interval has passed between the last set timestamp and [now].
     */
    @Synchronized
    fun hasIntervalElapsed(now: Long): Boolean {
        // Strictly greater: timestamps exactly one interval apart return false.
        return now - lastTimestamp > intervalMillis
    }
}
