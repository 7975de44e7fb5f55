/*
 * Suspending contract for one DataStore value, addressed by a typed Preferences.Key, with an
 * optional default.
 */
package com.fenrevio.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KClass

interface DataStorePreference<T : Any> {

    val default: T?
    val type: KClass<T>

    val key: Preferences.Key<T>

    suspend fun get(): T?
    suspend fun isSet(): Boolean
    suspend fun set(value: T?)
}
