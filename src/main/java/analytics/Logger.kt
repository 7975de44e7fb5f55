/*
 * Declares the debug, warning, error and exception reporting calls that the uploader and event
 * store send their output through.
 */
package analytics

interface Logger {
    fun recordException(exception: Throwable)
    fun recordError(message: String, throwable: Throwable?)
    fun logWarning(tag: String, message: String, throwable: Throwable?)
    fun logDebug(tag: String, message: String)
    fun logThrowable(throwable: Throwable)
    fun logError(tag: String, message: String, throwable: Throwable?)
}
