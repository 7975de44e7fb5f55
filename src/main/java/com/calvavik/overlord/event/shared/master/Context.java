/*
 * Holds the device, page, session, marketing and experiment details of an event in final fields,
 * which Jackson writes to JSON, together with the schema text that JSON is meant to match. Values
 * are gathered by chaining setters on the nested Builder. create then passes the Builder to the
 * private constructor, which copies each value into a field read back through the getters. The
 * Builder starts its three lists empty. Only non-empty values are written, so a list still empty
 * at create time is left out of the JSON rather than sent as [], which the schema's minItems of 1
 * would reject.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The set of rules and properties defining the environment in which an event occurred (schema type
 * shared.master.context). Null fields and empty lists are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Context implements JsonSchemaObject {
  /**
   * The JSON schema of a context: the properties below, of which viewInstanceUuid, propertyName,
   * session and pageName are required, and no others.
   */
  @JsonIgnore
  public static final String SCHEMA = "{\"title\":\"shared.master.context\",\"type\":\"object\",\"additionalProperties\":false,"
      + "\"required\":[\"viewInstanceUuid\",\"propertyName\",\"session\",\"pageName\"],\"properties\":{"
      + "\"osFamily\":{\"type\":\"string\",\"maxLength\":25},\"osVersion\":{\"type\":\"string\"},\"osName\":{\"type\":\"string\"},"
      + "\"mobileDeviceMake\":{\"type\":\"string\",\"maxLength\":25},\"mobileDeviceModel\":{\"type\":\"string\",\"maxLength\":50},"
      + "\"propertyName\":{\"type\":\"string\",\"maxLength\":20},\"deviceCategory\":{\"type\":\"string\"},\"session\":{\"type\":\"string\"},"
      + "\"connectionType\":{\"type\":\"string\",\"enum\":[\"cellular\",\"wifi\",\"2G\",\"3G\",\"4G\",\"na\"]},"
      + "\"carrier\":{\"type\":\"string\",\"maxLength\":99},\"advertiserUuid\":{\"type\":\"string\"},"
      + "\"experiment\":{\"type\":\"array\",\"minItems\":1,\"items\":{\"type\":\"object\",\"additionalProperties\":false,"
      + "\"required\":[\"campaign\",\"variation\"],\"properties\":{\"campaign\":{\"type\":\"string\",\"maxLength\":100},\"variation\":{\"type\":\"string\",\"maxLength\":100}}}},"
      + "\"marketing\":{\"type\":\"object\",\"additionalProperties\":false,\"properties\":{\"adGroup\":{\"type\":\"string\"},"
      + "\"campaign\":{\"type\":\"string\"},\"campaignUuid\":{\"type\":\"string\"},\"channel\":{\"type\":\"string\"},\"content\":{\"type\":\"string\"},"
      + "\"source\":{\"type\":\"string\"},\"term\":{\"type\":\"string\"},\"medium\":{\"type\":\"string\"}}},"
      + "\"custom\":{\"type\":\"object\"},\"loggedInFlag\":{\"type\":\"boolean\"},\"bluetoothEnabledFlag\":{\"type\":\"boolean\"},"
      + "\"appForegroundFlag\":{\"type\":\"boolean\"},\"userQualifier\":{\"type\":\"string\",\"maxLength\":26},"
      + "\"locationEnabledFlag\":{\"type\":\"boolean\"},\"latitude\":{\"type\":\"number\",\"minimum\":-90,\"maximum\":90},"
      + "\"longitude\":{\"type\":\"number\",\"minimum\":-180,\"maximum\":180},\"failureFlag\":{\"type\":\"boolean\"},"
      + "\"notificationEnabledFlag\":{\"type\":\"boolean\"},\"pageName\":{\"type\":\"string\"},\"pageType\":{\"type\":\"string\",\"maxLength\":100},"
      + "\"viewInstanceUuid\":{\"type\":\"string\",\"maxLength\":44},\"previousPageName\":{\"type\":\"string\"},"
      + "\"previousViewInstanceUuid\":{\"type\":\"string\",\"maxLength\":44},"
      + "\"inventory\":{\"type\":\"array\",\"minItems\":1,\"items\":{\"type\":\"object\"}},\"partialSearchTerm\":{\"type\":\"string\"},"
      + "\"performance\":{\"type\":\"object\"},\"udid\":{\"type\":\"string\",\"minLength\":36,\"maxLength\":40},\"userUuid\":{\"type\":\"string\"},"
      + "\"promptName\":{\"type\":\"string\"},\"geofenceUuid\":{\"type\":\"string\"},"
      + "\"vendor\":{\"type\":\"array\",\"minItems\":1,\"items\":{\"type\":\"object\",\"additionalProperties\":false,\"required\":[\"vendor\"],"
      + "\"properties\":{\"vendor\":{\"type\":\"string\",\"maxLength\":50},\"identifierName\":{\"type\":\"string\"},\"identifierValue\":{\"type\":\"string\"}}}}}}";
  private final String osFamily;
  private final String osVersion;
  private final String osName;
  private final String mobileDeviceMake;
  private final String mobileDeviceModel;
  /**
   * One of the four fields SCHEMA requires, with session, pageName and viewInstanceUuid, and
   * capped there at 20 characters. Neither the constructor nor create checks these rules, so a
   * context that breaks them still builds and simply does not match SCHEMA.
   */
  private final String propertyName;
  private final String deviceCategory;
  private final String session;
  /**
   * SCHEMA allows only cellular, wifi, 2G, 3G, 4G or na here; any other string is stored as given.
   */
  private final String connectionType;
  private final String carrier;
  private final String advertiserUuid;
  /**
   * Under SCHEMA each entry must carry a campaign and a variation of at most 100 characters each.
   */
  private final List<Experiment> experiment;
  private final Marketing marketing;
  /**
   * A free-form object in SCHEMA, so any keys are accepted; an empty map is left out of the JSON
   * just like a null one.
   */
  private final Map<String, Object> custom;
  /**
   * The flags are Boolean objects rather than primitives, so an unset flag stays null and is left
   * out of the JSON instead of being written as false.
   */
  private final Boolean loggedInFlag;
  private final Boolean bluetoothEnabledFlag;
  private final Boolean appForegroundFlag;
  private final String userQualifier;
  private final Boolean locationEnabledFlag;
  /**
   * SCHEMA limits latitude to -90 through 90 and the longitude below to -180 through 180. Both are
   * Double, so an unset position stays null and is omitted.
   */
  private final Double latitude;
  private final Double longitude;
  private final Boolean failureFlag;
  private final Boolean notificationEnabledFlag;
  private final String pageName;
  private final String pageType;
  /**
   * Required by SCHEMA and at most 44 characters long; previousViewInstanceUuid below has the same
   * cap but is optional.
   */
  private final String viewInstanceUuid;
  private final String previousPageName;
  private final String previousViewInstanceUuid;
  /**
   * SCHEMA wants at least one item here, and each item may be any object.
   */
  private final List<Inventory> inventory;
  private final String partialSearchTerm;
  private final Performance performance;
  /**
   * SCHEMA wants 36 to 40 characters here.
   */
  private final String udid;
  private final String userUuid;
  private final String promptName;
  private final String geofenceUuid;
  /**
   * Each entry needs a vendor name of at most 50 characters; identifierName and identifierValue
   * are optional.
   */
  private final List<Vendor> vendor;

  public final String getOsFamily() {
    return this.osFamily;
  }

  public final String getOsVersion() {
    return this.osVersion;
  }

  public final String getOsName() {
    return this.osName;
  }

  public final String getMobileDeviceMake() {
    return this.mobileDeviceMake;
  }

  public final String getMobileDeviceModel() {
    return this.mobileDeviceModel;
  }

  public final String getPropertyName() {
    return this.propertyName;
  }

  public final String getDeviceCategory() {
    return this.deviceCategory;
  }

  public final String getSession() {
    return this.session;
  }

  public final String getConnectionType() {
    return this.connectionType;
  }

  public final String getCarrier() {
    return this.carrier;
  }

  public final String getAdvertiserUuid() {
    return this.advertiserUuid;
  }

  /**
   * Returns the list this Context holds, not a copy, so changes made through it show up in later
   * JSON of this Context.
   */
  public final List<Experiment> getExperiment() {
    return this.experiment;
  }

  public final Marketing getMarketing() {
    return this.marketing;
  }

  public final Map<String, Object> getCustom() {
    return this.custom;
  }

  public final Boolean getLoggedInFlag() {
    return this.loggedInFlag;
  }

  public final Boolean getBluetoothEnabledFlag() {
    return this.bluetoothEnabledFlag;
  }

  public final Boolean getAppForegroundFlag() {
    return this.appForegroundFlag;
  }

  public final String getUserQualifier() {
    return this.userQualifier;
  }

  public final Boolean getLocationEnabledFlag() {
    return this.locationEnabledFlag;
  }

  public final Double getLatitude() {
    return this.latitude;
  }

  public final Double getLongitude() {
    return this.longitude;
  }

  public final Boolean getFailureFlag() {
    return this.failureFlag;
  }

  public final Boolean getNotificationEnabledFlag() {
    return this.notificationEnabledFlag;
  }

  public final String getPageName() {
    return this.pageName;
  }

  public final String getPageType() {
    return this.pageType;
  }

  public final String getViewInstanceUuid() {
    return this.viewInstanceUuid;
  }

  public final String getPreviousPageName() {
    return this.previousPageName;
  }

  public final String getPreviousViewInstanceUuid() {
    return this.previousViewInstanceUuid;
  }

  /**
   * Returns the list the constructor copied at create time. Later Builder changes no longer affect
   * it, but changes made through this reference do.
   */
  public final List<Inventory> getInventory() {
    return this.inventory;
  }

  public final String getPartialSearchTerm() {
    return this.partialSearchTerm;
  }

  public final Performance getPerformance() {
    return this.performance;
  }

  public final String getUdid() {
    return this.udid;
  }

  public final String getUserUuid() {
    return this.userUuid;
  }

  public final String getPromptName() {
    return this.promptName;
  }

  public final String getGeofenceUuid() {
    return this.geofenceUuid;
  }

  public final List<Vendor> getVendor() {
    return this.vendor;
  }

  /**
   * Leaves every field null, so Jackson writes the result as an empty object {}. It does not go
   * through the Builder, so it does not get the Builder's empty lists.
   */
  public Context() {
    this.osFamily = null;
    this.osVersion = null;
    this.osName = null;
    this.mobileDeviceMake = null;
    this.mobileDeviceModel = null;
    this.propertyName = null;
    this.deviceCategory = null;
    this.session = null;
    this.connectionType = null;
    this.carrier = null;
    this.advertiserUuid = null;
    this.experiment = null;
    this.marketing = null;
    this.custom = null;
    this.loggedInFlag = null;
    this.bluetoothEnabledFlag = null;
    this.appForegroundFlag = null;
    this.userQualifier = null;
    this.locationEnabledFlag = null;
    this.latitude = null;
    this.longitude = null;
    this.failureFlag = null;
    this.notificationEnabledFlag = null;
    this.pageName = null;
    this.pageType = null;
    this.viewInstanceUuid = null;
    this.previousPageName = null;
    this.previousViewInstanceUuid = null;
    this.inventory = null;
    this.partialSearchTerm = null;
    this.performance = null;
    this.udid = null;
    this.userUuid = null;
    this.promptName = null;
    this.geofenceUuid = null;
    this.vendor = null;
  }

  /**
   * Copies the Builder's current values into the final fields. A Builder left untouched yields
   * null for every scalar and empty lists for experiment, inventory and vendor.
   */
  private Context(Builder b) {
    this.osFamily = b.osFamily;
    this.osVersion = b.osVersion;
    this.osName = b.osName;
    this.mobileDeviceMake = b.mobileDeviceMake;
    this.mobileDeviceModel = b.mobileDeviceModel;
    this.propertyName = b.propertyName;
    this.deviceCategory = b.deviceCategory;
    this.session = b.session;
    this.connectionType = b.connectionType;
    this.carrier = b.carrier;
    this.advertiserUuid = b.advertiserUuid;
    this.experiment = b.experiment;
    this.marketing = b.marketing;
    this.custom = b.custom;
    this.loggedInFlag = b.loggedInFlag;
    this.bluetoothEnabledFlag = b.bluetoothEnabledFlag;
    this.appForegroundFlag = b.appForegroundFlag;
    this.userQualifier = b.userQualifier;
    this.locationEnabledFlag = b.locationEnabledFlag;
    this.latitude = b.latitude;
    this.longitude = b.longitude;
    this.failureFlag = b.failureFlag;
    this.notificationEnabledFlag = b.notificationEnabledFlag;
    this.pageName = b.pageName;
    this.pageType = b.pageType;
    this.viewInstanceUuid = b.viewInstanceUuid;
    this.previousPageName = b.previousPageName;
    this.previousViewInstanceUuid = b.previousViewInstanceUuid;
    // Copied into a fresh list, so items added to the Builder after create do not reach this
    // Context: addInventory(a), create, addInventory(b), create gives a first context holding [a]
    // and a second holding [a, b]. A null list stays null.
    this.inventory = b.inventory == null ? null : new ArrayList<>(b.inventory);
    this.partialSearchTerm = b.partialSearchTerm;
    this.performance = b.performance;
    this.udid = b.udid;
    this.userUuid = b.userUuid;
    this.promptName = b.promptName;
    this.geofenceUuid = b.geofenceUuid;
    // Copied for the same reason as inventory, so later addVendor calls leave this Context
    // unchanged.
    this.vendor = b.vendor == null ? null : new ArrayList<>(b.vendor);
  }

  /**
   * When Jackson builds through this class it calls the property-named methods with no prefix and
   * then create. It skips properties that have no method instead of failing, and it ignores the
   * Builder type wherever that type appears as a property.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    /**
     * Every scalar starts null, so a value never set is left out of the JSON.
     */
    private String osFamily;
    private String osVersion;
    private String osName;
    private String mobileDeviceMake;
    private String mobileDeviceModel;
    private String propertyName;
    private String deviceCategory;
    private String session;
    private String connectionType;
    private String carrier;
    private String advertiserUuid;
    private List<Experiment> experiment = new ArrayList<>();
    private Marketing marketing;
    private Map<String, Object> custom;
    private Boolean loggedInFlag;
    private Boolean bluetoothEnabledFlag;
    private Boolean appForegroundFlag;
    private String userQualifier;
    private Boolean locationEnabledFlag;
    private Double latitude;
    private Double longitude;
    private Boolean failureFlag;
    private Boolean notificationEnabledFlag;
    private String pageName;
    private String pageType;
    private String viewInstanceUuid;
    private String previousPageName;
    private String previousViewInstanceUuid;
    /**
     * Starts empty so that addInventory can append without a prior inventory call.
     */
    private List<Inventory> inventory = new ArrayList<>();
    private String partialSearchTerm;
    private Performance performance;
    private String udid;
    private String userUuid;
    private String promptName;
    private String geofenceUuid;
    private List<Vendor> vendor = new ArrayList<>();

    public final Builder osFamily(final String osFamily) {
      this.osFamily = osFamily;
      return this;
    }

    public final Builder osVersion(final String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public final Builder osName(final String osName) {
      this.osName = osName;
      return this;
    }

    public final Builder mobileDeviceMake(final String mobileDeviceMake) {
      this.mobileDeviceMake = mobileDeviceMake;
      return this;
    }

    public final Builder mobileDeviceModel(final String mobileDeviceModel) {
      this.mobileDeviceModel = mobileDeviceModel;
      return this;
    }

    public final Builder propertyName(final String propertyName) {
      this.propertyName = propertyName;
      return this;
    }

    public final Builder deviceCategory(final String deviceCategory) {
      this.deviceCategory = deviceCategory;
      return this;
    }

    public final Builder session(final String session) {
      this.session = session;
      return this;
    }

    public final Builder connectionType(final String connectionType) {
      this.connectionType = connectionType;
      return this;
    }

    public final Builder carrier(final String carrier) {
      this.carrier = carrier;
      return this;
    }

    public final Builder advertiserUuid(final String advertiserUuid) {
      this.advertiserUuid = advertiserUuid;
      return this;
    }

    /**
     * Replaces the current list, including the empty one the Builder started with; create hands
     * the list passed in here to the Context.
     */
    public final Builder experiment(final List<Experiment> experiment) {
      this.experiment = experiment;
      return this;
    }

    public final Builder marketing(final Marketing marketing) {
      this.marketing = marketing;
      return this;
    }

    /**
     * The map is kept as passed; a null or empty map leaves custom out of the JSON.
     */
    public final Builder custom(final Map<String, Object> custom) {
      this.custom = custom;
      return this;
    }

    public final Builder loggedInFlag(final Boolean loggedInFlag) {
      this.loggedInFlag = loggedInFlag;
      return this;
    }

    public final Builder bluetoothEnabledFlag(final Boolean bluetoothEnabledFlag) {
      this.bluetoothEnabledFlag = bluetoothEnabledFlag;
      return this;
    }

    public final Builder appForegroundFlag(final Boolean appForegroundFlag) {
      this.appForegroundFlag = appForegroundFlag;
      return this;
    }

    public final Builder userQualifier(final String userQualifier) {
      this.userQualifier = userQualifier;
      return this;
    }

    public final Builder locationEnabledFlag(final Boolean locationEnabledFlag) {
      this.locationEnabledFlag = locationEnabledFlag;
      return this;
    }

    /**
     * No range check is made here; a value outside -90 to 90 is stored and only disagrees with
     * SCHEMA.
     */
    public final Builder latitude(final Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public final Builder longitude(final Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public final Builder failureFlag(final Boolean failureFlag) {
      this.failureFlag = failureFlag;
      return this;
    }

    public final Builder notificationEnabledFlag(final Boolean notificationEnabledFlag) {
      this.notificationEnabledFlag = notificationEnabledFlag;
      return this;
    }

    public final Builder pageName(final String pageName) {
      this.pageName = pageName;
      return this;
    }

    public final Builder pageType(final String pageType) {
      this.pageType = pageType;
      return this;
    }

    public final Builder viewInstanceUuid(final String viewInstanceUuid) {
      this.viewInstanceUuid = viewInstanceUuid;
      return this;
    }

    public final Builder previousPageName(final String previousPageName) {
      this.previousPageName = previousPageName;
      return this;
    }

    public final Builder previousViewInstanceUuid(final String previousViewInstanceUuid) {
      this.previousViewInstanceUuid = previousViewInstanceUuid;
      return this;
    }

    /**
     * Replaces the list that addInventory appends to, so items added earlier are dropped and later
     * addInventory calls go into the list passed here. After inventory(null), addInventory throws
     * NullPointerException; after an unmodifiable list, it throws UnsupportedOperationException.
     */
    public final Builder inventory(final List<Inventory> inventory) {
      this.inventory = inventory;
      return this;
    }

    public final Builder partialSearchTerm(final String partialSearchTerm) {
      this.partialSearchTerm = partialSearchTerm;
      return this;
    }

    public final Builder performance(final Performance performance) {
      this.performance = performance;
      return this;
    }

    public final Builder udid(final String udid) {
      this.udid = udid;
      return this;
    }

    public final Builder userUuid(final String userUuid) {
      this.userUuid = userUuid;
      return this;
    }

    public final Builder promptName(final String promptName) {
      this.promptName = promptName;
      return this;
    }

    public final Builder geofenceUuid(final String geofenceUuid) {
      this.geofenceUuid = geofenceUuid;
      return this;
    }

    /**
     * Replaces the list addVendor appends to, with the same effects as inventory(...) has on
     * addInventory.
     */
    public final Builder vendor(final List<Vendor> vendor) {
      this.vendor = vendor;
      return this;
    }

    /**
     * Appends one item to whatever list the Builder holds at that moment; the ArrayList the
     * Builder starts with accepts both duplicates and null items.
     */
    public final Builder addInventory(final Inventory inventory) {
      this.inventory.add(inventory);
      return this;
    }

    /**
     * Works like addInventory, on the vendor list.
     */
    public final Builder addVendor(final Vendor vendor) {
      this.vendor.add(vendor);
      return this;
    }

    /**
     * Unset fields stay null. Each call makes a new Context from the values held at that moment.
     */
    public final Context create() {
      // Does not check the four required fields or any limit in SCHEMA. The Builder stays usable
      // afterwards, so it can be changed and create called again.
      return new Context(this);
    }
  }
}
