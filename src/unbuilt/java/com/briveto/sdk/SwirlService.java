/*
 * Android service that hosts the SDK engine: a Platform plus beacon, content and region managers,
 * created in onCreate and rebuilt by stop. start stores the app key and options in
 * SharedPreferences, subscribes Swirl and the delegate proxy, fetches settings, then on the main
 * thread starts the enabled managers and schedules an active ping and an optional login. When the
 * system restarts the sticky service with a null intent, the stored key and options go back to
 * Swirl.onServiceRestart. The mInitialized flag guards start, stop and setOptions.
 */
package com.briveto.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class SwirlService extends Service {
    private static final String TAG = "SwirlService";

    /**
     * onStartCommand compares the intent action with these two strings to send notification
     * dismiss and open intents to the Platform.
     */
    protected static final String ACTION_NOTIF_DISMISS = "com.briveto.sdk.action.ACTION_NOTIF_DISMISS";
    protected static final String ACTION_NOTIF_OPEN = "com.briveto.sdk.action.ACTION_NOTIF_OPEN";
    protected static final String EXTRA_NOTIF_ID = "com.briveto.sdk.extra.EXTRA_NOTIF_ID";
    protected static final String EXTRA_NOTIF_TAG = "com.briveto.sdk.extra.EXTRA_NOTIF_TAG";
    protected static final String EXTRA_NOTIF_IMPRESSION_ID = "com.briveto.sdk.extra.EXTRA_NOTIF_IMPRESSION_ID";
    protected static final String EXTRA_NOTIF_CONTENT = "com.briveto.sdk.extra.EXTRA_NOTIF_CONTENT";
    protected static final String EXTRA_NOTIF_REASON = "com.briveto.sdk.extra.EXTRA_NOTIF_REASON";

    /**
     * The app key and options are written under these names by start and read back on a sticky
     * restart.
     */
    private static final String SHARED_PREF = "swirl";
    private static final String SHARED_PREF_OPTIONS = "options";
    private static final String SHARED_PREF_APP_KEY = "app_key";

    /**
     * Set by start and cleared by stop; while it is false, setOptions ignores its input.
     */
    private boolean mInitialized;
    private Binder mBinder;
    private Platform mPlatform;
    private BeaconManager mBeaconManager;
    private ContentManager mContentManager;
    private RegionManager mRegionManager;
    private WebView mWebView;
    private SharedPreferences mSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // OS is initialised with this service before OS.start, and initOS can be overridden.
        initOS();
        OS.start();
        // Must be loaded here, because a null-intent restart reads these preferences in
        // onStartCommand.
        mSharedPreferences = getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        mBinder = new SwirlBinder();
        // Each component receives the service; stop replaces all four with new instances.
        mPlatform = newPlatform(this);
        mBeaconManager = newBeaconManager(this);
        mContentManager = newContentManager(this);
        mRegionManager = newRegionManager(this);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent marks a system restart; if nothing was saved, the defaults "" and "{}" are
        // used, and a parse error is only logged.
        if (intent == null) {
            Logger.v(TAG, "Service restarted (%d)", hashCode());

            try {
                final String appKey = mSharedPreferences.getString(SHARED_PREF_APP_KEY, "");
                final String optionsStr = mSharedPreferences.getString(SHARED_PREF_OPTIONS, "{}");
                final JSONObject options = JSONObject.fromString(optionsStr);
                Swirl.getInstance().onServiceRestart(appKey, options.asMap());
            } catch (JSONException e) {
                Logger.e(TAG, "JSONException when parsing options");
            }
        }
        // A null intent becomes "", which matches neither action, so a restart does no
        // notification handling.
        final String intentAction = intent != null ? intent.getAction() : "";
        if (ACTION_NOTIF_DISMISS.equals(intentAction)) {
            if (getPlatform() != null) {
                getPlatform().onNotificationDismiss(intent);
            }
        } else if (ACTION_NOTIF_OPEN.equals(intentAction)) {
            if (getPlatform() != null) {
                getPlatform().onNotificationOpen(intent);
            }
        }
        // START_STICKY asks Android to recreate the service after it is killed, and the recreated
        // service receives the null intent handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.v(TAG, "onDestroy (%d)", hashCode());
        // stop does nothing unless the engine was started; OS.stop runs afterwards in both cases.
        stop(false);
        OS.stop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Created in onCreate; bound clients call SwirlBinder.getService to reach this instance.
        return mBinder;
    }


    public void start(final String key, Map<String, Object> options) {
        // A second start while running is ignored; stop must run first before different key or
        // options take effect.
        if (!mInitialized) {
            mInitialized = true;
            JSONObject jsonOptions = new JSONObject(options);
            mSharedPreferences.edit()
                    .putString(SHARED_PREF_APP_KEY, key)
                    .putString(SHARED_PREF_OPTIONS, jsonOptions.toString())
                    .apply();

            Swirl.getInstance().setContentAllowed(true);
            getPlatform().start(key);
            Logger.v(TAG, "SWIRL: start key=%s options=%s", key, jsonOptions);
            // Both subscribers receive events on the main handler; the proxy also gets the extra
            // short argument 2.
            getPlatform().getDelegates().subscribe(Swirl.getInstance(), getPlatform().getMainHandler());
            if (getDelegateProxy() != null)
                getPlatform().getDelegates().subscribe(getDelegateProxy(), getPlatform().getMainHandler(), (short) 2);

            // Generate a user key if none is set
            if (jsonOptions.get("user_key") == null) {
                // A random UUID is added only when neither the incoming options nor the stored
                // options have a user_key.
                if (getOptions().getString("user_key") == null)
                    jsonOptions.put("user_key", UUID.randomUUID().toString());
            }

            // Called after mInitialized becomes true, so setOptions does not ignore it.
            setOptions(jsonOptions);

            getPlatform().settings(new Platform.OnJSONCompletionListener() {
                @Override
                public void onComplete(JSONObject settings) {
                    // Settings complete on whatever thread the platform uses, so the startup steps
                    // are moved to the main thread.
                    getPlatform().dispatchMain(new Runnable() {
                        @Override
                        public void run() {
                            final Options options = getOptions();

                            // When use_boot_receiver is absent, enabled stays null, which makes
                            // updateEnabledSetting reset the receiver to its manifest default;
                            // true or false sets the state explicitly.
                            Boolean enabled = null;
                            if (options.exists("use_boot_receiver"))
                                enabled = options.getBoolean("use_boot_receiver");
                            Receiver.updateEnabledSetting(getApplicationContext(), enabled);

                            int minOsVersion = options.getInt("min_os_version");
                            // For example, min_os_version 21 on API 19 stops the engine, so no
                            // manager starts and no StartEvent is published.
                            if (Build.VERSION.SDK_INT < minOsVersion) {
                                Logger.i(TAG, "Not starting, app only enabled for Android API " + minOsVersion + "+");
                                stop(false);
                            } else {
                                if (options.getBoolean("use_content"))
                                    getContentManager().start();
                                if (options.getBoolean("use_location"))
                                    getRegionManager().start();
                                if (options.getBoolean("use_beacons"))
                                    getBeaconManager().start();

                                // Captured before the StartEvent is published; the login delay is
                                // counted from this moment.
                                double startTime = Util.currentTime();
                                getPlatform().getDelegates().publish(new Platform.Events.StartEvent());

                                double loginDelay = options.getDouble("login_at_start_delay");
                                // dispatch receives an absolute time, not a delay: a start of
                                // 1000.0 plus a delay of 5.0 gives 1005.0.
                                double loginSystemTime = startTime + loginDelay;
                                getPlatform().dispatch(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ping active state, initially
                                        getPlatform().pingActive();

                                        // pingActive always runs at the scheduled time; login
                                        // follows only when login_at_start is set.
                                        if (options.getBoolean("login_at_start")) {
                                            getPlatform().login();
                                        }
                                    }
                                }, loginSystemTime);
                            }
                        }
                    });
                }
            });
        }
    }


    public void stop(boolean isDisconnect) {
        // Does nothing if not started; of the two subscribers, only the proxy is unsubscribed
        // here.
        if (mInitialized) {
            Logger.v(TAG, "stopping...reset=%b", isDisconnect);
            mInitialized = false;

            if (getDelegateProxy() != null)
                getPlatform().getDelegates().unsubscribe(getDelegateProxy());

            // The managers stop before the platform, and each receives the isDisconnect flag.
            getBeaconManager().stop(isDisconnect);
            getRegionManager().stop(isDisconnect);
            getContentManager().stop(isDisconnect);
            getPlatform().stop(isDisconnect);

            // New instances replace the stopped ones, so a later start works on new objects rather
            // than stopped ones.
            mPlatform = newPlatform(this);
            mBeaconManager = newBeaconManager(this);
            mContentManager = newContentManager(this);
            mRegionManager = newRegionManager(this);

            Logger.flush();
        }
    }

    protected Platform getPlatform() {
        return mPlatform;
    }

    protected Delegates getDelegates() {
        // Both accessors go through the current platform, which changes after stop, so callers
        // should not cache the result.
        return getPlatform().getDelegates();
    }

    protected Options getOptions() {
        return getPlatform().getOptions();
    }

    protected BeaconManager getBeaconManager() {
        return mBeaconManager;
    }

    protected RegionManager getRegionManager() {
        return mRegionManager;
    }

    protected ContentManager getContentManager() {
        return mContentManager;
    }

    protected WebView getWebView() {
        return mWebView;
    }


    protected SwirlDelegateProxy getDelegateProxy() {
        // The proxy belongs to the Swirl singleton and may be null, so callers check it first.
        return Swirl.getInstance().getDelegateProxy();
    }


    protected boolean isInitialized() {
        return mInitialized;
    }

    private Platform newPlatform(SwirlService service) {
        return new Platform(service);
    }

    private BeaconManager newBeaconManager(SwirlService service) {
        return new BeaconManager(service);
    }

    private RegionManager newRegionManager(SwirlService service) {
        return new RegionManager(service);
    }

    private ContentManager newContentManager(SwirlService service) {
        return new ContentManager(service);
    }


    /**
     * For example, {"_debug": true, "user_key": "abc"} stores only user_key; nothing is stored
     * while the engine is not initialised.
     */
    protected void setOptions(JSONObject jsonOptions) {
        if (isInitialized()) {
            Logger.v(TAG, "setOptions: %s", jsonOptions);
            JSONObject opts = new JSONObject();

            if (jsonOptions != null) {
                for (Map.Entry<String, Object> e : jsonOptions.entrySet()) {
                    // keys starting with '_' are not stored
                    if (e.getKey().charAt(0) != '_')
                        opts.put(e.getKey(), e.getValue());
                }
            }

            String userKey = opts.getString("user_key");
            // A non-empty key that differs from the stored one invalidates the login before the
            // new options are committed.
            if (userKey != null && userKey.length() > 0 && !userKey.equals(getPlatform().getOptions().getString("user_key"))) {
                Logger.v(TAG, "changing user key to (%s)", userKey);
                getPlatform().invalidateLogin();
            }

            // The filtered options are written and committed to the platform's Options.
            getPlatform().getOptions().setOptions(opts).commit();
        }
    }

    protected void setWebView(WebView webView) {
        mWebView = webView;
    }

    /**
     * Protected, so a subclass can change how OS is initialised; onCreate calls it before
     * OS.start.
     */
    protected void initOS() {
        OS.init(this);
    }

    /**
     * Non-static inner class, so getService returns the service that created the binder.
     */
    class SwirlBinder extends Binder {
        public SwirlService getService() {
            return SwirlService.this;
        }
    }
}
