package com.zenviren.fenrevio.tracking;

import android.app.Activity;

import com.zenviren.fenrevio.util.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * The older versions' analytics tracker (pages, events, expiring coupons, offer disclaimers), called both
 * statically and through getInstance(). Stand-in: the analytics service it reported to is not
 * had, so each event is written to the app's log with its page path and values.
 * Offers and other objects of the old model are logged as they print.
 */
public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /** The page that later events are tracked on; null between stopPage and the next page. */
    private static String currentPage;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    private static void log(String event, Object... values) {
        Logger.debug(TAG, event + " on " + currentPage + " " + Arrays.deepToString(values));
    }

    public static void trackPage(String path) {
        currentPage = path;
        log("page");
    }

    public static void stopPage(Activity activity) {
        log("page stop", activity.getClass().getSimpleName());
        currentPage = null;
    }

    public static void trackEvent(String category, String action) {
        log("event", category, action);
    }

    public static void trackEvent(String category, String action, String label, int value) {
        log("event", category, action, label, value);
    }

    public static void trackExpiringCoupons(List<?> offers) {
        log("expiring coupons", offers.size());
    }

    public static void trackDisclaimerViewed(Object offer) {
        log("disclaimer viewed", offer);
    }
}
