/*
 * Reads and writes one string-set SharedPreferences value, casting Set::class because a generic
 * class literal is not allowed.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences
import kotlin.reflect.KClass

class StringSetPref(
    sharedPrefs: SharedPreferences,
    key: String,
    default: Set<String>?
) :
    PreferenceImpl<Set<String>>(Set::class as KClass<Set<String>>, sharedPrefs, key, default) {
    /**
     * Returns default when the key is absent.
     */
    override fun get(): Set<String>? = sharedPrefs.getStringSet(key, default)
    override fun setInternal(editor: SharedPreferences.Editor, value: Set<String>) {
        editor.putStringSet(key, value)
    }
}
