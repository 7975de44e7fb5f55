package com.zenviren.fenrevio.tracking;

import android.app.Activity;

import com.zenviren.fenrevio.util.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The older versions' analytics tracker (pages, taps, outclicks, sign-in steps), called both
 * statically and through getInstance(). Stand-in: the analytics service it reported to is not
 * had, so each event is written to the app's log with its page path and values.
 * Offers, geofence ids and other objects of the old model are logged as they print.
 */
public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /** The page that later events are tracked on; null between stopPage/reset and the next page. */
    private static String currentPage;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    private static void log(String event, Object... values) {
        Logger.debug(TAG, event + " on " + currentPage + " " + Arrays.deepToString(values));
    }

    // Pages and activities

    public static void trackPage(String path) {
        currentPage = path;
        log("page");
    }

    public static void trackPage(String path, String section) {
        currentPage = path;
        log("page", section);
    }

    public static void trackPage(String path, String section, String group) {
        currentPage = path;
        log("page", section, group);
    }

    public static void trackPageView(String path) {
        trackPage(path);
    }

    public static void trackPageView(String path, String section) {
        trackPage(path, section);
    }

    public static void trackScreen(String screen) {
        log("screen", screen);
    }

    public static void stopPage(Activity activity) {
        log("page stop", activity.getClass().getSimpleName());
        currentPage = null;
    }

    public static void reset() {
        currentPage = null;
    }

    public static void onStart(Activity activity) {
        log("activity start", activity.getClass().getSimpleName());
    }

    public static void onStop(Activity activity) {
        log("activity stop", activity.getClass().getSimpleName());
    }

    public static void onActivityResumed(Activity activity) {
        log("activity resumed", activity.getClass().getSimpleName());
    }

    public static void onActivityPaused(Activity activity) {
        log("activity paused", activity.getClass().getSimpleName());
    }

    // Events

    public static void track(String event) {
        log(event);
    }

    public static void trackEvent(String action) {
        log("event", action);
    }

    public static void trackEvent(String category, String action) {
        log("event", category, action);
    }

    public static void trackEvent(String category, String action, String label) {
        log("event", category, action, label);
    }

    public static void trackEvent(String category, String action, String label, int value) {
        log("event", category, action, label, value);
    }

    public static void trackEvent(String path, Object offer, String title, String message) {
        log("claim dialog", path, offer, title, message);
    }

    public static void trackEvent(Object offer, String claimToken, String adUnitUuid) {
        log("claim", offer, claimToken, adUnitUuid);
    }

    public static void trackEvent(String action, Object offer, String adUnitUuid) {
        log("dialog action", action, offer, adUnitUuid);
    }

    public static void trackEvent(Object offer, String action, String trackingId, String adUnitUuid) {
        log("offer action", offer, action, trackingId, adUnitUuid);
    }

    public static void trackButtonClick(String button, String section) {
        log("button", button, section);
    }

    public static void trackToggle(boolean enabled, String section, String setting, String label) {
        log("toggle", enabled, section, setting, label);
    }

    public static void trackPermissionEvent(String permission) {
        log("permission", permission);
    }

    public static void trackPromptEnabled(String prompt) {
        log("prompt enabled", prompt);
    }

    public static void trackPromptDeclined(String prompt) {
        log("prompt declined", prompt);
    }

    public static void trackRecommendedClick(String storeTitle, int position) {
        log("recommended store", storeTitle, position);
    }

    public static void trackExpiringCoupons(List<?> offers) {
        log("expiring coupons", offers.size());
    }

    public static void trackSurveyShown() {
        log("survey shown");
    }

    public static void trackSurveyOpened() {
        log("survey opened");
    }

    public static void trackSurveyDismissed() {
        log("survey dismissed");
    }

    public static void trackNearbyViewed() {
        log("nearby viewed");
    }

    public static void trackPrivacyPolicyOpened() {
        log("privacy policy opened");
    }

    public static void trackLocationSettingsOpened() {
        log("location settings opened");
    }

    public static void trackOnboardingButton(String trigger, String pageName) {
        log("onboarding button", trigger, pageName);
    }

    // Access prompt, store location

    public static void trackAccessJoinNow() {
        log("access join now");
    }

    public static void trackAccessSignIn() {
        log("access sign in");
    }

    public static void trackWebsiteClick() {
        log("website");
    }

    public static void trackPhoneClick() {
        log("phone");
    }

    public static void trackViewAllLocationsClick() {
        log("view all locations");
    }

    public static void trackPreferredLocationSet() {
        log("preferred location set");
    }

    // Geofences

    public static void trackGeofenceBannerShown(Object geofenceId) {
        log("geofence banner shown", geofenceId);
    }

    public static void trackGeofenceBannerClick(Object geofenceId) {
        log("geofence banner click", geofenceId);
    }

    public static void trackGeofenceBannerDismiss(Object geofenceId) {
        log("geofence banner dismiss", geofenceId);
    }

    public static void trackNotificationShown(String geofenceId, String campaignId) {
        log("notification shown", geofenceId, campaignId);
    }

    public static void trackNotificationSuppressed(String geofenceId, String reason) {
        log("notification suppressed", geofenceId, reason);
    }

    // Offers

    public static void trackVisitWebsite(Object offer) {
        log("visit website", offer);
    }

    public static void trackWebsiteOutclick(Object offer, String action, String sessionId, String adUnitUuid) {
        log("website outclick", offer, action, sessionId, adUnitUuid);
    }

    public static void trackDisclaimerViewed(Object offer) {
        log("disclaimer viewed", offer);
    }

    public static void trackMoreOffers(Object offer) {
        log("more offers", offer);
    }

    public static void trackReportProblem(Object offer) {
        log("report problem", offer);
    }

    public static void trackCommentsClicked(Object offer) {
        log("comments", offer);
    }

    public static void trackOfferAction(String action, Object offer, String label) {
        log("offer action", action, offer, label);
    }

    public static void trackClaimDialog(String path, Object offer, String title, String message) {
        log("claim dialog", path, offer, title, message);
    }

    public static void trackDialogShown(String path, Object offer, String title, String message, Map params) {
        log("dialog shown", path, offer, title, message, params);
    }

    public static void trackDialogAction(String action, Object offer, String adUnitUuid, Map params) {
        log("dialog action", action, offer, adUnitUuid, params);
    }

    public static void trackOutclick(Object offerId, String url, Object offer, String storeTitle, int position,
                                     boolean featured, String sessionId, String adUnitUuid) {
        log("outclick", offerId, url, offer, storeTitle, position, featured, sessionId, adUnitUuid);
    }

    public static void trackOutclick(Object offerId, String url, Object offer, String storeTitle, int position,
                                     boolean featured, String sessionId, String adUnitUuid, Map params) {
        log("outclick", offerId, url, offer, storeTitle, position, featured, sessionId, adUnitUuid, params);
    }

    // Search

    public static void trackSearchQuery(String query, int position, boolean fromSuggestion) {
        log("search query", query, position, fromSuggestion);
    }

    public static void trackSuggestionClick(String source, String storeName, int position) {
        log("suggestion", source, storeName, position);
    }

    public static void trackAutocompleteQuery(String query, int position, String storeName, int suggestionCount) {
        log("autocomplete query", query, position, storeName, suggestionCount);
    }

    public static void trackAutocompleteSelection(String query, String source, String storeName, int position,
                                                  int suggestionCount) {
        log("autocomplete selection", query, source, storeName, position, suggestionCount);
    }

    // Sign in and sign up; the path is the flow's page ("/access/", "/login/", "/signup/")

    public static void trackJoinSelected() {
        log("join selected");
    }

    public static void trackLoginSelected() {
        log("login selected");
    }

    public static void trackEmailLoginClick(String path) {
        log("email login click", path);
    }

    public static void trackEmailSignupClick(String path) {
        log("email signup click", path);
    }

    public static void trackFacebookLoginClick(String path) {
        log("facebook login click", path);
    }

    public static void trackFacebookSignupClick(String path) {
        log("facebook signup click", path);
    }

    public static void trackOnboardingEmailLoginClick() {
        log("onboarding email login click");
    }

    public static void trackOnboardingEmailSignupClick() {
        log("onboarding email signup click");
    }

    public static void trackOnboardingFacebookLoginClick() {
        log("onboarding facebook login click");
    }

    public static void trackOnboardingFacebookSignupClick() {
        log("onboarding facebook signup click");
    }

    public static void trackEmailLogin(String path) {
        log("email login", path);
    }

    public static void trackEmailSignup(String path) {
        log("email signup", path);
    }

    public static void trackFacebookLogin(String path) {
        log("facebook login", path);
    }

    public static void trackFacebookSignup(String path) {
        log("facebook signup", path);
    }

    public static void trackRegistration(String path, Object details) {
        log("registration", path, details);
    }

    public static void trackFacebookLoginCanceled(boolean isNewAccount) {
        log("facebook login canceled", isNewAccount);
    }

    public static void trackFacebookLoginError(boolean isNewAccount) {
        log("facebook login error", isNewAccount);
    }

    public static void trackBackFromForm(boolean isNewAccount) {
        log("back from form", isNewAccount);
    }

    public static void trackPasswordMissing(boolean isNewAccount) {
        log("password missing", isNewAccount);
    }

    public static void trackPasswordConfirmationMismatch(boolean isNewAccount) {
        log("password confirmation mismatch", isNewAccount);
    }

    public static void trackPasswordError(boolean isNewAccount) {
        log("password error", isNewAccount);
    }

    public static void trackInvalidEmail(boolean isNewAccount) {
        log("invalid email", isNewAccount);
    }
}
