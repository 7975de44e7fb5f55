package com.fenrevio.core.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Base class to define a set of preferences.
 * @param fileName The name of the shared preference file to use, or null to use the default
 * shared preferences.
 */
open class Prefs(application: Application, val fileName: String?) {
    /**
     * The file is opened on first access, not at construction.
     */
    val sharedPrefs: SharedPreferences by lazy {
        fileName?.let { application.getSharedPreferences(fileName, Context.MODE_PRIVATE) }
            ?: PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * Each wrapper is built on first property access and caches nothing; every get() reads
     * sharedPrefs.
     */
    protected fun booleanPref(key: String, default: Boolean?) = lazy {
        BooleanPref(sharedPrefs, key, default)
    }
    protected fun floatPref(key: String, default: Float?) = lazy {
        FloatPref(sharedPrefs, key, default)
    }
    protected fun intPref(key: String, default: Int?) = lazy { IntPref(sharedPrefs, key, default) }
    protected fun longPref(key: String, default: Long?) = lazy {
        LongPref(sharedPrefs, key, default)
    }
    protected fun stringSetPref(key: String, default: Set<String>?) = lazy {
        StringSetPref(sharedPrefs, key, default)
    }
    protected fun stringPref(key: String, default: String?) = lazy {
        StringPref(sharedPrefs, key, default)
    }

    /**
     * Removes every key in this file; for a null fileName that is the whole default preferences
     * file.
     */
    fun delete() {
        sharedPrefs.edit().clear().apply()
    }
}
