package com.zenviren.fenrevio.tracking;

import android.app.Activity;

import com.zenviren.fenrevio.util.Logger;

/**
 * The older versions' activity tracker: a session opened while an activity is resumed, screens,
 * and counted events such as "Outclicks". Stand-in: the analytics service it reported to is not
 * had, so each call is written to the app's log. The old code calls it under several names.
 */
public final class ActivityTracker {

    private static final String TAG = "ActivityTracker";

    private ActivityTracker() {
    }

    public static void track(String event) {
        Logger.debug(TAG, "event " + event);
    }

    public static void logEvent(String event) {
        track(event);
    }

    public static void trackActivity(String event) {
        track(event);
    }

    public static void trackScreen(String screen) {
        Logger.debug(TAG, "screen " + screen);
    }

    public static void onActivityResumed(Activity activity) {
        Logger.debug(TAG, "session open " + activity.getClass().getSimpleName());
    }

    public static void onActivityPaused(Activity activity) {
        Logger.debug(TAG, "session close " + activity.getClass().getSimpleName());
    }

    public static void onResume(Activity activity) {
        onActivityResumed(activity);
    }

    public static void onPause(Activity activity) {
        onActivityPaused(activity);
    }

    public static void activityResumed(Activity activity) {
        onActivityResumed(activity);
    }

    public static void activityPaused(Activity activity) {
        onActivityPaused(activity);
    }
}
