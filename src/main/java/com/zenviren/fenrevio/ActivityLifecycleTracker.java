package com.zenviren.fenrevio;

/**
 * The older screens' foreground tracker, which they tell of each resume and pause. The current
 * app keeps this state in app.ActivityLifecycleTracker, which App registers for the lifecycle of
 * every activity, these screens included: it has received this resume or pause already, so
 * nothing is handed on twice and no copy of the state is kept here.
 */
public final class ActivityLifecycleTracker {

    private ActivityLifecycleTracker() {
    }

    public static void activityResumed() {
    }

    public static void activityPaused() {
    }
}
