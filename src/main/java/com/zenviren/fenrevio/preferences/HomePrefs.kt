/*
 * Keeps one flag under a single key in the "RMN_HOME_PREFS" store, and FlagPreference wraps it so
 * callers get a plain Boolean read and write.
 */
package com.zenviren.fenrevio.preferences

import android.app.Application

import com.fenrevio.core.preferences.BooleanPref
import com.fenrevio.core.preferences.Prefs

class HomePrefs( application: Application) : Prefs( application, "RMN_HOME_PREFS") {

    companion object {

        private const val KEY_CASHBACK_LEARNMORE_SHOWN = "preferences_cashback_learn_more_shown"
    }

    val cashBackLearnMoreShown: BooleanPref by booleanPref( KEY_CASHBACK_LEARNMORE_SHOWN, false)

    /** Whether the cash-back tooltip was seen, as the offer screen reads and writes it. */
    fun cashBackTooltipPreference() = FlagPreference(cashBackLearnMoreShown)

    class FlagPreference(private val pref: BooleanPref) {
        // Comparing with true makes get() return false for any stored value other than true, so an
        // unset flag reads as unseen.
        fun get(): Boolean = pref.get() == true

        fun put(value: Boolean) = pref.set(value)
    }
}
