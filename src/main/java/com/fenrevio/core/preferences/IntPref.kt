/*
 * Int preference that writes with putInt and returns the stored value, or default when the key is
 * absent.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences

class IntPref internal constructor(sharedPrefs: SharedPreferences, key: String, default: Int?)
    : PreferenceImpl<Int>(Int::class, sharedPrefs, key, default)
{
    override fun setInternal(editor: SharedPreferences.Editor, value: Int) {
        editor.putInt(key, value)
    }

    override fun get(): Int? {
        return if (isSet()) {
            // The 0 fallback is not reached here because isSet has already confirmed the key.
            sharedPrefs.getInt(key, 0)
        } else {
            default
        }
    }
}
