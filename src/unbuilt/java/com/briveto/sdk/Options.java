/*
 * Holds the SDK's configuration as three JSON layers (built-in defaults, server options and
 * application options) and serves a merged view in mOptions. Application values beat server
 * values, and server values beat defaults. The constructor loads the stored server and application
 * layers from the file store and rebuilds the merged view. setOptions, removeOptions and
 * setServerOptions change layers under one ReentrantLock and raise mChanged, but nothing reaches
 * storage until commit writes the two non-default layers and, by default, publishes an
 * OptionsChangeEvent. The typed getters all read through getOption and coerce what they find.
 */
package com.briveto.sdk;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Options {
    /**
     * Keys into the merged option map; the getters look them up, and many of them get a value in
     * getDefaults.
     */
    public static final String OPTION_USE_LOCATION = "use_location";
    public static final String OPTION_USE_BEACONS = "use_beacons";
    public static final String OPTION_USE_CONTENT = "use_content";
    public static final String OPTION_USER_AGENT = "user_agent";
    public static final String OPTION_API_HOST = "api_host";
    public static final String OPTION_API_TIMEOUT = "api_timeout";
    public static final String OPTION_ALWAYS_UUID_LIST = "always_uuids";
    public static final String OPTION_SERVICE_UUID_LIST = "service_uuids";
    public static final String OPTION_BEACON_REGION_SCAN_WINDOW = "beacon_region_scan_window";
    public static final String OPTION_BEACON_SCAN_BATTERY_CUTOFF = "beacon_scan_battery_cutoff";
    public static final String OPTION_BEACON_SCAN_RESTART_INTERVAL = "beacon_scan_restart_interval";
    public static final String OPTION_BEACON_PING_INTERVAL = "beacon_ping_interval";
    public static final String OPTION_BEACON_PING_EVENT_INTERVAL = "beacon_ping_event_interval";
    public static final String OPTION_BEACON_TIMEOUT = "beacon_timeout";
    public static final String OPTION_BEACON_TIMEOUT_BG = "beacon_timeout_bg";
    public static final String OPTION_BEACON_MIN_REENTRY_INTERVAL = "beacon_min_reentry_interval";
    public static final String OPTION_BEACON_THRESHOLD = "beacon_threshold";
    public static final String OPTION_BEACON_THRESHOLD_POLICY = "beacon_threshold_policy";
    public static final String OPTION_BEACON_MAX_PING_AGE = "beacon_max_ping_age";
    public static final String OPTION_BEACON_CACHE_EXPIRATION = "beacon_cache_expiration";
    public static final String OPTION_BEACON_USE_RSSI_FACTOR = "beacon_use_rssi_factor";
    public static final String OPTION_BEACON_RSSI_FACTORS = "beacon_rssi_factors";
    public static final String OPTION_BT_ENABLE_ALLOWED = "bt_enable_allowed";
    public static final String OPTION_BT_ENABLE_THRESHOLD = "bt_enable_threshold";
    public static final String OPTION_BT_ENABLE_THRESHOLD_USER_ONLY = "bt_enable_threshold_user_only";
    public static final String OPTION_BT_DISABLE_ALLOWED = "bt_disable_allowed";
    public static final String OPTION_BT_RETRY_ATTEMPTS = "bt_retry_attempts";
    public static final String OPTION_BT_RETRY_INTERVAL = "bt_retry_interval";
    public static final String OPTION_BT_FAIL_WINDOW = "bt_fail_window";
    public static final String OPTION_LOCATION_TIME_THRESHOLD = "location_time_threshold";
    public static final String OPTION_LOCATION_DISTANCE_THRESHOLD = "location_distance_threshold";
    public static final String OPTION_FOREGROUND_GPS_TIME = "fg_gps_time";
    public static final String OPTION_FOREGROUND_GPS_LIMIT = "fg_gps_limit";
    public static final String OPTION_REGION_CACHE_EXPIRATION = "region_cache_expiration";
    public static final String OPTION_FENCE_RADIUS_FACTOR = "fence_radius_factor";
    public static final String OPTION_ACTIVE_FENCE_RADIUS = "active_fence_radius";
    public static final String OPTION_MANUAL_LOCATION = "manual_location";
    public static final String OPTION_ROUNDED_COORDINATE_FORMAT = "rounded_coordinate_format";
    public static final String OPTION_USER_KEY = "user_key";
    public static final String OPTION_USER_STATUS = "user_status";
    public static final String OPTION_USER_INFO = "user_info";
    public static final String OPTION_PING_EVENT = "ping_event";
    public static final String OPTION_PING_LOCATION = "ping_location";
    public static final String OPTION_PING_EVENT_BATCH = "ping_event_batch";
    public static final String OPTION_PING_EVENT_BATCH_PER_SENDER = "ping_event_batch_per_sender";
    public static final String OPTION_PING_EVENT_BATCH_MAX_PENDING = "ping_event_batch_max_pending";
    public static final String OPTION_PING_EVENT_SENDER_DELAY = "ping_event_sender_delay";
    public static final String OPTION_PING_LOCATION_BATCH = "ping_location_batch";
    public static final String OPTION_PING_DEVICE_INFO = "ping_device_info";
    public static final String OPTION_PING_ACTIVE = "ping_active";
    public static final String OPTION_PING_LOCATION_THRESHOLD = "ping_location_threshold";
    public static final String OPTION_USE_KEEP_ALIVE = "use_keepalive";
    public static final String OPTION_USE_PIPELINING = "use_pipelining";
    public static final String OPTION_HANDLE_COOKIES = "handle_cookies";
    public static final String OPTION_USE_URL_CACHE = "use_url_cache";
    public static final String OPTION_MEM_CACHE_SIZE = "mem_cache_size";
    public static final String OPTION_DISK_CACHE_SIZE = "disk_cache_size";
    public static final String OPTION_USE_BOOT_RECEIVER = "use_boot_receiver";
    public static final String OPTION_EXIT_ON_BOOTLOCK = "exit_on_bootlock";
    public static final String OPTION_INVALIDATE_LOGIN_ON_START = "invalidate_login_on_start";
    public static final String OPTION_WILL_EXIT_INTERVAL = "will_exit_interval";
    public static final String OPTION_MIN_OS_VERSION = "min_os_version";
    public static final String OPTION_CDN = "cdn";
    public static final String OPTION_DEMO_CODE = "demo_code";
    public static final String OPTION_DEMO_SERIAL = "demo_serial";
    public static final String OPTION_SCAN_MODE = "scan_mode";
    public static final String OPTION_SETTINGS_TIMEOUT = "settings_timeout";
    public static final String OPTION_LOGIN_AT_START = "login_at_start";
    public static final String OPTION_LOGIN_AT_START_DELAY = "login_at_start_delay";
    public static final String OPTION_HIDE_CONTENT_AFTER = "content_hide_after";
    public static final String OPTION_CONTENT_EXPIRATION = "content_expiration";
    public static final String OPTION_CONTENT_SHOW_RETRY_INTERVAL = "content_show_retry_interval";
    public static final String OPTION_CONTENT_VIEW_OPTIONS = "content_view_options";
    public static final String OPTION_WEB_VIEW_OPTIONS = "webview_options";
    public static final String OPTION_LOGIN_DELAY = "login_delay";
    public static final String OPTION_LOG_CONSOLE = "log_console";
    public static final String OPTION_LOG_LEVEL = "log_level";
    public static final String OPTION_LOG_NOTIFY = "log_notify";
    public static final String OPTION_LOG_MAX_FILES = "log_max_files";
    public static final String OPTION_LOG_MAX_SIZE = "log_max_size";
    public static final String OPTION_DEBUG_EVENTS = "debug_events";
    public static final String OPTION_DEBUG_DEVICE = "debug_device";
    public static final String OPTION_DEBUG_EXCEPTIONS = "debug_exceptions";
    public static final String OPTION_CONTENT_ENGINE = "content_engine";
    public static final String OPTION_OPT_IN_TRACKING = "optin_tracking";
    public static final String OPTION_DWELL_WINDOW = "dwell_window";
    public static final String OPTION_DWELL_THRESHOLD = "dwell_threshold";
    public static final String OPTION_REQUEST_DELAY = "request_delay";

    public static final String OPTION_NOTIFICATION_DELAY = "notification_delay";
    public static final String OPTION_NOTIFICATION_ENABLED = "notification_enabled";
    public static final String OPTION_NOTIFICATION_IMAGE_TIMEOUT = "notification_image_timeout";

    public static final String OPTION_MINIMIZE_ON_HIDE = "content_minimize";
    public static final String OPTION_MINIMIZED_PREFERRED = "minimized_preferred";

    /**
     * Allowed values for OPTION_OPT_IN_TRACKING; getDefaults sets TRACKING_ALWAYS.
     */
    public static final String TRACKING_ALWAYS = "always";
    public static final String TRACKING_UNTIL_OPT_OUT = "until_opt_out";
    public static final String TRACKING_AFTER_OPT_IN = "after_optin";

    /**
     * Names of the two sub-objects in the stored file; commit writes them and loadOptions reads
     * them back, so both sides must use the same names.
     */
    private static final String APPLICATION_OPTION_KEY = "application";
    private static final String SERVER_OPTION_KEY = "server";

    /**
     * Name passed to FileStore for loading, storing and removing the persisted layers.
     */
    private static final String FILE = "options";
    private static final String TAG = "Options";

    /**
     * Raised by the mutating methods and cleared only after commit has stored the layers; while it
     * is false, commit returns false and does nothing.
     */
    private boolean mChanged;
    /**
     * Guards all three option objects and mChanged; recalculateOptions takes no lock itself and
     * relies on its callers already holding this one.
     */
    private ReentrantLock mLock;
    /**
     * Merged view read by the getters; recalculateOptions replaces it with a new object, so a
     * reference kept across a rebuild goes stale.
     */
    private JSONObject mOptions;
    /**
     * Values set through setOptions; the top layer, persisted under the application key.
     */
    private JSONObject mApplicationOptions;
    /**
     * Values from setServerOptions; the middle layer, persisted under the server key.
     */
    private JSONObject mServerOptions;
    private FileStore mFileStore;
    private Delegates mDelegates;

    /**
     * The layer objects are created before locking, so they exist even if loading fails. A failure
     * inside loadOptions is only logged, leaving the merged view as far as it got, possibly still
     * empty of defaults.
     */
    public Options(FileStore fileStore, Delegates delegates) {
        mDelegates = delegates;
        mLock = new ReentrantLock();
        mOptions = new JSONObject();
        mApplicationOptions = new JSONObject();
        mServerOptions = new JSONObject();

        try {
            mLock.lock();
            mFileStore = fileStore;
            loadOptions();
        } catch (Exception e) {
            Logger.e(TAG, "init exception: " + e);
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Deletes the persisted file only when clear is true; the in-memory layers stay as they are,
     * so a later commit with pending changes writes them again.
     */
    public void stop(boolean clear) {
        if(clear) {
            reset();
        }
    }

    /**
     * Removes the stored file and logs whether FileStore reported success; it neither takes the
     * lock nor touches in-memory options.
     */
    private void reset() {
        if(mFileStore.remove(FILE)) {
            Logger.v(TAG, "Cleared options file");
        } else {
            Logger.e(TAG, "Could not clear options file");
        }
    }

    /**
     * Writes value into one layer only when it differs by equals from what the layer holds, and
     * reports whether it wrote. Value must be non-null because equals is called on it. Re-setting
     * an option to an equal value counts as no change, so mChanged is left untouched.
     */
    private boolean setOption(JSONObject options, String key, Object value) {
        boolean changed = false;
        if(!value.equals(options.get(key))) {
            options.put(key, value);
            changed = true;
        }
        return changed;
    }

    /**
     * Applies each entry to the application layer and, for changed entries only, patches mOptions
     * directly instead of rebuilding; this gives the same result because application values sit on
     * top. Null or empty input does nothing. An exception mid-loop is logged, and earlier entries
     * stay applied. Example: setting api_timeout to 30 over the default 120.0 makes getInt return
     * 30 at once, but the value is not stored until commit.
     */
    public Options setOptions(JSONObject options) {
        if(options != null && !options.isEmpty()) {
            try {
                mLock.lock();
                for (Map.Entry<String, Object> entry : options.entrySet()) {
                    if (setOption(mApplicationOptions, entry.getKey(), entry.getValue())) {
                        mOptions.put(entry.getKey(), entry.getValue());
                        mChanged = true;
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "set exception: " + e);
            } finally {
                mLock.unlock();
            }
        }
        return this;
    }

    /**
     * Varargs form that forwards to the collection form.
     */
    public Options removeOptions(String ... names) {
        return removeOptions(Arrays.asList(names));
    }

    /**
     * Drops each name from the application layer, then rebuilds the merged view, so a removed key
     * falls back to the server or default value rather than vanishing. Example: after setOptions
     * puts api_timeout at 30, removing api_timeout makes it 120.0 again unless the server layer
     * holds one. mChanged is raised for every name, even names that were absent.
     */
    public Options removeOptions(Collection<String> names) {
        if(names != null && !names.isEmpty()) {
            try {
                mLock.lock();
                for (String name : names) {
                    mOptions.remove(name);
                    mApplicationOptions.remove(name);
                    mChanged = true;
                }
                recalculateOptions();
            } catch (Exception e) {
                Logger.e(TAG, "remove exception: " + e);
            } finally {
                mLock.unlock();
            }
        }
        return this;
    }

    /**
     * With merge true, incoming keys overwrite matching server keys and other keys are kept; with
     * merge false, the whole server layer is replaced. Example: server {a:1,b:2} merged with {b:3}
     * gives {a:1,b:3}, and unmerged gives {b:3}. mChanged is raised even when nothing differs, and
     * the rebuild keeps application values above any server value.
     */
    public Options setServerOptions(JSONObject options, boolean merge) {
        try {
            mLock.lock();
            if(mServerOptions != null && merge) {
                mServerOptions.putAll(new JSONObject(options));
            } else {
                mServerOptions = new JSONObject(options);
            }
            mChanged = true;
            recalculateOptions();
        } catch(Exception e) {
            Logger.e(TAG, "set server exception: " + e);
        } finally {
            mLock.unlock();
        }
        return this;
    }

    public boolean commit() {
        return commit(true);
    }

    /**
     * Returns false and publishes nothing when no change is pending. Otherwise it stores copies of
     * the server and application layers under their keys, leaving defaults out so they are rebuilt
     * from getDefaults on every load. mChanged is cleared only after storeObject returns, so a
     * store exception leaves the changes pending for a later commit.
     */
    public boolean commit(boolean pub) {
        try {
            try {
                mLock.lock();
                if(!mChanged) {
                    return false;
                }

                JSONObject optionsToStore = new JSONObject();
                optionsToStore.put(SERVER_OPTION_KEY, new JSONObject(mServerOptions));
                optionsToStore.put(APPLICATION_OPTION_KEY, new JSONObject(mApplicationOptions));
                mFileStore.storeObject(FILE, optionsToStore, true);
                mChanged = false;
            } catch (Exception e) {
                Logger.e(TAG, "commit exception: " + e);
            }
        } finally {
            // The unlock sits in the outer finally so that the early return of false also releases
            // the lock.
            mLock.unlock();
        }
        // Publishing happens after the lock is released, so event handlers do not run while it is
        // held.
        if(pub) {
            mDelegates.publish(new Platform.Events.OptionsChangeEvent());
        }
        return true ;
    }

    /**
     * Central read used by every typed getter; it returns whatever mOptions.get gives, and exists
     * treats a null result as absent.
     */
    public Object getOption(String key) {
        try {
            mLock.lock();
            return mOptions.get(key);
        } finally {
            mLock.unlock();
        }
    }

    public boolean exists(String key) {
        return getOption(key) != null;
    }

    /**
     * Numbers are truncated by intValue, and strings must parse as whole numbers. A stored 1.0
     * returns 1, but the string "2.5" fails parseInt and returns 0. A missing or other-typed value
     * also returns 0, so 0 cannot be told apart from absent.
     */
    public int getInt(String key) {
        int value = 0;
        Object raw = getOption(key);
        if (raw instanceof Number) {
            value = ((Number)raw).intValue();
        } else if (raw instanceof String) {
            try {
                value = Integer.parseInt((String)raw);
            } catch (NumberFormatException ignored) {}
        }

        return value;
    }

    /**
     * Conversion, and the false fallback passed to it, are left to Util.getBoolean.
     */
    public boolean getBoolean(String key) {
        return Util.getBoolean(getOption(key), false);
    }

    /**
     * Same coercion as getInt but keeps fractions: the string "2.5" gives 2.5 here, while a
     * missing or unparsable value gives 0.
     */
    public double getDouble(String key) {
        double value = 0;
        Object raw = getOption(key);
        if (raw instanceof Number) {
            value = ((Number)raw).doubleValue();
        } else if (raw instanceof String) {
            try {
                value = Double.parseDouble((String) raw);
            } catch (NumberFormatException ignored) {}
        }

        return value;
    }

    /**
     * Same coercion using longValue and Long.parseLong, so the double 14400.0 gives 14400, and the
     * string "1e3" fails to parse and gives 0.
     */
    public long getLong(String key) {
        long value = 0;
        Object raw = getOption(key);
        if (raw instanceof Number) {
            value = ((Number)raw).longValue();
        } else if (raw instanceof String) {
            try {
                value = Long.parseLong((String) raw);
            } catch (NumberFormatException ignored) {}
        }

        return value;
    }

    /**
     * Returns null both when the key is absent and when it holds something other than a
     * JSONObject, because the failed cast is swallowed.
     */
    public JSONObject getJSONObject(String key) {
        JSONObject object = null;
        try {
            object = (JSONObject)getOption(key);
        } catch(ClassCastException ignored) { }
        return object;
    }

    /**
     * Returns null for an absent key and for any value that is not a JSONArray, since the failed
     * cast is swallowed.
     */
    public JSONArray getJSONArray(String key) {
        JSONArray array = null;
        try {
            array = (JSONArray)getOption(key);
        } catch(ClassCastException ignored) { }
        return array;
    }

    /**
     * Non-string values are rendered with toString. The default content_expiration, the int 43200,
     * comes back as "43200", while the double beacon_cache_expiration comes back as "14400.0";
     * null stays null.
     */
    public String getString(String key) {
        String value = null;
        Object raw = getOption(key);
        if (raw instanceof String) {
            value = (String)raw;
        } else if (raw != null) {
            value = raw.toString();
        }
        return value;
    }

    /**
     * Only a null result is replaced by the fallback; an empty string is returned as it is.
     */
    public String getString(String key, String defaultString) {
        String result = getString(key);
        return result != null ? result : defaultString;
    }

    /**
     * Returns a new top-level object rather than mOptions itself, so adding or removing keys on it
     * leaves the live options alone. It returns null only if building that object throws.
     */
    public JSONObject getAllOptions() {
        try {
            mLock.lock();
            return new JSONObject(mOptions);
        } catch (Exception e) {
            Logger.e(TAG, "options exception: " + e);
        } finally {
            mLock.unlock();
        }
        return null;
    }

    /**
     * Matching is a case-sensitive startsWith on the merged keys, so "beacon_" collects
     * beacon_timeout and beacon_threshold but none of the bt_ keys. A null prefix yields an empty
     * object.
     */
    protected JSONObject getOptionsWithPrefix(String prefix) {
        JSONObject result = new JSONObject();

        if (prefix != null) {
            try {
                mLock.lock();
                Iterator<String> keys = mOptions.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if(key.startsWith(prefix)) {
                        result.put(key, mOptions.get(key));
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "options exception: " + e);
            } finally {
                mLock.unlock();
            }
        }

        return result;
    }

    /**
     * Rebuilds the merged view from scratch; the putAll order sets precedence, with later layers
     * overwriting earlier ones. Example: default api_timeout 120.0, server 60 and application 30
     * give 30, and removing the application value gives 60. Callers must hold mLock.
     */
    private void recalculateOptions() {
        JSONObject newOptions = new JSONObject();
        newOptions.putAll(getDefaults());
        newOptions.putAll(mServerOptions);
        newOptions.putAll(mApplicationOptions);
        mOptions = newOptions;
    }

    /**
     * With no stored file, both layers are empty and only defaults apply. When a file exists, its
     * server and application sub-objects become the layers. The merged view is then rebuilt.
     */
    private void loadOptions() {
        JSONObject options = mFileStore.loadJSONObject(FILE, true);
        if (options != null) {
            mServerOptions = new JSONObject(options.getJSONObject(SERVER_OPTION_KEY));
            mApplicationOptions = new JSONObject(options.getJSONObject(APPLICATION_OPTION_KEY));
        } else {
            mServerOptions = new JSONObject();
            mApplicationOptions = new JSONObject();
        }
        recalculateOptions();
    }

    /**
     * Builds a fresh defaults object on each call, so nested defaults such as the content view
     * options and the threshold policy are new objects every rebuild. Numeric types vary: 3600 *
     * 12 is the int 43200, while 3600 * 4d and 30d * 60 are the doubles 14400.0 and 1800.0. This
     * matters only to getString, since the numeric getters coerce either type. Console logging,
     * log level, log size, debug_exceptions and debug_webview follow Util.isDebug().
     */
    private JSONObject getDefaults() {
        return new JSONObject().
                put(Options.OPTION_USE_LOCATION, true).
                put(Options.OPTION_USE_BEACONS, true).
                put(Options.OPTION_USE_CONTENT, true).
                put(OPTION_API_HOST, "live.api.example").
                put(OPTION_API_TIMEOUT, 120d).
                put(Options.OPTION_USER_STATUS, Swirl.UserStatus.UNKNOWN).
                put(OPTION_SCAN_MODE, 0).
                put(OPTION_SETTINGS_TIMEOUT, 10d).
                put(OPTION_MIN_OS_VERSION, 18).
                put(OPTION_LOGIN_AT_START, false).
                put(OPTION_LOGIN_AT_START_DELAY, 5.0d).
                put(OPTION_HIDE_CONTENT_AFTER, 300).
                put(OPTION_CONTENT_EXPIRATION, 3600 * 12).
                put(OPTION_CONTENT_SHOW_RETRY_INTERVAL, 1.0d).
                put(OPTION_USER_AGENT, "SwirlSDK/2.5.4 (22137r)").
                put(OPTION_CONTENT_VIEW_OPTIONS, new JSONObject().
                                put("mixed_content_mode", 0).
                                put("third_party_cookies", true).
                                put("debug_webview", Util.isDebug()).
                                put("use_hardware_acceleration", true).
                                put("scroll_enabled", false).
                                put("ready_timeout", 30).
                                put("ready_reload_max", 1).
                                put("loading", new JSONObject().
                                        put("spinner", true).
                                        put("button", true).
                                        put("button_text", "Cancel").
                                        put("button_tag", 104).
                                        put("delay", 2.5d).
                                        put("error_button_text", "Close").
                                        put("error_button_tag", 104).
                                        put("error_message", "No Network Connectivity"))).
                put(Options.OPTION_WEB_VIEW_OPTIONS, new JSONObject().
                        put("toolbar", "back,20,forward,*,action,*,refresh,*,done").
                        put("hook_tap", true)).
                put(Options.OPTION_LOGIN_DELAY, 30d * 60).
                put(Options.OPTION_LOG_CONSOLE, Util.isDebug()).
                put(Options.OPTION_LOG_LEVEL, Util.isDebug() ? Logger.LogLevel.DEBUG2.toInteger() : Logger.LogLevel.WARNING.toInteger()).
                put(Options.OPTION_LOG_NOTIFY, false).
                put(Options.OPTION_USE_PIPELINING, false).
                put(Options.OPTION_USE_KEEP_ALIVE, false).
                put(OPTION_LOG_MAX_FILES, 5).
                put(OPTION_LOG_MAX_SIZE, Util.isDebug() ? Util.mb(5) : Util.kb(100)).
                put(Options.OPTION_DEBUG_EXCEPTIONS, Util.isDebug()).
                put(Options.OPTION_DEBUG_DEVICE, false).
                put(Options.OPTION_DEBUG_EVENTS, false).
                put(Options.OPTION_PING_EVENT, "/mobile/log").
                put(Options.OPTION_PING_EVENT_BATCH, 64).
                put(Options.OPTION_PING_EVENT_BATCH_PER_SENDER, 8).
                put(Options.OPTION_PING_EVENT_BATCH_MAX_PENDING, 32).
                put(Options.OPTION_PING_EVENT_SENDER_DELAY, 30d).
                put(Options.OPTION_HANDLE_COOKIES, true).
                put(OPTION_WILL_EXIT_INTERVAL, 15d).
                put(Options.OPTION_EXIT_ON_BOOTLOCK, false).
                put(Options.OPTION_INVALIDATE_LOGIN_ON_START, true).
                put(Options.OPTION_USE_URL_CACHE, false).
                put(Options.OPTION_MEM_CACHE_SIZE, Util.mb(4)).
                put(Options.OPTION_DISK_CACHE_SIZE, Util.mb(50)).
                put(Options.OPTION_PING_LOCATION_THRESHOLD, 100.0).
                put(Options.OPTION_PING_LOCATION_BATCH, 64).
                put(Options.OPTION_PING_DEVICE_INFO, true).
                put(Options.OPTION_OPT_IN_TRACKING, TRACKING_ALWAYS).
                put(Options.OPTION_ALWAYS_UUID_LIST, "0C900860-7E44-9182-186D-5C49AD933F81").
                put(Options.OPTION_SERVICE_UUID_LIST, new JSONArray().put("180F").put("1805").put("FEEB").put("FEEA")).
                put(Options.OPTION_BEACON_REGION_SCAN_WINDOW, 0d).
                put(Options.OPTION_BEACON_SCAN_BATTERY_CUTOFF, 0d).
                put(Options.OPTION_BEACON_SCAN_RESTART_INTERVAL, 120).
                put(Options.OPTION_BEACON_PING_INTERVAL, 10d).
                put(Options.OPTION_BEACON_PING_EVENT_INTERVAL, 150d).
                put(Options.OPTION_BEACON_TIMEOUT, 30d).
                put(Options.OPTION_BEACON_TIMEOUT_BG, 150d).
                put(Options.OPTION_BEACON_MIN_REENTRY_INTERVAL, 10d).
                put(Options.OPTION_BEACON_THRESHOLD, 110).
                put(Options.OPTION_BEACON_MAX_PING_AGE, 20d).
                put(Options.OPTION_BEACON_USE_RSSI_FACTOR, false).
                put(Options.OPTION_BEACON_THRESHOLD_POLICY, new JSONObject().
                    put("foreground", new JSONObject().
                        put("policy", "average").
                        put("max_age", 3.0d).
                        put("min_sample", 3).
                        put("max_sample", 10).
                        put("scan_mode", 2).
                        put("report_delay", 0.0d).
                        put("report_limit", true).
                        put("scan_threshold", 0.5d)).
                    put("background", new JSONObject().
                        put("policy", "average").
                        put("max_age", 30.0d).
                        put("min_sample", 2).
                        put("max_sample", 3).
                        put("scan_mode", 0).
                        put("report_delay", 0.0d).
                        put("report_limit", true).
                        put("scan_threshold", 1.0d))).
                put(Options.OPTION_BEACON_CACHE_EXPIRATION, 3600 * 4d).
                put(Options.OPTION_BT_ENABLE_ALLOWED, true).
                put(Options.OPTION_BT_ENABLE_THRESHOLD, 3600.0).
                put(Options.OPTION_BT_ENABLE_THRESHOLD_USER_ONLY, true).
                put(Options.OPTION_BT_DISABLE_ALLOWED, true).
                put(Options.OPTION_BT_RETRY_ATTEMPTS, 5).
                put(Options.OPTION_BT_RETRY_INTERVAL, 1.0d).
                put(Options.OPTION_BT_FAIL_WINDOW, 4.0d).
                put(Options.OPTION_LOCATION_TIME_THRESHOLD, 90.0d).
                put(Options.OPTION_LOCATION_DISTANCE_THRESHOLD, 100.0).
                put(Options.OPTION_FOREGROUND_GPS_TIME, 0.0).
                put(Options.OPTION_FOREGROUND_GPS_LIMIT, 600.0).
                put(Options.OPTION_REGION_CACHE_EXPIRATION, 3600 * 2).
                put(Options.OPTION_FENCE_RADIUS_FACTOR, 0.85).
                put(Options.OPTION_ACTIVE_FENCE_RADIUS, 30).
                put(Options.OPTION_MANUAL_LOCATION, false).
                put(Options.OPTION_ROUNDED_COORDINATE_FORMAT, "%.0f").
                put(Options.OPTION_DWELL_WINDOW, 900.0).
                put(Options.OPTION_DWELL_THRESHOLD, 3600.0).
                put(Options.OPTION_REQUEST_DELAY, 3600.0).
                put(Options.OPTION_NOTIFICATION_DELAY, 30.0).
                put(Options.OPTION_NOTIFICATION_ENABLED, true).
                put(Options.OPTION_NOTIFICATION_IMAGE_TIMEOUT, 10.0d).
                put(Options.OPTION_MINIMIZE_ON_HIDE, true).
                put(Options.OPTION_MINIMIZED_PREFERRED, false).
                put("minimized_expand_text", "\u21bb");
    }
}
