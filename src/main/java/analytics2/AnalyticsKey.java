/*
 * Enumerates the analytics attribute keys, each paired with the exact string name it is reported
 * under, and implements EventKey so the keys fit the shared analytics types. A caller turns a key
 * into a key-value pair with as(), and the resulting Attribute objects are what AttributeList's
 * constructor accepts. getValue() supplies the reported name. The constant name and the reported
 * name often differ, for example DEVICE_UDID is sent as "udid" and TRACKING_FIELDS as
 * "last_tracking_params", so code that writes events must use getValue(), not name().
 */
package analytics2;

import analytics.EventKey;

/**
 * Analytics attribute keys and the names they are sent under.
 */
public enum AnalyticsKey implements EventKey
{
    ADVERTISER_ID("advertiserID"),

    ADUNIT_UUID("adUnitUuid"),

    APP_CAMPAIGN("appCampaign"),

    APP_IN_FOREGROUND("appForeground"),

    BLUETOOTH_STATUS("btStatus"),

    CAMPAIGN_UUID("campaignUuid"),

    COMMENTS_COUNT("commentsCount"),
    CONTEXT_VENDOR("contextVendor"),
    COUPON_ID("couponId"),
    COUPON_POSITION("couponPosition"),

    COUPON_POSITION_FEATURED("featuredCouponPosition"),

    CUSTOM("custom"),

    DEEP_LINK_TYPE("deepLinkType"),

    DEEP_LINK_PATH("deepLinkPath"),

    DEVICE_UDID("udid"),

    GEOFENCE_SEND_IMMEDIATELY("geofenceSendImmediately"),

    EVENT("event"),

    EVENT_TARGET("eventTarget"),

    GEOFENCE_EVENT_UUID("geofenceEventUuid"),

    FAILURE_FLAG("failureFlag"),
    GEOFENCE_UUID("geofenceUuiD"),

    INVENTORY_LITE_ITEM("inventoryLiteItem"),
    INVENTORY_LITE_LIST("inventoryLiteList"),
    LAUNCH_NOTIFICATION_TYPE("appLaunchNotificationType"),
    LOCATION_STATUS("locationStatus"),
    MARKETING_ADGROUP("marketingAdGroup"),
    MARKETING_CAMPAIGN("marketingCampaign"),
    MARKETING_CAMPAIGN_UUID("marketingCampaignUuid"),
    MARKETING_CHANNEL("marketingChannel"),
    MARKETING_CONTENT("marketingContent"),
	MARKETING_SOURCE("marketingSource"),
    MARKETING_TERM("marketingTerm"),
    MARKETING_MEDIUM("marketingMedium"),

    NAME("name"),
    DURATION("duration"),

    LOGIN_STATUS("loginStatus"),

    OFFER_TYPE("offerType"),
    OFFER_UUID("offerUuid"),

    PAGE_URL("url"),

    PAGE_TYPE("pageType"),

    PARTIAL_SEARCH_TERM("partialSearchTerm"),

    PERFORMANCE("performance"),

    PROMPT_NAME("promptName"),

    PROPERTY_NAME("propertyName"),
    PLACEMENT("placement"),
    PREV_PAGE("previousPage"),
    PREV_VIEW_UUID("previousViewInstanceUuid"),

    PUSH_NOTIFICATION_STATUS("pushNotificationStatus"),

    SEARCH_RESULT_COUNT("searchResultCount"),
    STORE_POSITION("favoriteStorePosition"),
    STORE_UUID("storeUuid"),

    TRACKING_FIELDS("last_tracking_params"),

    USER_QUALIFIER("uq"),

    USER_UUID("user_uuid"),
    VIEW_UUID("viewInstanceUuid"),

    COMPONENT("component"),
    COMPONENT_LIST("componentList"),
    COMPONENT_INVENTORY_MAPPER("componentInventoryMapper"),
    PUSH_ID("pushId");

    /**
     * The reported name given in the constant's declaration, fixed for the life of the constant.
     */
    private final String value;

    /**
     * Builds a new Attribute on every call. The value is stored as given, with no type check, and
     * null is accepted.
     */
    public Attribute as(Object value) {
        return new Attribute(this, value);
    }

    AnalyticsKey(String value) {
        this.value = value;
    }

    /**
     * Fixes KeyedValue's key type to AnalyticsKey, which makes it the element type that
     * AttributeList's varargs constructor takes.
     */
    public static class Attribute extends KeyedValue<AnalyticsKey> {
        public Attribute(AnalyticsKey key, Object value) {
            super(key, value);
        }
    }

    public String getValue() {
        return this.value;
    }
}
