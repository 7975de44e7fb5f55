/*
 * Binds an Int DataStore key to the shared suspend read, presence check and write logic of
 * PreferenceImplDataStore.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

class DataStoreIntPref(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Int?
) : PreferenceImplDataStore<Int>(Int::class, dataStore, intPreferencesKey(key), defaultValue)
