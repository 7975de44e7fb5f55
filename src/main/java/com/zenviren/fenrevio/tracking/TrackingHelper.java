package com.zenviren.fenrevio.tracking;

/**
 * The older versions' tracking of recommended stores and of the onboarding and sign-in splash
 * actions, handed to {@link AnalyticsTracker}.
 */
public final class TrackingHelper {

    private TrackingHelper() {
    }

    public static void trackRecommendedStoreClick(Object storeId, String storeTitle, String siteAlgorithm,
                                                  String siteListAlgorithm, int position) {
        AnalyticsTracker.trackEvent("recommended store", "click", storeTitle + "|" + storeId + "|" + siteAlgorithm
                + "|" + siteListAlgorithm, position);
    }

    public static void trackRecommendedStoreTap(Object storeId, String storeTitle, String siteAlgorithm,
                                                String siteListAlgorithm, int position, boolean notSavedYet) {
        AnalyticsTracker.trackEvent("recommended store", notSavedYet ? "tap unsaved" : "tap saved", storeTitle + "|" + storeId + "|"
                + siteAlgorithm + "|" + siteListAlgorithm, position);
    }

    public static void trackLoginAction(String action, String trackingChannel) {
        AnalyticsTracker.trackEvent(trackingChannel, action);
    }

    public static void trackOnboardingAction(String action) {
        AnalyticsTracker.trackEvent("onboarding", action);
    }
}
