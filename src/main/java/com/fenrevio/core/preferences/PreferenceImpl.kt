/*
 * Shared base for typed preferences. It answers isSet from the key's presence and turns set and
 * reset into one editor apply each. Subclasses supply only the typed write and the typed read.
 */
package com.fenrevio.core.preferences

import android.content.SharedPreferences
import kotlin.reflect.KClass

abstract class PreferenceImpl<T : Any>(override val type: KClass<T>,
                                       protected val sharedPrefs: SharedPreferences,
                                       override val key: String,
                                       override val default: T?)
    : Preference<T>
{
    override fun isSet(): Boolean = sharedPrefs.contains(key)

    /**
     * Writes the default back, or removes the key when there is no default, so isSet is true
     * afterwards only when a default is defined.
     */
    open fun reset() {
        val editor = sharedPrefs.edit()
        val defaultValue = default

        if (defaultValue != null) {
            setInternal(editor, defaultValue)
        } else {
            editor.remove(key)
        }

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * Setting null removes the key, so a later get returns default rather than null.
     */
    override fun set(value: T?) {
        val editor = sharedPrefs.edit()

        if (value != null) {
            setInternal(editor, value)
        } else {
            editor.remove(key)
        }

        editor.apply()
    }

    abstract override fun get(): T?

    protected abstract fun setInternal(editor: SharedPreferences.Editor, value: T)
}
