package com.zenviren.fenrevio.tracking;

/**
 * The older versions' tracking of the onboarding splash actions, handed to {@link AnalyticsTracker}.
 */
public final class TrackingHelper {

    private TrackingHelper() {
    }

    public static void trackOnboardingAction(String action) {
        AnalyticsTracker.trackEvent("onboarding", action);
    }
}
