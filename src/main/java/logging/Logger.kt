package logging

import app.geo.Logger as AppLog

/** The account code's logger; it writes through the app's log. */
class Logger private constructor() {
    fun d(tag: String, msg: String) = AppLog.logDebug(tag, msg)

    fun e(tag: String, msg: String, throwable: Throwable? = null) =
        AppLog.logErrorWithThrowable(tag, msg, throwable)

    companion object {
        @JvmField
        val instance = Logger()

        @JvmStatic
        fun getInstance() = instance
    }
}
