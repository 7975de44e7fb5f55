/*
 * Stores a single boolean consent flag under one fixed key in the given SharedPreferences and
 * reads it back.
 */
package app.consent

import android.content.SharedPreferences
import androidx.core.content.edit

open class ConsentPreferences(open val sharedPreferences: SharedPreferences) {

    open fun setConsentGiven(consentGiven: Boolean) {
        sharedPreferences.edit {
            putBoolean(CRTO_CONSENT_KEY, consentGiven)
        }
    }

    /**
     * Returns false until setConsentGiven has written a value.
     */
    open fun isConsentGiven(): Boolean = sharedPreferences.getBoolean(CRTO_CONSENT_KEY, false)

    companion object {
        private const val CRTO_CONSENT_KEY = "CRTO_ConsentGiven"
    }
}
