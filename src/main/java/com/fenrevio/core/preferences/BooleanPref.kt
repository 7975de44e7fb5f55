/*
 * Boolean preference that writes with putBoolean and returns the stored value, or default when the
 * key is absent.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences

class BooleanPref internal constructor(sharedPrefs: SharedPreferences, key: String, default: Boolean?)
    : PreferenceImpl<Boolean>(Boolean::class, sharedPrefs, key, default)
{
    override fun setInternal(editor: SharedPreferences.Editor, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun get(): Boolean? {
        return if (isSet()) {
            // The false fallback is not reached here, since isSet has just confirmed the key
            // exists.
            sharedPrefs.getBoolean(key, false)
        } else {
            default
        }
    }
}
