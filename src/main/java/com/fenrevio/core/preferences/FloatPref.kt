/*
 * Float preference that writes with putFloat and returns the stored value, or default when the key
 * is absent.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences

class FloatPref internal constructor(sharedPrefs: SharedPreferences, key: String, default: Float?)
    : PreferenceImpl<Float>(Float::class, sharedPrefs, key, default)
{
    override fun setInternal(editor: SharedPreferences.Editor, value: Float) {
        editor.putFloat(key, value)
    }

    override fun get(): Float? {
        return if (isSet()) {
            // The 0f fallback is not reached here because isSet has already confirmed the key.
            sharedPrefs.getFloat(key, 0f)
        } else {
            default
        }
    }
}
