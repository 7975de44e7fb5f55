/*
 * Reads and writes one String SharedPreferences value; get returns default when the key has no
 * stored value.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences

class StringPref(
    sharedPrefs: SharedPreferences,
    key: String,
    defaultValue: String?
) : PreferenceImpl<String>(String::class, sharedPrefs, key, defaultValue) {
    override fun get(): String? = sharedPrefs.getString(key, default)
    override fun setInternal(editor: SharedPreferences.Editor, value: String) {
        editor.putString(key, value)
    }
}
