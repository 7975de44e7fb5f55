/*
 * Keeps push notification switches in the com.fenrevio.core.push file, as one global toggle plus
 * per-channel toggles keyed by channel name.
 */
package com.fenrevio.core.preferences

import android.app.Application

class PushPrefs(application: Application) : Prefs(application, "com.fenrevio.core.push") {
    companion object {
        const val NOTIFICATIONS_TRANSACTIONAL_CHANNEL = "notifications_transactional_channel"
        const val NOTIFICATIONS_NEARBY_CHANNEL = "notifications_nearby_channel"
        const val NOTIFICATIONS_FEATURED_CHANNEL = "notifications_featured_channel"
    }

    val notificationsEnabled by booleanPref("notifications_enabled", true)

    /**
     * Uses the same key as NOTIFICATIONS_NEARBY_CHANNEL, so this property and the channel methods
     * below read and write the same entry.
     */
    val notificationsNearbyChannelEnabled by booleanPref(NOTIFICATIONS_NEARBY_CHANNEL, true)

    fun getNotificationChannelEnabled(channelKey: String): Boolean {
        // A fresh BooleanPref with default true makes an unwritten channel read as enabled, so the
        // !! never sees null.
        return BooleanPref(sharedPrefs, channelKey, true).get()!!
    }

    fun setNotificationChannelEnabled(channelKey: String, enabled: Boolean) {
        BooleanPref(sharedPrefs, channelKey, true).set(enabled)
    }
}
