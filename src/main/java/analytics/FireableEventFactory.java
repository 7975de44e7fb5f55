/*
 * Turns an app-level TrackingEvent into a typed schema event ready for transport. createEvent
 * hands the event to the sink and updates the PageTracker for page views. It then writes the
 * tracker's page fields into the params, starts a Context builder from device info and applies
 * each param to it. Finally buildEvent picks the schema class by event type and adds type-specific
 * fields. One Context builder passes through these steps, and later steps can overwrite fields set
 * by earlier ones, such as the page name; both public methods can return null.
 */
package analytics;

import android.location.Location;

import analytics2.AnalyticsKey;
import analytics2.AttributeList;
import analytics2.EventHandler;
import app.analytics.event.PageViewEvent;
import app.analytics.event.TrackingEvent;
import com.calvavik.overlord.event.FireableEvent;
import com.calvavik.overlord.event.analytics.app.discover.DeepLinkLaunchEvent;
import com.calvavik.overlord.event.analytics.app.discover.DirectLaunchEvent;
import com.calvavik.overlord.event.analytics.app.discover.EnterGeofenceEvent;
import com.calvavik.overlord.event.analytics.app.discover.ExitGeofenceEvent;
import com.calvavik.overlord.event.analytics.app.discover.NotificationLaunchEvent;
import com.calvavik.overlord.event.analytics.app.discover.ReceiveNotificationEvent;
import com.calvavik.overlord.event.analytics.app.discover.RenderedImpressionEvent;
import com.calvavik.overlord.event.analytics.app.discover.ViewPageEvent;
import com.calvavik.overlord.event.analytics.app.discover.ViewPromptEvent;
import com.calvavik.overlord.event.analytics.app.discover.ViewableImpressionEvent;
import com.calvavik.overlord.event.analytics.app.engage.AutoSuggestSearchEvent;
import com.calvavik.overlord.event.analytics.app.engage.BackgroundEvent;
import com.calvavik.overlord.event.analytics.app.engage.ClickPageEvent;
import com.calvavik.overlord.event.analytics.app.engage.ClickPromptEvent;
import com.calvavik.overlord.event.analytics.app.engage.OpenPushNotificationEvent;
import com.calvavik.overlord.event.analytics.app.engage.SigninEvent;
import com.calvavik.overlord.event.analytics.app.engage.SignupEvent;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Inventory;
import com.calvavik.overlord.event.shared.master.Marketing;
import com.calvavik.overlord.event.shared.master.Performance;
import com.calvavik.overlord.event.shared.master.Vendor;
import util.IdGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FireableEventFactory {

    public static final String TAG = "nb.l";
    /**
     * Built once and shared by every event whose inventory list arrives empty.
     */
    private static final Inventory UNAVAILABLE_INVENTORY = new LazyInventory("unavailable", "unavailable").getInventory();
    /**
     * Stamped as eventPlatformVersion on every event built.
     */
    private String platformVersion;
    /**
     * Receives every TrackingEvent first, including ones for which createEvent then returns null.
     */
    private final EventHandler<TrackingEvent> eventSink;
    /**
     * Supplies the AppAnalyticsContext copied into each new Context builder.
     */
    private ContextFactory deviceInfoProvider;
    /**
     * Queried only when LOCATION_STATUS is true.
     */
    private LocationProvider locationProvider;
    private Logger logger;

    public FireableEventFactory(String platformVersion,
                                EventHandler<TrackingEvent> eventSink,
                                ContextFactory deviceInfoProvider,
                                LocationProvider locationProvider,
                                Logger logger) {
        this.platformVersion = platformVersion;
        this.eventSink = eventSink;
        this.deviceInfoProvider = deviceInfoProvider;
        this.locationProvider = locationProvider;
        this.logger = logger;

    }

    /**
     * Reads the eight MARKETING_* params as Strings, with absent keys giving null, and sets one
     * Marketing block. buildEvent calls this after applyParams, so it sets marketing again after
     * any campaign-only block from CAMPAIGN_UUID.
     */
    private void addMarketingContext(ParamMap<AnalyticsKey> trackingEvent, Context.Builder contextBuilder) {
        contextBuilder.marketing(new Marketing.Builder()
                .adGroup((String) trackingEvent.get(AnalyticsKey.MARKETING_ADGROUP))
                .campaign((String) trackingEvent.get(AnalyticsKey.MARKETING_CAMPAIGN))
                .campaignUuid((String) trackingEvent.get(AnalyticsKey.MARKETING_CAMPAIGN_UUID))
                .channel((String) trackingEvent.get(AnalyticsKey.MARKETING_CHANNEL))
                .content((String) trackingEvent.get(AnalyticsKey.MARKETING_CONTENT))
                .source((String) trackingEvent.get(AnalyticsKey.MARKETING_SOURCE))
                .term((String) trackingEvent.get(AnalyticsKey.MARKETING_TERM))
                .medium((String) trackingEvent.get(AnalyticsKey.MARKETING_MEDIUM))
                .create());

    }

    /**
     * Mutates and returns the same list: an empty list gains the shared placeholder, so
     * INVENTORY_LITE_LIST never yields an empty inventory list.
     */
    private static List<Inventory> ensureInventory(List<Inventory> inventory) {
        if(inventory.isEmpty())
            inventory.add(UNAVAILABLE_INVENTORY);

        return inventory;
    }

    /**
     * Maps each recognized param onto the builder by key. The switch has no default, so keys such
     * as EVENT, EVENT_TARGET or MARKETING_* are left for buildEvent. Values are cast to the type
     * each key expects, so a value of another type fails with ClassCastException.
     */
    private void applyParams(Map<AnalyticsKey, Object> params, Context.Builder contextBuilder) {
        for(Map.Entry<AnalyticsKey, Object> entry : params.entrySet()) {
            Object value = entry.getValue();

            switch(entry.getKey()) {
                case CUSTOM:
                    if (value instanceof Map) {
                        // Only the outer Map type is tested; the key and value types inside are
                        // not checked.
                        contextBuilder.custom((Map<String, Object>) value);
                    } else {
                        // A non-Map value is logged and skipped, leaving custom unset, and the
                        // loop goes on.
                        logger.logError(TAG, "Expected a Map for param: " + AnalyticsKey.CUSTOM, new IllegalStateException());
                    }
                    break;
                case LOGIN_STATUS:
                    // Any value other than the exact string "logged in" sets the flag false.
                    contextBuilder.loggedInFlag(value.equals("logged in"));
                    break;
                case BLUETOOTH_STATUS:
                    contextBuilder.bluetoothEnabledFlag((boolean) value);
                    break;
                case APP_IN_FOREGROUND:
                    contextBuilder.appForegroundFlag((boolean) value);
                    break;
                case USER_QUALIFIER:
                    contextBuilder.userQualifier((String) value);
                    break;
                case LOCATION_STATUS:
                    boolean locationFlag = (boolean) value;
                    contextBuilder.locationEnabledFlag(locationFlag);

                    // Coordinates are added only when location is enabled and the provider returns
                    // a fix; otherwise only the flag is set.
                    if(locationFlag){
                        Location location = locationProvider.getLocation();
                        if(location != null)
                            contextBuilder.latitude(location.getLatitude())
                                    .longitude(location.getLongitude());
                    }

                    break;
                case FAILURE_FLAG:
                    contextBuilder.failureFlag((boolean) value);
                    break;
                case PUSH_NOTIFICATION_STATUS:
                    contextBuilder.notificationEnabledFlag((boolean) value);
                    break;
                case PAGE_URL:
                    contextBuilder.pageName((String) value);
                    break;
                case PAGE_TYPE:
                    contextBuilder.pageType((String) value);
                    break;
                case VIEW_UUID:
                    contextBuilder.viewInstanceUuid((String) value);
                    break;
                case PREV_PAGE:
                    contextBuilder.previousPageName((String) value);
                    break;
                case PREV_VIEW_UUID:
                    contextBuilder.previousViewInstanceUuid((String) value);
                    break;
                case INVENTORY_LITE_ITEM:
                    // Adds one item to the builder's inventory, whereas INVENTORY_LITE_LIST sets
                    // the whole list.
                    contextBuilder.addInventory(((InventoryProvider)value).getInventory());
                    break;
                case INVENTORY_LITE_LIST:
                    List<InventoryProvider> inventoryList = (List<InventoryProvider>)value;
                    // Each provider is resolved to its Inventory. An empty input list becomes a
                    // one-element list holding UNAVAILABLE_INVENTORY.
                    List<Inventory> inventories = new ArrayList<>(inventoryList.size());

                    for (InventoryProvider inventory : inventoryList) {
                        inventories.add(inventory.getInventory());
                    }

                    contextBuilder.inventory(ensureInventory(inventories));
                    break;
                case PARTIAL_SEARCH_TERM:
                    contextBuilder.partialSearchTerm((String)value);
                    break;
                case PERFORMANCE:
                    contextBuilder.performance((Performance)value);
                    break;
                case PROPERTY_NAME:
                    contextBuilder.propertyName((String)value);
                    break;
                case DEVICE_UDID:
                    contextBuilder.udid((String)value);
                    break;
                case USER_UUID:
                    contextBuilder.userUuid((String)value);
                    break;
                case PROMPT_NAME:
                    contextBuilder.promptName((String)value);
                    break;
                case CAMPAIGN_UUID:
                    // Sets a Marketing block holding only the campaign UUID; where buildEvent
                    // calls addMarketingContext, marketing is set again afterwards.
                    contextBuilder.marketing(new Marketing.Builder().campaignUuid((String)value).create());
                    break;
                case GEOFENCE_UUID:
                    contextBuilder.geofenceUuid((String)value);
                    break;
                case PUSH_ID:
                    // Adds a vendor record carrying the push id under the identifier name
                    // "pushId".
                    contextBuilder.addVendor(new Vendor.Builder()
                        .vendor("Braze")
                        .identifierName("pushId")
                        .identifierValue((String)value)
                        .create());
                    break;
            }
        }
    }

    /**
     * Starts a fresh builder from the device and session snapshot. applyParams runs later and can
     * set some of the same fields, for example propertyName.
     */
    private Context.Builder buildDeviceContext(AppAnalyticsContext context) {
        Context.Builder builder = new Context.Builder()
                .osFamily(context.getOsFamily())
                .osVersion(context.getOsVersion())
                .osName(context.getOsName())
                .mobileDeviceMake(context.getMobileDeviceMake())
                .mobileDeviceModel(context.getMobileDeviceModel())
                .propertyName(context.getPropertyName())
                .deviceCategory(context.getDeviceCategory())
                .session(context.getSession())
                .connectionType(context.getConnectionType())
                .carrier(context.getCarrier())
                .advertiserUuid(context.getAdvertiserUuid())
                .experiment(context.getExperiments());

        return builder;
    }

    /**
     * Writes the tracker's current page state into the params, so each event carries the page it
     * happened on.
     */
    private void putPageParams(EventType event, ParamMap<AnalyticsKey> trackingEvent, TrackingFields tracking) {
        trackingEvent.put(AnalyticsKey.EVENT, event.getLabel());
        trackingEvent.put(AnalyticsKey.PAGE_URL, tracking.getCurrentPage());
        // Until a page view has set a type, events default to "launch".
        trackingEvent.put(AnalyticsKey.PAGE_TYPE, (tracking.getPageType() != null) ? tracking.getPageType() : "launch");
        // With no current view id, each call draws a new one, so two events before the first page
        // view get different VIEW_UUIDs.
        trackingEvent.put(AnalyticsKey.VIEW_UUID, (tracking.getViewUuid() != null) ? tracking.getViewUuid() : IdGenerator.newId());
        trackingEvent.put(AnalyticsKey.PREV_PAGE, tracking.getPreviousPage());
        trackingEvent.put(AnalyticsKey.PREV_VIEW_UUID, tracking.getPreviousViewUuid());
    }

    /**
     * Create a fireable event
     */
    public FireableEvent createEvent(TrackingEvent trackingEvent, PageTracker pageTracker) {
        // Call the event sink
        eventSink.handle(trackingEvent);

        //Add the current page to the event
        trackingEvent.getParams().put(AnalyticsKey.PAGE_URL, pageTracker.getTrackingFields().getCurrentPage());

        // Wraps the event's params, which now include PAGE_URL, in the ParamMap type that
        // putPageParams and applyParams take.
        AttributeList trackingEventParams = AttributeList.of(trackingEvent.getParams());
        // This one type drives both the EVENT label and buildEvent's switch.
        EventType event = trackingEvent.getTrackingEvent();

        if(trackingEvent instanceof PageViewEvent){
            // Page views move the tracker to the new page before putPageParams reads it, so
            // PAGE_URL and PREV_PAGE reflect that move.
            if(!pageTracker.updateFromPageView((PageViewEvent) trackingEvent)){
                logger.logError(TAG, "Could not create fireable event for " + trackingEvent.toString(), new IllegalStateException("Was not able to update the TrackingState."));
                // Returns null even though the sink has already handled the event.
                return null;
            }
        }

        // Sets PAGE_URL again, this time from the tracker after any update.
        putPageParams(event, trackingEventParams, pageTracker.getTrackingFields());

        Context.Builder contextBuilder = buildDeviceContext(deviceInfoProvider.createContext());
        // Device fields go in first and params second, so param-driven fields are set after the
        // device defaults.
        applyParams(trackingEventParams, contextBuilder);

        return buildEvent(trackingEvent, trackingEventParams, contextBuilder);
    }

    /**
     * Picks the schema event class by event type and fills in type-specific context; it returns
     * null for app launches that are deep links or happen while in the foreground.
     */
    public FireableEvent buildEvent(TrackingEvent trackingEvent, ParamMap<AnalyticsKey> params, Context.Builder contextBuilder) {
        switch (trackingEvent.getTrackingEvent()) {
            case EVENT_PAGEVIEW:
                return new ViewPageEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .context(contextBuilder.create())
                    .create();
            case EVENT_RENDERED_IMPRESSION:
                return new RenderedImpressionEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .context(contextBuilder.create())
                    .create();
            // Click events carry EVENT_TARGET, which applyParams does not handle.
            case EVENT_CLICK_PAGE:
                return new ClickPageEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                    .context(contextBuilder.create())
                    .create();
            case EVENT_DEEPLINK_LAUNCH:
                // Records the deep link as an inventory item with placeholder uuid and type
                // "deeplink", carrying DEEP_LINK_PATH.
                contextBuilder.addInventory(new Inventory.Builder()
                        .inventoryUuid("unavailable")
                        .inventoryType("deeplink")
                        .deepLinkUrl((String) params.get(AnalyticsKey.DEEP_LINK_PATH))
                        .create());

                // Replaces any page name set from PAGE_URL, so deep link launches report the
                // /launch page.
                contextBuilder.pageName("/launch").pageType("launch");
                return new DeepLinkLaunchEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .context(contextBuilder.create())
                    .create();
            case EVENT_APP_LAUNCH:
                // Trace: "deepLink" adds marketing and returns null; "direct" builds
                // DirectLaunchEvent. For any other value, APP_IN_FOREGROUND true returns null, and
                // false adds marketing and builds NotificationLaunchEvent. APP_IN_FOREGROUND is
                // unboxed, so it must be present on that last path.
                String launchNotificationType = (String) params.get(AnalyticsKey.LAUNCH_NOTIFICATION_TYPE);

                // DeepLink
                if ("deepLink".equals(launchNotificationType)) {
                    // break leads to the null return at the end of the method.
                    addMarketingContext(params, contextBuilder);
                    //Deep link launches have their own launch event
                    break;
                }

                // Set before both the direct and the notification branch, so each reports /launch.
                contextBuilder.pageName("/launch").pageType("launch");

                // Direct launch
                if ("direct".equals(launchNotificationType)) {
                    DirectLaunchEvent.Builder builder = new DirectLaunchEvent.Builder()
                            .eventPlatformVersion(platformVersion);

                    // eventTarget is set only when present, otherwise the builder keeps its
                    // default.
                    if (params.get(AnalyticsKey.EVENT_TARGET) != null)
                        builder.eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET));

                    return builder.context(contextBuilder.create())
                            .create();
                }

                //Foreground launch
                if ((Boolean) params.get(AnalyticsKey.APP_IN_FOREGROUND)) {
                    // A launch while already in the foreground yields no event.
                    break;
                }

                // Marketing
                addMarketingContext(params, contextBuilder);

                // Notification Launch
                return new NotificationLaunchEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                    .context(contextBuilder.create())
                    .create();
            case EVENT_OPEN_PUSH_NOTIFICATION:
                addMarketingContext(params, contextBuilder);

                // Push opens carry marketing params and report the /push page.
                contextBuilder.pageName("/push").pageType("push");
                return new OpenPushNotificationEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                    .context(contextBuilder.create())
                    .create();
            case EVENT_IMPRESSION:
                return new ViewableImpressionEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .context(contextBuilder.create())
                    .create();
            case EVENT_BACKGROUND:
                return new BackgroundEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .context(contextBuilder.create())
                    .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                    .create();
            case EVENT_GEOFENCE_ENTRY:
                // Records the geofence as a "mall" inventory item marked enabled and keyed by
                // GEOFENCE_UUID; exits add no such item.
                contextBuilder.addInventory(new Inventory.Builder()
                        .inventoryUuid((String) params.get(AnalyticsKey.GEOFENCE_UUID))
                        .inventoryType("mall")
                        .inventoryAction("enabled")
                        .create());

                return new EnterGeofenceEvent.Builder()
                    .eventPlatformVersion(platformVersion)
                    .context(contextBuilder.create())
                    .create();
            case EVENT_NOTIFICATION_RECEIVED:
                return new ReceiveNotificationEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                        .context(contextBuilder.create())
                        .create();
            case EVENT_GEOFENCE_EXIT:
                return new ExitGeofenceEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .context(contextBuilder.create())
                        .create();
            case EVENT_SIGNIN:
                return new SigninEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                        .context(contextBuilder.create())
                        .create();
            case EVENT_SIGNUP:
                return new SignupEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                        .context(contextBuilder.create())
                        .create();
            case EVENT_VIEW_PROMPT:
                return new ViewPromptEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .context(contextBuilder.create())
                        .create();
            case EVENT_CLICK_PROMPT:
                return new ClickPromptEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                        .context(contextBuilder.create())
                        .create();
            case EVENT_AUTOSUGGEST_SEARCH_CLICK:
                return new AutoSuggestSearchEvent.Builder()
                        .eventPlatformVersion(platformVersion)
                        .eventTarget((String) params.get(AnalyticsKey.EVENT_TARGET))
                        .context(contextBuilder.create())
                        .create();
        }

        // Reached only through the break paths of EVENT_APP_LAUNCH, since every other EventType
        // constant returns inside its own case.
        return null;
    }
}
