/*
 * Binds a String DataStore key to the shared suspend get, isSet and set logic of
 * PreferenceImplDataStore.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DataStoreStringPref(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: String?
) : PreferenceImplDataStore<String>(String::class, dataStore, stringPreferencesKey(key), defaultValue)
