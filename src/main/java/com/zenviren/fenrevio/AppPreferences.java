package com.zenviren.fenrevio;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.location.LocationPermissions;

/**
 * The older screens' preferences: the app's default shared preferences, and whether the user
 * lets the app use the location, which the current app keeps as the system's location grant.
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean isLocationEnabled() {
        return LocationPermissions.Companion.hasForegroundPermission(App.getContext());
    }
}
