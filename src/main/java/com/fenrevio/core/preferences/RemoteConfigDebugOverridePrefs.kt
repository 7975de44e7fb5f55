package com.fenrevio.core.preferences

import android.app.Application
import remoteconfig.RemoteConfigDefaults

/**
 * Provides access to Remote Config override values for debug apps
 */
class RemoteConfigDebugOverridePrefs(application: Application) : Prefs(application, "remoteConfigDebugOverrides") {
    /**
     * Provides access to the default values of Remote Config - note: this is different than
     * the default value of our overrides ([Preference.default]).
     */
    private val defaults = RemoteConfigDefaults(application)

    /**
     * Each Remote Config default key maps to its stored override if one exists, otherwise to the
     * Remote Config default. The default's runtime type picks which pref class reads it. Any other
     * type throws.
     */
    val defaultsWithOverrides: Map<String, Any>
        get() =
            defaults.entries.associate { (key, default) ->
                key to when (default) {
                    // checkNotNull should never trigger because each pref is created with a non-null default
                    is String -> checkNotNull(StringPref(sharedPrefs, key, default).get()) { throwForNull() }
                    is Boolean -> checkNotNull(BooleanPref(sharedPrefs, key, default).get()) { throwForNull() }
                    is Int -> checkNotNull(IntPref(sharedPrefs, key, default).get()) { throwForNull() }
                    is Float -> checkNotNull(FloatPref(sharedPrefs, key, default).get()) { throwForNull() }
                    is Long -> checkNotNull(LongPref(sharedPrefs, key, default).get()) { throwForNull() }
                    else -> throw RuntimeException("Encountered unrecognized Remote Config type")
                }
            }

    /**
     * Returns Nothing so the lambda passed to checkNotNull throws this RuntimeException instead of
     * building a message.
     */
    private fun throwForNull(): Nothing {
        throw RuntimeException("Remote Config overrides may not be null")
    }

    /**
     * True when this prefs file holds any key at all, including keys absent from the defaults.
     */
    fun hasOverrides(): Boolean = sharedPrefs.all.isNotEmpty()
}
