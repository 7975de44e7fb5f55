package com.zenviren.fenrevio.utils;

import android.content.Context;
import android.content.Intent;

import com.zenviren.fenrevio.util.Logger;

import push.NotificationChannels;
import push.PushUtils;

/**
 * Shows the older versions' notifications through the current app's {@link PushUtils}, on its channels.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /**
     * Shows the notification under its tag and id. A nearby (geofence) notification goes to the nearby alerts
     * channel, any other to the transactional one.
     */
    public static void showNotification(Context context, String tag, int id, NotificationBuilder builder, boolean nearby) {
        builder.setChannelId(nearby ? NotificationChannels.CHANNEL_ID_NEARBY_ALERTS : NotificationChannels.CHANNEL_ID_TRANSACTIONAL);
        PushUtils.INSTANCE.showNotification(context, tag, id, builder);
    }

    /** Writes the notification's texts and the intent it opens to the log. */
    public static void logNotification(String title, String text, String subText, Intent intent) {
        Logger.debug("NotificationHelper", "Notification: " + title + " / " + text + " / " + subText + " -> " + intent);
    }
}
