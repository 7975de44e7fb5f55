/*
 * Binds a string-set DataStore key to PreferenceImplDataStore; Set::class is cast because a
 * generic class literal such as Set<String>::class is not allowed.
 */
package com.fenrevio.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.reflect.KClass

class DataStoreStringSetPref(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Set<String>?
) : PreferenceImplDataStore<Set<String>>(
    Set::class as KClass<Set<String>>,
    dataStore,
    stringSetPreferencesKey(key),
    defaultValue
)
