package com.zenviren.fenrevio.tracking;

import android.app.Activity;

import com.zenviren.fenrevio.util.Logger;

/**
 * The older versions' event tracker: category, action, label and value events counted on the
 * page that the screen sets. Stand-in: the analytics service it reported to is not had, so each
 * event is written to the app's log with its page.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    private String path;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        Logger.debug(TAG, "session start");
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void reset() {
        path = null;
    }

    public void onActivityPaused(Activity activity) {
        Logger.debug(TAG, "paused " + activity.getClass().getSimpleName() + " on " + path);
    }

    public void trackEvent(String category, String action, String label, int value) {
        Logger.debug(TAG, category + "/" + action + "/" + label + "/" + value + " on " + path);
    }
}
