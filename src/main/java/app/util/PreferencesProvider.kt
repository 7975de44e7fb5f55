package app.util

import android.content.SharedPreferences

/** Opens the named shared preferences file. */
fun interface PreferencesProvider {
    fun open(name: String): SharedPreferences
}
