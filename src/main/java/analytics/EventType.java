/*
 * Enumerates the app's analytics event kinds, each carrying the label sent on the wire.
 * FireableEventFactory writes the label under AnalyticsKey.EVENT and switches on the constant to
 * choose the schema event class.
 */
package analytics;

public enum EventType implements EventKey {

    EVENT_APP_LAUNCH("appLaunch"),
    EVENT_BACKGROUND("background"),
    EVENT_CLICK_PAGE("clickPage"),
    EVENT_CLICK_PROMPT("clickPrompt"),
    EVENT_DEEPLINK_LAUNCH("deepLinkLaunch"),
    EVENT_GEOFENCE_ENTRY("geofenceEntry"),
    EVENT_GEOFENCE_EXIT("geofenceExit"),
    /**
     * Sent as "viewable", not a name formed from the constant.
     */
    EVENT_IMPRESSION("viewable"),
    EVENT_NOTIFICATION_RECEIVED("notificationReceived"),
    EVENT_PAGEVIEW("pageView"),
    /**
     * Sent as "promptLoad".
     */
    EVENT_VIEW_PROMPT("promptLoad"),
    EVENT_RENDERED_IMPRESSION("renderedImpression"),
    EVENT_AUTOSUGGEST_SEARCH_CLICK("searchResultClick"),
    EVENT_SIGNIN("signIn"),
    EVENT_SIGNUP("signUp"),
    EVENT_OPEN_PUSH_NOTIFICATION("openPushNotification");

    private String label;

    EventType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
