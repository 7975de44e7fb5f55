/*
 * Refreshes remote configuration once a day. scheduleDailyAlarm sets a repeating wall-clock alarm
 * whose PendingIntent starts this IntentService with a sender extra, and onHandleIntent calls the
 * app's remote config refresher only for intents carrying that tag.
 */
package com.zenviren.fenrevio.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.utils.AppLog;

public class RemoteConfigRefreshService extends IntentService {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, small enough to compute in int arithmetic without
     * overflow before widening to long.
     */
    private static final long ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    public static void scheduleDailyAlarm(final Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Set the remote config alarm manager alarm to trigger at this time (now + 24 hours)
        // and then every 24 hours.
        final long triggerTime = System.currentTimeMillis() + ONE_DAY_IN_MILLIS;
        try {
            // RTC does not wake the device, so an alarm that falls due while it sleeps is
            // delivered when it next wakes.
            alarmManager.setRepeating(AlarmManager.RTC,
                    triggerTime,
                    ONE_DAY_IN_MILLIS,
                    createPendingIntent(context));
        } catch (Exception e) {
            AppLog.error("RemoteConfigRefreshService", "Error scheduling remote config alarm.", e);
            return;
        }

        AppLog.info("RemoteConfigRefreshService", "Schedule daily repeating remote config alarm.");
    }

    private static PendingIntent createPendingIntent(final Context context) {
        final Intent intent = new Intent(context, RemoteConfigRefreshService.class);
        intent.putExtra("sender", RemoteConfigRefreshService.class.getSimpleName());
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // rescheduling replaces the earlier alarm instead of adding a second one.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public RemoteConfigRefreshService() {
        super(RemoteConfigRefreshService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents whose sender extra holds any other value are ignored.
        if (RemoteConfigRefreshService.class.getSimpleName().equals(intent.getExtras()
                .getString("sender"))) {
            AppLog.info("RemoteConfigRefreshService", "Processing remote config alarm event");
			App.getRemoteConfigRefresher().refresh(App.getContext());
        }
    }
}
