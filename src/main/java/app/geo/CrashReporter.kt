/*
 * Forwards log lines, exceptions, custom keys and the user id to the reporter from
 * CrashReportingHolder. Every method checks that holder's isEnabled first, so nothing is sent
 * while reporting is off.
 */
package app.geo

import app.crash.CrashReportingHolder

object CrashReporter {
    fun log2(tag: String?, msg: String?) {
        with(CrashReportingHolder) {
            if (this.isEnabled()) {
                // Tag and message become one line: tag "Net" and msg "timeout" yield "Net:
                // timeout", and null values appear as "null".
                this.reporter().log("$tag: $msg")
            }
        }
    }

    fun recordException2(exception: Exception) {
        with(CrashReportingHolder) {
            if (this.isEnabled()) {
                this.reporter().recordException(exception)
            }
        }
    }

    fun setCustomKey(key: String, value: String) {
        with(CrashReportingHolder) {
            if (this.isEnabled()) {
                this.reporter().setCustomKey(key, value)
            }
        }
    }

    fun setUserId(userUuid: String) {
        with(CrashReportingHolder) {
            if (this.isEnabled()) {
                this.reporter().setUserId(userUuid)
            }
        }
    }

    /**
     * Records [nonfatal] wrapped in a new throwable that carries [message].
     */
    fun recordNonFatalWithMessage(message: String, nonfatal: Throwable?) {
        // The given throwable, possibly null, becomes the cause of the new one.
        recordNonFatal(Throwable(message, nonfatal))
    }

    fun recordNonFatal(nonfatal: Throwable) {
        with(CrashReportingHolder) {
            if (this.isEnabled()) {
                this.reporter().recordException(nonfatal)
            }
        }
    }
}
