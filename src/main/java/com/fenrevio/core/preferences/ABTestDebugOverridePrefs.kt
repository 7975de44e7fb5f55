/*
 * Stores per-experiment override values in the abTestDebugOverrides preferences file, keyed by
 * experiment key.
 */
package com.fenrevio.core.preferences

import android.app.Application

class ABTestDebugOverridePrefs(application: Application) : Prefs(application, "abTestDebugOverrides") {
    fun setOverrideABTestValues(customValues: Map<String, String?>) {
        val editor = sharedPrefs.edit()
        // A null value makes putString remove the key, so hasOverride then returns false for it.
        customValues.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }

    fun getOverride(experimentKey: String): String? = sharedPrefs.getString(experimentKey, null)

    fun hasOverride(experimentKey: String): Boolean = sharedPrefs.contains(experimentKey)
}
