/*
 * Builds warning-level log events for queue failures. One wraps an exception raised while polling
 * an element, and the other wraps a throwable raised while reading a stale queue file. Each event
 * carries a fixed message and a fixed method name.
 */
package app.queue

import android.util.Log
import b6.LogEvent

object QueueErrors {

    @JvmStatic
    fun pollingError(exception: Exception): LogEvent =
        LogEvent(
            level = Log.WARN,
            message = "Error when polling element from queue file",
            throwable = exception,
            methodName = "onErrorWhenPollingQueueFile"
        )


    @JvmStatic
    fun staleFileError(exception: Throwable): LogEvent =
        LogEvent(
            level = Log.WARN,
            message = "Error while reading queue file. Recovering by recreating it or using in-memory queue",
            throwable = exception,
            methodName = "onRecoveringFromStaleQueueFile"
        )

}
