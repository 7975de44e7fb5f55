/*
 * Long preference that writes with putLong and returns the stored value, or default when the key
 * is absent.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences

class LongPref internal constructor(sharedPrefs: SharedPreferences, key: String, default: Long?)
    : PreferenceImpl<Long>(Long::class, sharedPrefs, key, default)
{
    override fun setInternal(editor: SharedPreferences.Editor, value: Long) {
        editor.putLong(key, value)
    }

    override fun get(): Long? {
        return if (isSet()) {
            // The 0 fallback is not reached here because isSet has already confirmed the key
            // exists.
            sharedPrefs.getLong(key, 0)
        } else {
            default
        }
    }
}
