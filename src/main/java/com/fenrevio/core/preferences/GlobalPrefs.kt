/*
 * Holds app-wide state such as the advertising id, launch counters, version markers and the last
 * seen notification time in the com.fenrevio.core.preferences file.
 */
package com.fenrevio.core.preferences

import android.app.Application

class GlobalPrefs(application: Application)  :
    Prefs(application, "com.fenrevio.core.preferences") {

    val advertisingId by stringPref("advertising_id", "")

    val hadRequestedLocationPermissions by booleanPref("had_requested_location_access", false)

    /**
     * The only entry here with a null default, so get returns null until a value is first written.
     */
    val lastRunVersionValue by intPref("last_run_version", null)

    val lastUpdateVersionValue by intPref("lastUpdateVersion", 0)

    val totalAppLaunchCount by intPref("totalAppLaunchCount", 0)

    val appVersionLaunchCount by intPref("appVersionLaunchCount", 0)

    val lastSeenNotificationTime by longPref("preferences_last_seen_notification_time", 0)

    /**
     * Returns -1f until an amount has been stored.
     */
    val lastKnownRewardAmount by floatPref("preferences_last_known_reward_amount", -1f)
}
