package com.fenrevio.core.preferences

import kotlin.reflect.KClass

/**
 * Represents access to an underlying SharedPreferences value
 *
 * @param T The type of the underlying value
 */
interface Preference<T : Any> {
    /**
     * The default value of this preference, applied in case the underlying preference store is not modified
     */
    val default: T?

    /**
     * The type (represented as a [KClass]) of this preference
     */
    val type: KClass<T>

    /**
     * The key name for this shared preference value
     */
    val key: String

    /**
     * Retrieves the value represented by this [Preference] from [SharedPreferences]. [default] is
     * used if no value is explicitly found by [key].
     */
    fun get(): T?

    /**
     * Determines if this preference is explicitly set
     */
    fun isSet(): Boolean

    /**
     * Sets the value for this field in [SharedPreferences]
     *
     * @param value The value to set to
     */
    fun set(value: T?)
}
