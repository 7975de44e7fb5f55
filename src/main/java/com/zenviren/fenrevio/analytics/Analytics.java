package com.zenviren.fenrevio.analytics;

import com.zenviren.fenrevio.App;

import analytics.PageInfoProvider;
import app.analytics.event.ClickPageEvent2;
import app.analytics.event.ClickPromptEvent2;
import app.analytics.event.PageViewEvent;
import app.analytics.event.TrackingEvent;

/**
 * The older screens' page and tap analytics. Each event is handed on to the current app's
 * analytics (PageInfoProvider) as the event type the current screens send: page views, taps on a
 * page, and the answers to a prompt, named by the prompt.
 */
public final class Analytics {

    private static final String LOCATION_PROMPT = "location";
    private static final String ONBOARDING = "onboarding";

    private Analytics() {
    }

    private static void track(TrackingEvent event) {
        PageInfoProvider analytics = App.getInstance().getCoreComponent().getPageInfoProvider();
        analytics.track(event);
    }

    public static void trackPageView(String path, String section) {
        track(new PageViewEvent(path, section));
    }

    public static void trackClick(String target) {
        track(new ClickPageEvent2(target, null));
    }

    /** A first show's answers are told apart from later ones, as the old tracker labels them. */
    public static void trackLocationPromptEnable(boolean firstTime) {
        track(new ClickPromptEvent2(firstTime ? "enable" : "pass_enable", LOCATION_PROMPT, null));
    }

    public static void trackLocationPromptRemindLater(boolean firstTime) {
        track(new ClickPromptEvent2(firstTime ? "remindmelater" : "pass_remindmelater", LOCATION_PROMPT, null));
    }

    public static void trackLocationPromptNeverAgain() {
        track(new ClickPromptEvent2("pass_neveragain", LOCATION_PROMPT, null));
    }

    public static void trackOnboardingPrivacyPolicy() {
        track(new ClickPromptEvent2("privacy_policy", ONBOARDING, null));
    }

    public static void trackOnboardingEnableLocation() {
        track(new ClickPromptEvent2("enable_location", ONBOARDING, null));
    }

    public static void trackOnboardingRemindLater() {
        track(new ClickPromptEvent2("remind_later", ONBOARDING, null));
    }
}
