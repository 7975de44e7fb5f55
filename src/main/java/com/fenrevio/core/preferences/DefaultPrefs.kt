/*
 * Exposes the IABUSPrivacy_String entry from the app's default shared preferences, since fileName
 * is null.
 */
package com.fenrevio.core.preferences

import android.app.Application

class DefaultPrefs(application: Application) : Prefs(application, null) {
    val iabusPrivacyString by stringPref("IABUSPrivacy_String", null)

    companion object {
        const val IABUS_PRIVACY_STRING = "IABUSPrivacy_String"
    }
}
