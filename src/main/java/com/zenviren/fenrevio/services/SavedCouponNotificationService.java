/*
 * Runs a once-a-day check for saved offers that end today and turns the result into a user
 * notification. scheduleAlarms or scheduleDailyAlarm arms a repeating alarm aimed at noon local
 * time, or cancels it when the expiring-coupon preference is off. The alarm starts this service
 * through a PendingIntent carrying a "sender" extra. onHandleIntent acts only on intents with that
 * extra: it collects the matching offers, writes a NotificationLog row, then posts or replaces
 * notification 1002 with a deep link, or cancels it when nothing expires. Each posted notification
 * is followed by a local broadcast and an analytics call.
 */
package com.zenviren.fenrevio.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.NotificationLog;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.database.OfferRepository;
import com.zenviren.fenrevio.deeplinks.IntentFactory;
import com.zenviren.fenrevio.preferences.GeofenceDismissals;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.utils.NotificationHelper;
import com.zenviren.fenrevio.utils.NotificationBuilder;
import com.zenviren.fenrevio.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class SavedCouponNotificationService extends IntentService {

    public static void scheduleAlarms(Context context) {
        scheduleDailyAlarm(context);
    }

    /**
     * Calling this again replaces the pending alarm, because createAlarmIntent always yields an
     * equal PendingIntent and AlarmManager keeps one alarm per PendingIntent.
     */
    public static void scheduleDailyAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        if (GeofenceDismissals.isExpiringCouponNotificationEnabled()) {
            GregorianCalendar calendar = new GregorianCalendar();
            long currentTimestamp = System.currentTimeMillis();
            calendar.setTimeInMillis(currentTimestamp);
            // Moves the calendar to 12:00:00 of the current day; the milliseconds of the current
            // time stay, since this set call does not touch that field.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    12, 0, 0);
            long offset = calendar.getTimeInMillis() - currentTimestamp;
            // A negative offset means noon has already passed today, so one day is added. At 15:00
            // the offset is -3 h and becomes 21 h, so the first alarm is tomorrow at noon. At
            // 09:00 it stays +3 h.
            while (offset < 0) {
                offset += 86400000L;
            }
            long startTime = currentTimestamp + offset;

            try {
                // RTC does not wake the device; the alarm fires at the next wake after its time.
                // 86400000 ms is a 24 h repeat. On failure the error is logged and the success
                // debug line is skipped.
                alarmManager.setRepeating(AlarmManager.RTC, startTime, 86400000L, createAlarmIntent(context));
            } catch (Exception e) {
                Logger.error("SavedCouponNotificationService", "Error scheduling saved coupon alarm.", e);
                return;
            }

            Logger.debug("SavedCouponNotificationService", "Schedule daily repeating alarm with offset " + offset);
        } else {
            Logger.debug("SavedCouponNotificationService", "Expiring coupons notifications cancelled");
            // Cancelling works because the PendingIntent built here equals the one that was
            // scheduled.
            alarmManager.cancel(createAlarmIntent(context));
        }
    }

    /**
     * Request code 0 and the same explicit intent on every call make every result equal.
     * FLAG_UPDATE_CURRENT refreshes the extras, and FLAG_IMMUTABLE stops the receiver from
     * altering the intent.
     */
    private static PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent(context, SavedCouponNotificationService.class);
        intent.putExtra("sender", "SavedCouponNotificationService");

        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public SavedCouponNotificationService() {
        super("SavedCouponNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String senderStr = intent.getExtras().getString("sender");
        // Only intents tagged by createAlarmIntent are processed; any other start of the service
        // does nothing.
        if ("SavedCouponNotificationService".equals(senderStr)) {
            Logger.debug("SavedCouponNotificationService", "Processing alarm event");

            Context context = App.getContext();

            List<Offer> expiredSavedCoupons = new ArrayList<Offer>();
            for (Offer offer : OfferRepository.getSavedOffers()) {
                // An offer counts when its end date is nonzero, DateUtils reports that date as
                // today, and end date minus 1 ms is not yet past. A zero end date is skipped as
                // having no end.
                if (offer.getEndDate() != 0L && DateUtils.isToday(offer.getEndDate()) &&
                        !DateUtils.isPast(offer.getEndDate() - 1L)) {
                    expiredSavedCoupons.add(offer);
                }
            }

            int totalNo = expiredSavedCoupons.size();
            Logger.debug("SavedCouponNotificationService", "Number of expiring saved coupons: " + totalNo);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            if (totalNo > 0) {
                String titleText, alertText;

                // One offer gets the single text, which names that offer's store; two or more get
                // the multi text, which inserts the count.
                if (totalNo == 1) {
                    titleText = context.getString(R.string.expiring_notification_title_single);
                    alertText = context.getString(R.string.expiring_notification_text_single,
                            expiredSavedCoupons.get(0).getStore().getTitle());
                } else {
                    titleText = context.getString(R.string.expiring_notification_title_multi);
                    alertText = context.getString(R.string.expiring_notification_text_multi, totalNo);
                }

                NotificationLog notificationLog = new NotificationLog();
                notificationLog.setTimeSent(System.currentTimeMillis());
                notificationLog.setTitleText(titleText);
                notificationLog.setAlertText(alertText);
                notificationLog.setType("Saved Coupon Notification");
                notificationLog.setAction("cancelled");
                // The log row is inserted before the intent is built, so its generated id can
                // travel on the intent as "LogID".
                long notificationLogId = App.getDaoSession().getNotificationLogDao().insert(notificationLog);

                String data, sku = null;
                // One offer links to the coupon view with its id as sku; several link to the
                // saved-coupons list with a null sku.
                if (totalNo > 1) {
                    data = "fenrevio://view/savedcoupons";
                } else {
                    data = "fenrevio://view/coupon";
                    sku = String.valueOf(expiredSavedCoupons.get(0).getId());
                }

                Intent detailIntent = IntentFactory.createViewIntent(data, sku);
                // Every expiring offer id goes into the "products" extra whatever the count; the
                // array is sized exactly to totalNo.
                String[] salvageIds = new String[totalNo];
                int i = 0;
                for (Offer offer : expiredSavedCoupons) {
                    salvageIds[i++] = offer.getId();
                }

                detailIntent.putExtra("products", salvageIds);
                detailIntent.putExtra("LogID", notificationLogId);
                detailIntent.putExtra("analyticsTag", "expiring coupon");
                // Extras are read after the three puts, so the bundle stored in the log includes
                // products, LogID and analyticsTag.
                android.os.Bundle extraInfo = detailIntent.getExtras();

                notificationLog.insertBundleInfo(extraInfo, detailIntent.getData().toString());
                // Request code 0 with FLAG_UPDATE_CURRENT means each run overwrites the extras of
                // the earlier PendingIntent, so a tap opens the latest set of offers.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, detailIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationBuilder notificationBuilder = new NotificationBuilder(context);
                notificationBuilder.setContentTitle((CharSequence) titleText)
                        .setContentText(alertText)
                        .setContentIntent(pendingIntent)
                        .setNumber(totalNo)
                        .setAutoCancel(true);

                NotificationHelper.logNotification(titleText, alertText, " ", detailIntent);
                // The tag "SavedCouponNotificationService" and id 1002 identify the notification;
                // a new run replaces the earlier one, and the cancel below removes it.
                NotificationHelper.showNotification(context,
                        "SavedCouponNotificationService",
                        1002,
                        notificationBuilder,
                        false);

                Logger.debug("SavedCouponNotificationService", "Send/update notification for expiring saved coupons");

                // The local broadcast reaches only receivers registered inside this app's process.
                Intent broadcast = new Intent("com.zenviren.fenrevio.ACTION_EXPIRING_SAVED_COUPONS");
                broadcast.putExtra("sender", "SavedCouponNotificationService");
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);

                Logger.debug("SavedCouponNotificationService", "Send broadcast message for expiring saved coupons");
                AnalyticsTracker.trackExpiringCoupons(expiredSavedCoupons);
            } else {
                // With nothing expiring today, any notification left from an earlier run is
                // removed.
                notificationManager.cancel("SavedCouponNotificationService", 1002);
                Logger.debug("SavedCouponNotificationService", "Cancel notification as there are no expiring saved coupons");
            }
        }
    }

}
