/*
 * Binds a Long DataStore key to the shared suspend read, presence check and write logic of
 * PreferenceImplDataStore.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class DataStoreLongPref(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Long?
) : PreferenceImplDataStore<Long>(Long::class, dataStore, longPreferencesKey(key), defaultValue)
