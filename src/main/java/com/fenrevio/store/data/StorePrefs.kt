/*
 * Holds two boolean flags for the store screen in the Prefs group named "store"; each is false
 * until set through its BooleanPref.
 */
package com.fenrevio.store.data

import android.app.Application
import com.fenrevio.core.preferences.BooleanPref
import com.fenrevio.core.preferences.Prefs

class StorePrefs(application: Application) : Prefs(application, "store") {
    val hasSeenFavoritesCoachmark: BooleanPref by booleanPref("store_has_seen_favorites_coachmark", false)

    val hasSeenWhatsNewDialog: BooleanPref by booleanPref("store_has_seen_whats_new_dialog", false)
}
