/*
 * Binds a Float DataStore key to the shared suspend read, presence check and write logic of
 * PreferenceImplDataStore.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey

class DataStoreFloatPref(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Float?
) : PreferenceImplDataStore<Float>(Float::class, dataStore, floatPreferencesKey(key), defaultValue)
