/*
 * Binds a Boolean DataStore key to the shared suspend get, isSet and set logic of
 * PreferenceImplDataStore.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class DataStoreBooleanPref(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Boolean?
) : PreferenceImplDataStore<Boolean>(Boolean::class, dataStore, booleanPreferencesKey(key), defaultValue)
