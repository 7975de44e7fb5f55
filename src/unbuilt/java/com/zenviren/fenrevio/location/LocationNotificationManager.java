/*
 * Turns place, activity-type and scheduled-alarm events from the EventBus into campaign and mall
 * notifications. A place entry either posts a campaign notification at once, schedules an alarm
 * whose receiver later posts a CampaignLoadEvent, or starts a per-mall timeout runnable on a
 * private handler thread. An exit cancels the entry notification and the timeout and may post an
 * exit notification. Activity-type events can run the pending timeout early. The handlers share
 * the notificationLog, state and campaignTimeout fields, and every shown campaign notification
 * also updates the campaign's persisted metadata counters.
 */
package com.zenviren.fenrevio.location;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.format.DateUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.activities.MainActivity;
import com.zenviren.fenrevio.analytics.AnalyticsKey;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.config.AppConfig;
import com.zenviren.fenrevio.config.FeatureFlags;
import com.zenviren.fenrevio.data.GeofenceDismissals;
import com.zenviren.fenrevio.database.generated.GeofenceCampaign;
import com.zenviren.fenrevio.database.generated.NotificationLog;
import com.zenviren.fenrevio.events.ActivityTypeEvent;
import com.zenviren.fenrevio.events.CampaignLoadEvent;
import com.zenviren.fenrevio.events.PlaceEvent;
import com.zenviren.fenrevio.geocampaigns.CampaignData;
import com.zenviren.fenrevio.geocampaigns.GeoCampaign;
import com.zenviren.fenrevio.util.GeofenceRules;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.NotificationBuilder;
import com.zenviren.fenrevio.util.NotificationHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Listens to place and activity events and posts notifications as necessary.
 */
public class LocationNotificationManager {
    /**
     * Bound to handlerThread's looper; campaign timeout runnables are posted to it and removed
     * from it.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Last activity type recorded by updateState; -1 means none yet and is restored on exit or
     * when outside any geofence.
     */
    int state = -1;
    /**
     * Timeout runnable from the most recent mall entry; it is cancelled on exit and run early by
     * activity-type events.
     */
    CampaignTimeoutRunnable campaignTimeout;

    /**
     * Log row for the latest notification, reassigned by each post or schedule call.
     */
    private NotificationLog notificationLog;

    public LocationNotificationManager() {
        Logger.verbose("GeofenceNotificationManager", "LocationNotificationManager()");
        // Registration makes EventBus deliver the onEventBackgroundThread handlers below on a
        // background thread.
        EventBus.getDefault().register(this);

        handlerThread = new HandlerThread("BackgroundGeofenceNotificationHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Entries that carry a campaign either notify now or go through an alarm. Plain entries take
     * the mall timeout path, and exits cancel.
     */
    public void onEventBackgroundThread(PlaceEvent event) {
        MallGeofence mall = event.geofence;
        if (mall.getGeofenceId() != null) {
            if (mall.isEnter()) {
                if (event.campaign != null) {
                    if (event.campaign.data.dispatchNotificationNow()) {
                        postCampaignNotification(mall.getGeofenceId(), event.campaign, true, -1);
                    } else {
                        scheduleAlarm(mall, event.campaign);

                        // With campaignOnly set, only the campaign alarm is scheduled and the mall
                        // timeout flow is skipped.
                        if (!event.campaignOnly) {
                            handleGeofenceEnter(mall);
                        }
                    }
                } else {
                    handleGeofenceEnter(mall);
                }
            } else {
                // event.campaign may be null here, in which case nothing new is posted.
                cancelCampaignNotification(mall, event.campaign);
            }
        } else {
            Logger.wtf("GeofenceNotificationManager", "Invalid place event!");
        }
    }

    /**
     * Rebuilds a GeoCampaign from the stored row's data and meta JSON for an alarm that fired,
     * then posts it with the alarm's entry flag and log id.
     */
    public void onEventBackgroundThread(CampaignLoadEvent event) {
        GeoCampaign campaign = null;
        final GeofenceCampaign geofenceCampaign = App.getDaoSession().getGeofenceCampaignDao().load(event.campaignId);
        if (geofenceCampaign == null) {
            Logger.wtf("GeofenceNotificationManager", "Error loading campaign contexts");
        } else {
            try {
                // map campaign from geofence table data
                App.getInstance();
                ObjectMapper mapper = App.getObjectMapper();
                String campaignJson = geofenceCampaign.getData();
                String metaJson = geofenceCampaign.getMeta();
                CampaignData campaignData = mapper.readValue(campaignJson, CampaignData.class);
                HashMap<String, Object> meta = mapper.readValue(metaJson, new TypeReference<HashMap<String, Object>>() {});
                campaign = GeoCampaign.create(event.campaignId, campaignData, meta);
            } catch (Exception ex) {
                // A parse failure leaves campaign null, so no notification is posted.
                Logger.debug("GeofenceNotificationManager", "Error mapping campaign json", ex);
            }
        }
        if (campaign != null) {
            postCampaignNotification(event.geofenceId, campaign, event.isEntry, event.logId);
        }
        // Reached on every path, including a missing row, so the wake lock taken for the alarm is
        // released.
        ScheduledNotificationReceiver.completeWakefulIntent(event.wakefulIntent);
    }

    public void onEventBackgroundThread(ActivityTypeEvent event) {
        GeofenceCampaignManager geofenceCampaignManager = GeofenceCampaignManager.getInstance(App.getContext());
        // Inside a geofence, a change to type 2 after another known type cancels the delayed
        // timeout and runs it now on this thread instead of the handler thread.
        if (LocationTracker.getInstance().isInsideGeofence()) {
            if (updateState(event.activityType)) {
                if (campaignTimeout != null) {
                    handler.removeCallbacks(campaignTimeout);
                    campaignTimeout.run();
                }
            }
        } else {
            // Outside any geofence, the campaign manager is disconnected and state is reset, so
            // the next sequence starts from unknown.
            geofenceCampaignManager.disconnect();
            state = -1;
        }
    }

    /**
     * @param logId id of an existing notification log entry, or -1 to create a new one
     */
    private void postCampaignNotification(String geofenceId, GeoCampaign campaign, boolean isEnter, long logId) {
        // Uncapped campaigns are shown even when canNotify() is false; capped ones need it to be
        // true.
        if (NotificationHelper.canNotify() || !campaign.data.getFrequencyCapped()) {
            final String title = App.getContext().getString(R.string.geofence_notification_title);
            final String body = campaign.data.getAndroidText();
            final String campaignId = String.valueOf(campaign.id);
            final Uri url = Uri.parse(campaign.data.getUrl());
            final Intent intent = buildCampaignIntent(geofenceId, campaignId, url);

            Bundle launchExtras = new Bundle();
            launchExtras.putBoolean("autosave", campaign.data.getAutoSaveOffer());
            intent.putExtra("com.zenviren.fenrevio.campaign_launch_extras", launchExtras);

            intent.putExtra("analyticsTag", "customCampaign");
            intent.putExtra("sendNotificationSuccess", true);

            // -1 means no alarm created a log, so a new row is inserted and its id is passed to
            // the activity as LogID. Otherwise the row created by scheduleAlarm is loaded and
            // stamped as received.
            if (logId == -1) {
                notificationLog = new NotificationLog();
                notificationLog.setTitleText(title);
                notificationLog.setAlertText(body);
                notificationLog.setTimeSent(System.currentTimeMillis());
                notificationLog.setTimeReceived(System.currentTimeMillis());
                notificationLog.setType("Campaign Notification");
                notificationLog.setAction("cancelled");

                long id = App.getDaoSession().getNotificationLogDao().insert(notificationLog);
                intent.putExtra("LogID", id);
            } else {
                notificationLog = App.getDaoSession().getNotificationLogDao().load(logId);
                notificationLog.setTimeReceived(System.currentTimeMillis());
            }

            // Runs after all extras are set, so the log records the full set.
            notificationLog.insertBundleInfo(intent.getExtras());

            // Request code 0 with FLAG_UPDATE_CURRENT means all campaign notifications share one
            // PendingIntent, whose extras are replaced by the latest call.
            final PendingIntent pendingIntent = PendingIntent.getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Build notification and display
            NotificationBuilder rmnBuilder = new NotificationBuilder(App.getContext());
            rmnBuilder.setTitle((CharSequence) title).setText(body).setDefaults(-1).setAutoCancel(!isEnter).setContentIntent(pendingIntent);
            // Entry notifications use id 1000 and stay until cancelled on exit; exit notifications
            // use 1001 and cancel themselves when tapped.
            NotificationHelper.showNotification(App.getContext(), "GeofenceNotificationManager", isEnter ? 1000 : 1001, rmnBuilder, true);

            // Update campaign notification history
            updateCampaignMetadata(campaign);

            // Track notification visible event
            AnalyticsTracker.trackNotificationShown(geofenceId, campaignId);
        } else {
            Logger.verbose("GeofenceNotificationManager", "Capped campaign notification for geofence " + geofenceId);
            AnalyticsTracker.trackNotificationSuppressed(geofenceId, "customCampaign");
        }
    }

    private Intent buildCampaignIntent(String geofenceId, String campaignId, Uri url) {
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        intent.setData(url);
        intent.putExtra("analyticsTag", "customCampaign");
        intent.putExtra(AnalyticsKey.GEOFENCE_ID.toString(), geofenceId);
        intent.putExtra(AnalyticsKey.APP_CAMPAIGN.toString(), campaignId);
        return intent;
    }

    /**
     * Skipped if the mall has dismissals or no stores. When notifications are blocked, only a
     * suppression is tracked; otherwise the campaign manager may start and a rank-based timeout is
     * scheduled.
     */
    private void handleGeofenceEnter(MallGeofence mall) {
        String mallId = GeofenceRules.getMallId(mall);
        boolean hasNoDismissals = true;
        // A missing or empty mall id counts as having no dismissals.
        if (mallId != null && !mallId.isEmpty()) {
            hasNoDismissals = GeofenceDismissals.hasNoDismissals(mallId);
        }
        if (hasNoDismissals) {
            if (GeofenceRules.getStoreCount(mall) != 0) {
                if (!NotificationHelper.canNotify()){
                    long offerId = GeofenceRules.getOfferId(mall);
                    // A positive offer id tags the suppression as personalizedMall, otherwise as
                    // mall.
                    AnalyticsTracker.trackNotificationSuppressed(mall.getGeofenceId(), offerId > 0 ? "personalizedMall" : "mall");
                } else {
                    if (FeatureFlags.GEOFENCE_CAMPAIGNS.isEnabled() && GooglePlayServicesUtil.isGooglePlayServicesAvailable(App.getContext()) == ConnectionResult.SUCCESS) {
                        GeofenceCampaignManager.getInstance(App.getContext()).start();
                    }
                    campaignTimeout = new CampaignTimeoutRunnable(this, mall);
                    long timeout;
                    final int mallRank = GeofenceRules.getMallRank(mall);
                    // Ranks 1, 2 and 3 each pick their own configured timeout; any other rank,
                    // such as 0, uses the default.
                    switch (mallRank) {
                        case 1:
                            timeout = AppConfig.TOP_MALL_TIMEOUT.get();
                            break;
                        case 2:
                            timeout = AppConfig.FEATURED_MALL_TIMEOUT.get();
                            break;
                        case 3:
                            timeout = AppConfig.PERSONALIZED_MALL_TIMEOUT.get();
                            break;
                        default:
                            timeout = AppConfig.DEFAULT_MALL_TIMEOUT.get();
                    }
                    // The runnable fires on handlerThread after timeout ms, unless an exit cancels
                    // it or an activity-type event runs it first.
                    handler.postDelayed(campaignTimeout, timeout);
                }
            }
        }
    }

    private void cancelCampaignNotification(MallGeofence mall, GeoCampaign campaign) {
        NotificationManager notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the entry notification (1000) is cancelled; an exit campaign posted below uses
        // 1001.
        notificationManager.cancel("GeofenceNotificationManager", 1000);
        handler.removeCallbacks(campaignTimeout);
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(App.getContext()) == ConnectionResult.SUCCESS) {
            GeofenceCampaignManager geofenceCampaignManager = GeofenceCampaignManager.getInstance(App.getContext());
            geofenceCampaignManager.stop();
            // State is reset only when Play services is available.
            state = -1;
        }
        if (campaign != null) {
            // An exit event carrying a campaign posts it as an exit notification with a fresh log
            // row.
            postCampaignNotification(mall.getGeofenceId(), campaign, false, -1);
        }
    }

    /**
     * Post update to campaign data with latest notification stats
     * Note: this updates the existing metadata persisted with the campaign (which may have other entries)
     */
    private void updateCampaignMetadata(GeoCampaign geoCampaign) {
        // Reset number of entries if toggle is true
        if (geoCampaign.data.getResetNumEntriesOnNotification()) {
            geoCampaign.meta.put("entry_count", 0L);
        }

        // Update notification timestamp
        long updatedTimestamp = System.currentTimeMillis();

        // Update notification count
        Number numNotifications = (Number) geoCampaign.meta.get("notification_count");
        // JSON-parsed meta may hold Integer or Long, hence the read through Number. A missing
        // count starts at 0, so 3 becomes 4 and absent becomes 1.
        if (numNotifications == null) {
            numNotifications = 0;
        }
        long updatedCount = numNotifications.longValue() + 1;
        geoCampaign.meta.put("last_notification_time", updatedTimestamp);
        geoCampaign.meta.put("notification_count", updatedCount);

        // Persist metadata to database
        GeofenceCampaign geofenceCampaign = App.getDaoSession().getGeofenceCampaignDao().load(geoCampaign.id);
        // If the row no longer exists, only the in-memory map changes; serialisation errors are
        // logged and the update is skipped.
        if (geofenceCampaign != null) {
            try {
                String metaJson = App.getObjectMapper().writeValueAsString(geoCampaign.meta);
                geofenceCampaign.setMeta(metaJson);
                geofenceCampaign.update();
                Logger.info("GeofenceNotificationManager", "Updated campaign " + geoCampaign.id + " metadata to: " + metaJson);
            } catch (Exception ex) {
                Logger.error("GeofenceNotificationManager", "Error updating campaign metadata for campaign id: " + geoCampaign.id, ex);
            }
        }
    }

    private void scheduleAlarm(MallGeofence mall, GeoCampaign campaign) {
        long dispatchTimeInMillis = campaign.data.getNotificationDispatchTimeInMs(LocationTracker.getInstance().getVisit(mall.getGeofenceId()));
        // Adds the minimum dwell to the base dispatch time; for example, base 1,000,000 ms plus 5
        // minutes gives 1,300,000 ms.
        long intendedNotificationDispatchTime = dispatchTimeInMillis + (campaign.data.getMinMinutesInFence() * DateUtils.MINUTE_IN_MILLIS);

        // A time already past schedules nothing and creates no log row.
        if (intendedNotificationDispatchTime < System.currentTimeMillis()) {
            return;  // Already past dispatch deadline, just return
        }

        notificationLog = new NotificationLog();
        notificationLog.setTitleText(App.getContext().getResources().getString(R.string.geofence_notification_title));
        notificationLog.setAlertText(campaign.data.getAndroidText());
        notificationLog.setTimeSent(System.currentTimeMillis());
        // timeReceived stays 0 until postCampaignNotification loads this row by LogID when the
        // alarm fires.
        notificationLog.setTimeReceived(0L);
        notificationLog.setType("Campaign Notification");
        notificationLog.setAction("cancelled");
        long notificationLogId = App.getDaoSession().getNotificationLogDao().insert(notificationLog);

        final App app = App.getInstance();
        final Intent intent = new Intent(app, ScheduledNotificationReceiver.class);
        intent.putExtra("GeofenceId", mall.getGeofenceId());
        intent.putExtra("CampaignId", campaign.id);
        intent.putExtra("IsEntry", true);
        intent.putExtra("LogID", notificationLogId);

        // Add scheduled notification auto save info
        final Bundle launchExtras = new Bundle();
        launchExtras.putBoolean("autosave", campaign.data.getAutoSaveOffer());
        intent.putExtra("com.zenviren.fenrevio.campaign_launch_extras", launchExtras);


        // The request code comes from the campaign id, so alarms for the same campaign share one
        // PendingIntent.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(app, campaign.id.hashCode(), intent, 0);
        final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Below API 19, plain set is exact; newer levels go through AlarmHelper.
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, intendedNotificationDispatchTime, pendingIntent);
        } else {
            AlarmHelper.schedule(alarmManager, pendingIntent, intendedNotificationDispatchTime);
        }
    }

    /**
     * Records the activity type; returns true when type 2 follows another known type.
     */
    private boolean updateState(int activity) {
        // Type 2 never overwrites state. From -1, a 2 gives false; after 0, a 2 gives true, and
        // each further 2 still gives true while state stays 0.
        if (activity == 2) {
            if (state != -1 && state != 2) {
                return true;
            }
        } else {
            state = activity;
        }
        return false;
    }

    /**
     * Receives the scheduled campaign alarm and hands it on to LocationNotificationManager.
     */
    public static final class ScheduledNotificationReceiver extends WakefulBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LogID defaults to -1, which makes postCampaignNotification create a new log row;
            // IsEntry defaults to true.
            final String mallId = intent.getStringExtra("GeofenceId");
            final String campaignId = intent.getStringExtra("CampaignId");
            final boolean isEnter = intent.getBooleanExtra("IsEntry", true);
            final long logId = intent.getLongExtra("LogID", -1L);

            // Without a campaign id, no wakeful service is started and no event is posted.
            if (campaignId != null && !campaignId.isEmpty()) {
                final Intent wakeIntent = new Intent(context, LocationNotificationManager.class);
                startWakefulService(context, wakeIntent);

                // The wakeful intent is completed once LocationNotificationManager has handled the event
                EventBus.getDefault().post(new CampaignLoadEvent(mallId, campaignId, isEnter, wakeIntent, logId));
            }
        }
    }
}
