package com.zenviren.fenrevio.utils;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.AppColors;

/**
 * The older versions' notification builder: a compat builder with the app's notification icon. Its channel is
 * set when {@link NotificationHelper} shows it.
 */
public class NotificationBuilder extends NotificationCompat.Builder {

    public NotificationBuilder(Context context) {
        super(context, push.NotificationChannels.CHANNEL_ID_TRANSACTIONAL);
        setSmallIcon(AppColors.notificationIcon);
    }
}
