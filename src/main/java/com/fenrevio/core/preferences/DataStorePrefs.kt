/*
 * Wraps one DataStore for subclasses that declare lazily built Boolean preferences.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * An implementation of Preferences using Android's DataStore.
 */
open class DataStorePrefs(val dataStore: DataStore<Preferences>, val key: String?) {
    /**
     * Built only when the Lazy is first read.
     */
    protected fun createPref(key: String, defaultValue: Boolean?) =
        lazy {
            DataStoreBooleanPref(dataStore, key, defaultValue)
        }

    suspend fun delete() {
        // Removes every key in the store.
        dataStore.edit { it.clear() }
    }
}
