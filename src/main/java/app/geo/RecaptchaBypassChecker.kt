/*
 * Allows skipping reCAPTCHA only outside production and only when the debug preference is on; in
 * production the preference is never read.
 */
package app.geo

import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.preferences.DebugPrefs

object RecaptchaBypassChecker {
    fun shouldBypassRecaptcha(
        environment: Environment2,
        debugPrefs: DebugPrefs
    ): Boolean =
        !environment.isProd && debugPrefs.recaptchaBypassEnabled.get()!!
}
