/*
 * Sends each log call through a level enum to a handler held in a private field, which does
 * nothing as initialised. Warnings and worse also go to CrashReporter, except when the process
 * runs as a unit test.
 */
package app.geo

import android.util.Log

object Logger {
    /**
     * Comes from the isUnitTest system property; a missing property, or any value other than
     * "true" in any case, counts as false.
     */
    private val unitTestFlag: Boolean = System.getProperty("isUnitTest")?.toBoolean() ?: false

    private var logHandler: (Int, String, String, Throwable?) -> Unit = { _, _, _, _ ->
        // Intentional noop
    }

    enum class LogLevel {
        v, d, i, w, e, wtf;

        /**
         * ordinal + 2 gives 2 for v through 7 for wtf, the same numbers as android.util.Log's
         * VERBOSE through ASSERT constants.
         */
        private val priority = ordinal + 2

        fun log(tag: String, text: String?, throwable: Throwable?) {
            Logger.getLogHandler()(priority, tag, text ?: "", throwable)

            // Only w, e and wtf reach CrashReporter, with the throwable's stack trace appended on
            // a new line.
            if (ordinal >= w.ordinal && !Logger.isUnitTest()) {
                val message = text + "\n" + Log.getStackTraceString(throwable)
                CrashReporter.log2(tag, message)
            }
        }
    }

    // Read once when the logger is initialized.
    @JvmStatic
    fun isUnitTest(): Boolean {
        return unitTestFlag
    }

    @JvmStatic
    fun logDebugWithThrowable(tag: String, msg: String?, throwable: Throwable? = null) {
        LogLevel.d.log(tag, msg, throwable)
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String?) = logDebugWithThrowable(tag, msg)

    @JvmStatic
    fun logErrorWithThrowable(tag: String, msg: String?, throwable: Throwable? = null) {
        LogLevel.e.log(tag, msg, throwable)
    }

    @JvmStatic
    fun logError(tag: String, msg: String?) = logErrorWithThrowable(tag, msg)

    @JvmStatic
    fun logInfoWithThrowable(tag: String, msg: String?, throwable: Throwable? = null) {
        LogLevel.i.log(tag, msg, throwable)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String?) = logInfoWithThrowable(tag, msg)

    @JvmStatic
    fun logWarningWithThrowable(tag: String, msg: String?, throwable: Throwable?) {
        LogLevel.w.log(tag, msg, throwable)
    }

    fun getLogHandler(): (Int, String, String, Throwable?) -> Unit = logHandler
}
