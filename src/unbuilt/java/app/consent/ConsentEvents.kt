/*
 * Builds log events whose messages record a consent string or an opt-out flag.
 */
package app.consent

import app.logging.LogEvent

object ConsentEvents {

    @JvmStatic
    fun mopubConsentEvent(value: String) = LogEvent(message = "MoPub consent set: $value")

    @JvmStatic
    fun ccpaOptOutEvent(value: Boolean) = LogEvent(message = "CCPA opt-out set: $value")
}
