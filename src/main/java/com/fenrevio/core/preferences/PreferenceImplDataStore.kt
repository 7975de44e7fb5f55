/*
 * Implements one typed DataStore preference over a single key: get reads the first emitted
 * snapshot and falls back to the default, isSet checks for a stored value, and set writes or
 * removes the key in one edit transaction.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Implements [DataStorePreference] against the given [dataStore] and provided
 * properties of the implemented interface.
 */
abstract class PreferenceImplDataStore<T : Any>(
    override val type: KClass<T>,
    private val dataStore: DataStore<Preferences>,
    override val key: Preferences.Key<T>,
    override val default: T?
) : DataStorePreference<T> {
    private fun MutablePreferences.writeValue(value: T) {
        this[key] = value
    }

    /**
     * An IOException while reading yields empty preferences, so get returns default instead of
     * failing; other errors propagate.
     */
    override suspend fun get(): T? =
        dataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when
                // reading data
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { it[key] ?: default }
            .first()

    /**
     * Ignores default, so a key with a default but no stored value reports false.
     */
    override suspend fun isSet(): Boolean = dataStore.data.map { it[key] != null }.first()

    override suspend fun set(value: T?) {
        dataStore.edit {
            if (value != null) {
                it.writeValue(value)
            } else {
                // Once the key is removed, later get calls return default and isSet returns false.
                it.remove(key)
            }
        }
    }
}
