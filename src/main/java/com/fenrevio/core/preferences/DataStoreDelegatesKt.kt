/*
 * Provides a Context property delegate for a preferences DataStore seeded from a same-named
 * SharedPreferences file.
 */
package com.fenrevio.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

/**
 * A null name fails at name!! with a NullPointerException.
 */
fun preferencesDataStore(name: String?): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(name = name!!, produceMigrations = { context ->
        listOf(SharedPreferencesMigration(context, name))
    })
