package app.util

import android.content.SharedPreferences

/** A preferences file that [PreferencesProvider] opens. */
typealias Preferences = SharedPreferences
