/*
 * Provides a process-wide singleton that starts and binds a background SwirlService, forwards API
 * calls to it, and decides when pushed content is shown full screen or as a minimized icon view.
 * Calls made before the binding arrives are wrapped in Runnables and queued;
 * SwirlServiceConnection publishes the service and then drains that queue in order. Read-only
 * getters cache their last value, so they still answer while disconnected. Content requests from
 * received content, notification taps and minimized-view taps collect in a pending context map,
 * which becomes a query string handed to a WebView engine once that engine is ready. An inner
 * ActivityTracker follows activity lifecycle callbacks to track the current activity and to
 * publish foreground and background events.
 */
package com.briveto.sdk;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Callers get the shared instance from getInstance(). start() must run first, because several
 * entry points read state it sets: the context, the delegate proxy and the activity tracker.
 */
public class Swirl {

    private static final String TAG = "Swirl";

    /**
     * Network status.
     */
    public enum NetworkStatus {
        NONE,
        WIFI,
        WWAN
    }

    /**
     * Configuration status for bluetooth, location, etc.
     */
    public enum ConfigStatus {
        /**
         * Each constant carries the lowercase string used by toString() and fromString(), so
         * renaming a constant does not change its string form.
         */
        UNKNOWN ("unknown"),
        OK ("ok"),
        DENIED ("denied"),
        ERROR ("error"),
        NOT_CAPABLE ("not_capable");

        private final String str;

        ConfigStatus(String str) {
            this.str = str;
        }

        @Override
        public String toString() {
            return str;
        }

        /** Return config status from string.
         *
         * @param str status string.
         *
         * @return config status or null if status string not recognized. */
        public static ConfigStatus fromString(String str) {
            // Compares str with each constant's string form in declaration order. For example
            // "denied" yields DENIED, while null, "DENIED" (the case differs) or any unknown text
            // yields null.
            if (str != null) {
                final ConfigStatus[] values = values();
                for (ConfigStatus status : values) {
                    if (status.toString().equals(str)) {
                        return status;
                    }
                }
            }
            return null;
        }

    }

    /**
     * User status.
     */
    public enum UserStatus {
        /**
         * These strings are what userStatus() matches against the user_status option.
         */
        UNKNOWN ("unknown"),
        OK ("ok"),
        DEFERRED ("deferred"),
        DENIED_CONTENT ("denied_content"),
        DENIED ("denied");

        private final String str;

        UserStatus(String str) {
            this.str = str;
        }

        @Override
        public String toString() {
            return str;
        }

        /** Return user status from string.
         *
         * @param str user status string.
         *
         * @return user status or null if status string not recognized. */
        public static UserStatus fromString(String str) {
            // Same exact, case-sensitive search as ConfigStatus.fromString(). For example
            // "denied_content" yields DENIED_CONTENT, and an unknown or null string yields null.
            if (str != null) {
                final UserStatus[] values = values();
                for (UserStatus status : values) {
                    if (status.toString().equals(str)) {
                        return status;
                    }
                }
            }
            return null;
        }

    }

    /**
     * Beacon scan mode.
     *
     * @see Swirl#start(android.app.Application, String, java.util.Map, SwirlDelegate)
     */
    public static final int SCAN_MODE_BEACON_REGION = 0;

    /**
     * Beacon scan mode.
     *
     * @see Swirl#start(android.app.Application, String, java.util.Map, SwirlDelegate)
     */
    public static final int SCAN_MODE_AUTHORIZED = 1;

    /**
     * Beacon scan mode.
     *
     * @see Swirl#start(android.app.Application, String, java.util.Map, SwirlDelegate)
     */
    public static final int SCAN_MODE_NOT_DETERMINED = 2;

    /**
     * Beacon scan mode.
     *
     * @see Swirl#start(android.app.Application, String, java.util.Map, SwirlDelegate)
     */
    public static final int SCAN_MODE_ALWAYS = 3;

    /**
     * User information key.
     *
     * @see Swirl#userInfo
     * @see Swirl#setUserInfo(java.util.Map)
     */
    public static final String USER_INFO_BIRTHDAY = "birthday";

    /**
     * User information key.
     *
     * @see Swirl#userInfo
     * @see Swirl#setUserInfo(java.util.Map)
     */
    public static final String USER_INFO_GENDER = "gender";

    /**
     * Beacon scan mode option key.
     *
     * @see Swirl#start(android.app.Application, String, java.util.Map, SwirlDelegate)
     */
    public static final String OPTION_SCAN_MODE = "scan_mode";

    /**
     * Minimized icon view background color.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_BACKGROUND_COLOR = "minimized_background_color";

    /**
     * Minimized icon view expand text.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_EXPAND_TEXT = "minimized_expand_text";

    /**
     * Minimized icon view expand image.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_EXPAND_IMAGE = "minimized_expand_image";

    /**
     * Minimized icon view image.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_IMAGE = "minimized_image";

    /**
     * Minimized icon view label text.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_LABEL_TEXT = "minimized_label_text";

    /**
     * Minimized icon view label text color.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_LABEL_TEXT_COLOR = "minimized_label_text_color";

    /**
     * Minimized icon view view index.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_INDEX = "minimized_index";

    /**
     * Minimized icon view layout params.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_LAYOUT_PARAMS = "minimized_layout_params";

    /**
     * Minimized icon view parent.
     *
     * <p>Expected type {@link ViewGroup}. Not used when value is null.
     *
     * @see Swirl#setMinimizedAllowed(boolean, android.app.Activity, java.util.Map)
     */
    public static final String MINIMIZED_PARENT = "minimized_parent";

    /**
     * Created lazily by getInstance(). Because that method is synchronized, only one instance is
     * built even if it is first called from several threads.
     */
    private static Swirl sInstance;

    /** Obtain singleton instance. */
    public synchronized static Swirl getInstance() {
        if (sInstance == null) {
            sInstance = new Swirl();
        }

        return sInstance;
    }

    /**
     * Resolved once at class load from this class's own package.
     */
    protected final static String PACKAGE = Swirl.class.getPackage().getName();

    /**
     * The service class that start() starts and binds. It is a mutable protected static, so a
     * subclass can point start() at another service before the first start.
     */
    protected static Class<?> SERVICE_CLASS = SwirlService.class;

    /**
     * Protected, so instances come from getInstance() or a subclass. Nothing is set up here;
     * start() initializes the state.
     */
    protected Swirl() {

    }

    //
    // Platform and Components
    //

    private SwirlDelegateProxy mDelegateProxy;
    /**
     * Read and written only through getService() and setService() under mServiceLock. Null means
     * not connected, which is exactly what isConnected() tests.
     */
    private SwirlService mSwirlService;
    /**
     * Deferred calls made while disconnected. onServiceConnected drains them once, in insertion
     * order. Most entries re-invoke the same method, which then takes its connected branch.
     */
    Queue<Runnable> mRunnableQueue = new LinkedList<Runnable>();
    /**
     * The Application passed to start(). Intents started from it need FLAG_ACTIVITY_NEW_TASK
     * because it is not an Activity.
     */
    private Context mContext;
    private Application mApplication;
    private ActivityTracker mActivityTracker;
    /**
     * Makes repeated start() calls return early. Only the public stop() clears it, so the SDK can
     * be started again after a stop.
     */
    private boolean mStarted = false;
    /**
     * Identity of the newest start() still waiting for the binding. Queued start runnables compare
     * against it so only the newest one runs, and onServiceRestart() does nothing while it is
     * non-null.
     */
    Object mStartWaitingForServiceToken;

    /**
     * Builds a new Platform for the given context on each call; protected so a subclass can supply
     * its own.
     */
    protected Platform getPlatformInstance(Context context) {
        return new Platform(context);
    }

    //
    // Service connection
    //

    class SwirlServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder iService) {
            // Casts the binder to SwirlService.SwirlBinder, so this works only with the binder
            // that service returns in-process.
            final SwirlService service = ((SwirlService.SwirlBinder) iService).getService();
            // The service is published before the queue is drained. Queued Runnables therefore see
            // isConnected() as true and run their connected branch instead of re-queueing
            // themselves.
            setService(service);

            for (Iterator<Runnable> iter = mRunnableQueue.iterator(); iter.hasNext(); ) {
                final Runnable runnable = iter.next();
                // An exception from one deferred call is swallowed so the remaining calls still
                // run. Each entry is removed after it runs, so it never runs twice.
                try {
                    runnable.run();
                } catch (Exception ex) {
                    // do nothing instead of crash
                }
                iter.remove();
            }

            // The delegate hears of the connection only after every deferred call has been
            // replayed.
            if (getDelegateProxy() != null) {
                getDelegateProxy().onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the service turns isConnected() false. Later calls queue again, and the
            // cached getters keep returning their last values.
            setService(null);
            if (getDelegateProxy() != null) {
                getDelegateProxy().onDisconnected();
            }
        }
    }

    /**
     * A private monitor that guards only the service field. It is separate from the instance
     * monitor used by the synchronized methods.
     */
    private Object mServiceLock = new Object();
    private SwirlServiceConnection mServiceConnection = new SwirlServiceConnection();

    /**
     * <p>Indicates connection to {@link SwirlService} is established.
     *
     * @return true if connected.
     */
    public boolean isConnected() {
        // Reflects only the binding. The service may still be uninitialized, which most callers
        // check separately with isInitialized().
        return getService() != null;
    }

    /**
     * <p>Start the SDK.
     *
     * <p>After calling <code>start()</code> the {@link Swirl} service will be asynchronously
     * started and presented with the specified options. Specified delegate methods will begin to
     * be called back as events occur.
     *
     * <p>Note <code>start()</code> may be called safely during standard initialization process
     * (for example <code>Activity.onCreate()</code>), multiple calls with be ignored.
     *
     * <p>To shutdown the SDK call {@link Swirl#stop()}.
     *
     * <p>When starting the following keys may be specified in <code>options</code>:
     * <ul>
     * <li><code>main_activity</code>: An {@link Activity} in which the Swirl minimized bar and main
     * content web view may be displayed.</li>
     * <li>{@link Swirl#OPTION_SCAN_MODE}: Set the beacon scan mode.</li>
     * </ul>
     *
     * @param application calling Android {@link android.app.Application}.
     * @param options start options map or null.
     * @param delegate Swirl callback delegate.
     */
    public synchronized void start(Application application, String applicationKey,
        final Map<String, Object> options, SwirlDelegate delegate) {

        // Below API 18 the method returns before setting mStarted, so on such devices every call
        // ends here.
        if (android.os.Build.VERSION.SDK_INT < 18) {
            Logger.i(TAG, "Requires Android API 18+");
            return;
        }
        if (mStarted) return;

        mStarted = true;
        mApplication = application;
        mContext = application;

        // A new proxy wraps the delegate on each effective start; the service connection callbacks
        // notify it.
        mDelegateProxy = new SwirlDelegateProxy(delegate);

        Activity mainActivity = null;
        if (options != null) {
            // The value must be an Activity, or this cast throws. The entry is removed from the
            // caller's map, so the map later passed to the service lacks main_activity.
            mainActivity = (Activity) options.get("main_activity");
            if (mainActivity != null) {
                options.remove("main_activity");
            }
        }

        // The tracker is registered only once per instance; a start() after stop() reuses the
        // existing one.
        if (mActivityTracker == null) {
            mActivityTracker = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(mActivityTracker);
            if (mainActivity != null) {
                // Lifecycle callbacks report only future events. An activity already resumed when
                // start() runs is therefore fed in by hand, so it is counted as resumed and
                // becomes the current activity.
                mActivityTracker.onStartInResume(mainActivity);
            }

        }

        if (!isConnected()) {
            // Each disconnected start stores a fresh token. If start() runs twice before binding
            // (with a stop() in between), only the last queued start reaches the service.
            Object withToken = new Object();
            mStartWaitingForServiceToken = withToken;

            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    // Only start if no newer start is waiting for the service
                    if (withToken == mStartWaitingForServiceToken) {
                        // The token is cleared before starting, so onServiceRestart() may act
                        // again afterwards.
                        mStartWaitingForServiceToken = null;
                        getService().start(applicationKey, options);
                    }
                }
            });

            // startService() keeps the service running apart from the binding. bindService() with
            // BIND_AUTO_CREATE creates it if needed and delivers the binder to mServiceConnection.
            final Intent intent = new Intent(application, SERVICE_CLASS);

            application.startService(intent);
            application.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            getService().start(applicationKey, options);
        }

        // Send enter foreground for the supplied main activity
        if (mainActivity != null) {
            // This publishes only if the service is already connected and initialized. While the
            // first binding is still pending, it publishes nothing.
            mActivityTracker.sendEnterForeground();
        }
    }

    /**
     * Restarts the service with the given key and options, but only when no start() is waiting for
     * the binding, so it cannot overtake that queued start. Without a service it does nothing.
     */
    synchronized void onServiceRestart(String applicationKey, final Map<String, Object> options) {
        if (mStartWaitingForServiceToken == null) {
            if (getService() != null) {
                getService().start(applicationKey, options);
            }
        }
    }

    /**
     * Registers an extra delegate with the platform's delegate registry, delivered on the main
     * handler. Before binding the call is queued and replayed. When connected but the service is
     * not initialized, the delegate is dropped without notice.
     */
    final void addDelegate(final SwirlDelegate delegate) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    addDelegate(delegate);
                }
            });
        } else {
            // Service already running and initialized, subscribe immediately
            if (getService().isInitialized()) {
                getPlatform().getDelegates().subscribe(
                    new SwirlDelegateProxy(delegate),
                    getPlatform().getMainHandler(),
                    (short) 2);
            }
        }
    }

    /**
     * Shutdown the SDK.
     *
     * <p>After calling <code>stop()</code> the {@link Swirl} service will be asynchronously
     * stopped.
     */
    public void stop() {
        // mStarted is cleared so start() may run again; the shutdown itself is stop(false).
        mStarted = false;
        stop(false);
    }

    /**
     * Disables automatic content and drops the pending content context and the remembered
     * background notification. It then closes all content and stops the service with the reset
     * flag, deferring both through the queue when not yet connected.
     */
    protected synchronized void stop(final boolean reset) {
        mContentAllowed = false;
        mContentPendingContext = null;
        mContentBGNotificationOpened = null;
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    hideContent(true);
                    getService().stop(reset);
                }
            });
        } else {
            hideContent(true);
            getService().stop(reset);
        }
    }

    protected SwirlDelegateProxy getDelegateProxy() {
        return mDelegateProxy;
    }

    /**
     * Null until start() has created the proxy.
     */
    protected SwirlDelegate getDelegate() {
        if (mDelegateProxy != null) {
            return mDelegateProxy.getDelegate();
        }
        return null;
    }

    private Beacon mCacheClosest;

    /**
     * Uses the same caching pattern as the public getters. When connected it refreshes
     * mCacheClosest, which is null if the service is uninitialized or has no beacon manager. When
     * disconnected it returns the last value.
     */
    private Beacon closestBeacon() {
        if (isConnected()) {
            Beacon closest = null;
            if (getService().isInitialized()) {
                final BeaconManager beaconManager = getService().getBeaconManager();
                if (beaconManager != null) {
                    closest = beaconManager.getClosest();
                }
            }
            mCacheClosest = closest;
        }

        return mCacheClosest;
    }

    /**
     * Indicates beacon scanning active.
     *
     * @return true if currently scanning.
     */
    public boolean scanning() {
        // True only when connected, initialized and the beacon manager reports scanning. Unlike
        // the other getters it keeps no cache, so it reads false while disconnected.
        if (isConnected()) {
            if (getService().isInitialized()) {
                final BeaconManager beaconManager = getService().getBeaconManager();
                if (beaconManager != null) {
                    if (beaconManager.scanning()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private Location mCacheLocation;

    /**
     * Location.
     *
     * @return location or null if unavailable.
     */
    public Location location() {
        // The platform's Location is copied with the Location copy constructor, so callers cannot
        // alter the platform's object. The copy is cached for use while disconnected, and becomes
        // null if the service is uninitialized.
        if (isConnected()) {
            Location location = null;
            if (getService().isInitialized()) {
                location = getPlatform().getLocation();
                if (location != null) {
                    location = new Location(location);
                }
            }
            mCacheLocation = location;
        }

        return mCacheLocation;
    }

    private ConfigStatus mCacheLocationStatus = ConfigStatus.UNKNOWN;

    /**
     * <p><code>locationStatus()</code> returns the current status of location services.
     *
     * @return location status.
     */
    public ConfigStatus locationStatus() {
        // Starts at UNKNOWN. When connected it is refreshed from the region manager, falling back
        // to UNKNOWN when the service is uninitialized or has no region manager. The last value is
        // kept while disconnected.
        if (isConnected()) {
            ConfigStatus status = ConfigStatus.UNKNOWN;
            if (getService().isInitialized()) {
                final RegionManager regionManager = getService().getRegionManager();
                if (regionManager != null) {
                    status = regionManager.getLocationStatus();
                }
            }
            mCacheLocationStatus = status;
        }

        return mCacheLocationStatus;
    }

    private ConfigStatus mCacheBluetoothStatus = ConfigStatus.UNKNOWN;

    /**
     * <p><code>bluetoothStatus()</code> returns the current status of bluetooth
     * functionality.
     *
     * @return bluetooth status.
     */
    public ConfigStatus bluetoothStatus() {
        // Same rules as locationStatus(), but the value comes from the beacon manager's bluetooth
        // status.
        if (isConnected()) {
            ConfigStatus status = ConfigStatus.UNKNOWN;
            if (getService().isInitialized()) {
                final BeaconManager beaconManager = getService().getBeaconManager();
                if (beaconManager != null) {
                    status = beaconManager.getBluetoothStatus();
                }
            }
            mCacheBluetoothStatus = status;
        }

        return mCacheBluetoothStatus;
    }

    private NetworkStatus mCacheNetworkStatus = NetworkStatus.NONE;

    /**
     * <p><code>networkStatus()</code> returns the current network connectivity status.
     *
     * @return network status.
     */
    public NetworkStatus networkStatus() {
        // NONE is both the initial value and the fallback while the service is uninitialized, so
        // NONE does not always mean there is no connectivity.
        if (isConnected()) {
            NetworkStatus networkStatus = NetworkStatus.NONE;
            if (getService().isInitialized()) {
                networkStatus = getPlatform().getNetworkStatus();
            }
            mCacheNetworkStatus = networkStatus;
        }

        return mCacheNetworkStatus;
    }

    private UserStatus mCacheUserStatus = UserStatus.UNKNOWN;

    /**
     * <p><code>userStatus()</code> returns the current status of the user.
     *
     * @return user status.
     *
     * @see Swirl#userInfo()
     * @see Swirl#setUserStatus(UserStatus)
     */
    public UserStatus userStatus() {
        // Parses the user_status option with UserStatus.fromString(), so a missing or unrecognized
        // string caches null rather than UNKNOWN. UNKNOWN is cached only when the service is
        // uninitialized or has no options.
        if (isConnected()) {
            UserStatus status = UserStatus.UNKNOWN;
            if (getService().isInitialized()) {
                final Options options = getOptions();
                if (options != null) {
                    status = UserStatus.fromString(options.getString("user_status"));
                }
            }
            mCacheUserStatus = status;
        }

        return mCacheUserStatus;
    }

    private Map<String, Object> mCacheUserInfo;

    /**
     * <p><code>userInfo()</code> returns current user information.
     *
     * @return user information.
     *
     * @see Swirl#setUserInfo(java.util.Map)
     */
    public Map<String, Object> userInfo() {
        // Converts the user_info option to a map with asMap(). The result is null when the option
        // is absent, when the service is uninitialized, or when it has never connected.
        if (isConnected()) {
            Map<String, Object> info = null;
            if (getService().isInitialized()) {
                final Options options = getOptions();
                if (options != null) {
                    final JSONObject userInfo = options.getJSONObject("user_info");
                    if (userInfo != null) {
                        info = userInfo.asMap();
                    }
                }
            }
            mCacheUserInfo = info;
        }

        return mCacheUserInfo;
    }

    /**
    * <p><code>version()</code> returns the Swirl SDK version string.
    *
    * @return version string.
    */
    public String version() {
        // A fixed string that does not depend on the service or its connection.
        return "2.5.4 (22137r)";
    }

    //
    // properties
    //

    private JSONObject mCacheOptions;

    /**
     * A snapshot of all service options, cached like the public getters. getOption() reads through
     * it, so getOption() keeps answering from the cache while disconnected.
     */
    protected JSONObject options() {
        if (isConnected()) {
            JSONObject options = null;
            if (getService().isInitialized()) {
                final Options serviceOptions = getOptions();
                if (serviceOptions != null) {
                    options = serviceOptions.getAllOptions();
                }
            }

            mCacheOptions = options;
        }

        return mCacheOptions;
    }

    /**
     * Returns an option value as currently set in options.
     *
     * @param option the option key.
     * @return option value or null.
     *
     * @see Swirl#options()
     */
    public Object getOption(String option) {
        final JSONObject options = options();
        // Returns null both for a missing key and when no options snapshot exists.
        return options != null ? options.get(option) : null;
    }

    /**
     * Set any number of built-in options, along with custom options.
     *
     * @param options options map, may include both built-in and custom values.
     *
     * @see Swirl#options()
     * @see Swirl#getOption(java.lang.String)
     */
    public void setOptions(final Map<String, Object> options) {
        // Queued while disconnected. Once connected it is applied only if the service is
        // initialized and otherwise dropped. The map is wrapped in the SDK's JSONObject before it
        // reaches the service.
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    setOptions(options);
                }
            });
        } else {
            if (getService().isInitialized()) {
                getService().setOptions(new JSONObject(options));
            }
        }
    }

    /**
     * Store a new location.
     *
     * @param location location to store using {@link Location} object.
     */
    public void setLocation(final Location location) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    setLocation(location);
                }
            });
        } else {
            if (getService().isInitialized()) {
                // The location must be non-null, since the copy constructor reads it. Storing a
                // copy means later changes by the caller do not reach the platform.
                getPlatform().setLocation(new Location(location));
            }
        }
    }

    protected void setUserStatus(String status) {
        // An unrecognized string becomes null and is passed on to the public setter as is.
        setUserStatus(UserStatus.fromString(status));
    }

    /**
     * <p>Update the user status.
     *
     * @param status status to set.
     *
     * @see Swirl#userInfo()
     * @see Swirl#userStatus()
     */
    public void setUserStatus(final UserStatus status) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    setUserStatus(status);
                }
            });
        } else {
            if (getService().isInitialized()) {
                getPlatform().setUserStatus(status);
                // The minimized view is rebuilt after storing the status, because DENIED and
                // DENIED_CONTENT suppress it while other statuses may allow it again.
                updateMinimized(true);
            }
        }
    }

    /**
     * <p>Update the user information.
     *
     * @param userInfo user information to set.
     *
     * @see Swirl#userInfo()
     * @see Swirl#userStatus()
     */
    public void setUserInfo(final Map<String, Object> userInfo) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    setUserInfo(userInfo);
                }
            });
        } else {
            if (getService().isInitialized()) {
                // Follows the same queue-then-apply rule as setOptions(); the map is handed to the
                // platform as given.
                getPlatform().setUserInfo(userInfo);
            }
        }
    }

    //
    // content
    //

    private boolean mContentAllowed;
    /**
     * Set when an engine was built before a valid login; onLogin() then loads the engine URL and
     * clears the flag.
     */
    private boolean mContentLoadAfterLogin;
    /**
     * Impression id of a notification opened while in background. onReceiveContent() uses it once
     * to skip the matching content event.
     */
    private String mContentBGNotificationOpened;
    /**
     * Content context (reason, impression_id, location and so on) waiting for
     * finishContentContext() to turn it into a query string. Null means there is nothing to
     * dispatch.
     */
    private JSONObject mContentPendingContext;
    /**
     * The minimized view currently shown, or null. hideMinimized() and onMinimizedDetached() clear
     * it.
     */
    private MinimizedView mContentMinimized;
    private boolean mContentMinimizedAllowed;
    /**
     * The caller's minimized options. MINIMIZED_PARENT is held here as a WeakReference to a
     * ViewGroup.
     */
    private Map<String, Object> mContentMinimizedOptions;
    /**
     * The activity passed to setMinimizedAllowed(). The minimized view is shown only while this is
     * also the current activity.
     */
    private WeakReference<Activity> mContentMinimizedParentActivity = new WeakReference<Activity>(null);

    /**
     * The last resumed activity according to ActivityTracker, cleared when that activity pauses.
     * It is held weakly so the SDK does not keep it alive.
     */
    WeakReference<Activity> mCurrentActivity = new WeakReference<Activity>(null);

    /**
     * Allow or disallow automatically showing content.
     *
     * @param allowed allow showing content automatically or not.
     */
    protected void setContentAllowed(boolean allowed) {
        // Only sets the flag. Unlike showContentAutomatically(), it does not dispatch pending
        // content.
        mContentAllowed = allowed;
    }

    /**
     * Sends device options to the platform. complete runs when the response's error code is 0 and
     * failed runs otherwise. When connected but uninitialized, failed runs at once; when
     * disconnected, the whole call is queued. Either callback may be null, and exceptions they
     * throw are logged, not rethrown.
     */
    protected void setDeviceOptions(final Map<String, Object> options, final Runnable complete,
                final Runnable failed) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    setDeviceOptions(options, complete, failed);
                }
            });
        } else if (getService().isInitialized()) {
            Logger.v(TAG, "setDeviceOptions %s", options);

            getPlatform().setDeviceOptions(new JSONObject(options),
                new Platform.OnJSONCompletionListener() {
                    @Override
                    public void onComplete(JSONObject resp) {
                        int err = Platform.errorCode(resp);
                        if (err == 0) {
                            if (complete != null) {
                                try {
                                    complete.run();
                                } catch (Exception ex) {
                                    Logger.w(TAG, "setDeviceOptions complete exception: " + ex);
                                }
                            }
                        } else {
                            if (failed != null) {
                                try {
                                    failed.run();
                                } catch (Exception ex) {
                                    Logger.w(TAG, "setDeviceOptions failed exception: " + ex);
                                }
                            }
                        }
                    }
                });
        } else {
            if (failed != null) {
                try {
                    failed.run();
                } catch (Exception ex) {
                    Logger.w(TAG, "setDeviceOptions failed exception: " + ex);
                }
            }
        }
    }

    @Delegates.Subscribe
    protected void onLogin(Platform.Events.LoginEvent event) {
        // Acts only when constructContentWebView() deferred loading until login. The flag is
        // cleared first, so a later login event does not reload the engine again.
        if (mContentLoadAfterLogin) {
            mContentLoadAfterLogin = false;
            WebView web = getWebView();
            if (web != null) {
                final String engine = getOptions().getString("content_engine");
                web.loadUrl(engine); // load again with new login
            }
        }
    }

    @Delegates.Subscribe
    protected synchronized void onNotificationOpen(Platform.Events.OpenNotificationEvent event) {
        // If this has an impression_id then is from Swirl show content from it
        final String impressionId = event.intent.getStringExtra("com.briveto.sdk.extra.EXTRA_NOTIF_IMPRESSION_ID");
        if (impressionId != null) {
            Logger.v(TAG, "onNotificationOpen " + impressionId);
            if (getService().isInitialized()) {
                startOrAddContentContext(new JSONObject()
                    .put("reason", "notification_open")
                    .put("impression_id", impressionId));
                getPlatform().logEvent("notification_open", impressionId);

                // Remember the impression so a matching onReceiveContent while in background
                // is ignored
                if (isBackground()) {
                    mContentBGNotificationOpened = impressionId;
                }

                // Normally onReceiveContent() triggers content dispatch. Trigger also
                // when notification tapped
                dispatchContentIfAllowed();
            }
        }
    }

    @Delegates.Subscribe
    protected synchronized void onNotificationDismiss(Platform.Events.DismissNotificationEvent event) {
        // Only notifications with an impression_id are logged
        final String impressionId = event.intent.getStringExtra("com.briveto.sdk.extra.EXTRA_NOTIF_IMPRESSION_ID");
        if (impressionId != null) {
            Logger.v(TAG, "onNotificationDismiss " + impressionId);
            if (getService().isInitialized()) {
                getPlatform().logEvent("notification_dismiss", impressionId);
            }
        }
    }

    @Delegates.Subscribe
    protected void onForeground(Platform.Events.EnterForegroundEvent fg) {
        // Ensure stale content is hidden if navigated away
        hideContentIfStale(false);
    }

    @Delegates.Subscribe
    protected void onEnterLocation(BeaconManager.Events.EnterLocationEvent event) {
        Logger.v(TAG, "ENTER LOCATION %s %s %s",
                event.placement.getLocation(),
                event.placement.getOrganizationName(),
                event.placement.getLocationName());

        // Entering a location tries to show the minimized view for its placement. All gating
        // (allowed flag, user status, current activity, content expiry) happens in
        // showMinimizedIfUnexpiredContent().
        showMinimizedIfUnexpiredContent(event.placement);
    }

    @Delegates.Subscribe
    protected void onExitLocation(BeaconManager.Events.ExitLocationEvent event) {
        final Placement placement = event.placement;
        Logger.v(TAG, "EXIT LOCATION %s %s %s",
                placement.getLocation(),
                placement.getOrganizationName(),
                placement.getLocationName());

        double hideAfter = getOptions().getDouble("content_hide_after");
        // Schedules the stale check at an absolute time: now plus content_hide_after, in
        // Util.currentTime() units. For example, a hide-after of 60 at time 1000 runs it at 1060.
        // Passing true limits that check to the minimized view.
        getPlatform().dispatchMain(new Runnable() {
            @Override
            public void run() {
                hideContentIfStale(true);
            }
        }, hideAfter + Util.currentTime());
    }

    @Delegates.Subscribe
    protected void onReceiveContent(ContentManager.Events.ContentReceivedEvent event) {
        // Logs the last entry of the content list, so the list must not be empty.
        Logger.v(TAG, "onReceiveContent: %s", event.content.get(event.content.size() - 1));

        // Ignore when opened from background notification
        if (mContentBGNotificationOpened != null) {
            final boolean openNotification = event.content.contains(mContentBGNotificationOpened);
            // The remembered impression is cleared whether or not it matched, so it suppresses at
            // most one content event.
            mContentBGNotificationOpened = null;
            if (openNotification) {
                Logger.v(TAG, "ignoring onReceiveContent due to notification open");
                return;
            }
        }

        // If there is no pending content start now. Otherwise notification open, etc. has
        // already added to pending context. This will be pulled and added to the engine when
        // dispatchContentIfAllowed() is called.
        if (mContentPendingContext == null) {
            mContentPendingContext = new JSONObject()
                .put("reason", "content");
        }

        // If auto show allowed, dispatch now
        dispatchContentIfAllowed();
    }

    /**
     * Merges data into the pending context, overwriting existing keys, or starts a new pending
     * context from it.
     */
    protected void startOrAddContentContext(JSONObject data) {
        if (mContentPendingContext != null) {
            mContentPendingContext.putAll(data);
        } else {
            mContentPendingContext = new JSONObject(data);
        }
    }

    /**
     * Turns the pending context into a query string and clears it, so each context is delivered
     * once. It adds the current user status and location. If the recent content context has a
     * placement with beacon parameters, it adds those too, with tap_only normalized to 1 or 0 and
     * since_beacon_exit; a tap_only beacon exited at 100 with now at 130 adds tap_only=1 and
     * since_beacon_exit=30.
     */
    protected String finishContentContext() {
        if (mContentPendingContext == null) {
            mContentPendingContext = new JSONObject();
        }

        // May contain reason
        // May contain impression_id
        if (userStatus() != null) {
            mContentPendingContext.put("user_status", userStatus());
        }
        if (location() != null) {
            mContentPendingContext.put("latitude", location().getLatitude());
            mContentPendingContext.put("longitude", location().getLongitude());
        }

        // Requires a connected service, since getService() is used directly here.
        ContentManager.ContentContext context = getService().getContentManager().recentContext();
        // Time since exit, 0 if not exited
        double sinceExit = context.getExited() > 0 ? Util.currentTime() - context.getExited() : 0;
        // May contain beacon
        // May contain tap_only
        // May contain since_beacon_exit
        JSONObject placementParams = new JSONObject(
            context.getPlacement() != null ? context.getPlacement().getBeacon() : null);
        // Placement values are merged only when non-empty, so a context without beacon data
        // carries no tap_only or since_beacon_exit keys.
        if (placementParams.length() > 0) {
            boolean tapOnly = placementParams.getBoolean("tap_only", false);
            placementParams.put("tap_only", tapOnly ? 1 : 0);
            placementParams.put("since_beacon_exit", sinceExit);
            mContentPendingContext.putAll(placementParams);
        }

        final String contextStr = Util.stringWithQueryParams(mContentPendingContext);
        mContentPendingContext = null;
        return contextStr;
    }

    /**
     * Replaces any existing engine with a new WebView built from content_view_options plus
     * user_agent and a loading.no_connectivity_warning entry, and merges mergeData into the
     * pending context. It then loads the content_engine URL, or first logs in and lets onLogin()
     * load it. Does nothing if the service is uninitialized or has no options.
     */
    protected void constructContentWebView(JSONObject mergeData) {
        if (getService().isInitialized() && getOptions() != null) {
            WebView engine = getWebView();
            if (engine != null) {
                Logger.w(TAG, "disposing existing engine %d", engine.hashCode());
                engine.disposeAndFinish();
            }

            final JSONObject contentViewOptions = new JSONObject(getOptions().getJSONObject("content_view_options"));

            final String userAgentCustom = getOptions().getString("user_agent");
            if (userAgentCustom != null) {
                contentViewOptions.put("user_agent", userAgentCustom);
            }

            final String connectivityMsg = getOptions().getString("no_connectivity_warning");
            if (connectivityMsg != null) {
                // An existing loading object is amended in place so its other keys survive;
                // otherwise a new one holding only the warning is added.
                if (contentViewOptions.containsKey("loading")) {
                    contentViewOptions.getJSONObject("loading")
                        .put("no_connectivity_warning", connectivityMsg);
                } else {
                    contentViewOptions.put("loading", new JSONObject()
                        .put("no_connectivity_warning", connectivityMsg));
                }
            }

            startOrAddContentContext(mergeData);

            Logger.v(TAG, "constructing engine with options %s", contentViewOptions);

            engine = new WebView(mContext, contentViewOptions,
                getPlatform().getCookieStore(), getPlatform().getMainHandler());
            // The engine is stored on the service before loading, so getWebView() and
            // engineReady() find this engine.
            setWebView(engine);
            Logger.d2(TAG, "constructed engine %d", engine.hashCode());

            // Without a valid login, loading is deferred: mContentLoadAfterLogin tells onLogin()
            // to load the same content_engine URL later.
            if (getPlatform().loginValid()) {
                mContentLoadAfterLogin = false;
                engine.loadUrl(getOptions().getString("content_engine"));
            } else {
                mContentLoadAfterLogin = true;
                getPlatform().login(); // engine started after login event
            }
        }
    }

    /**
     * Decides what to do with the pending context. A request counts as explicit when its reason is
     * minibar, notification_open or show, or when tap_only is set. Nothing happens unless the
     * request is explicit, automatic showing is allowed, or an engine already exists.
     */
    private void dispatchContentIfAllowed() {
        if (mContentPendingContext != null) {
            final String reason = mContentPendingContext.getString("reason");
            boolean showRequested = "minibar".equals(reason) ||
                    "notification_open".equals(reason) || "show".equals(reason) ||
                    mContentPendingContext.getBoolean("tap_only", false);

            WebView engine = getWebView();
            if (showRequested || mContentAllowed || engine != null) {
                if (engine == null) {
                    final Options options = getOptions();
                    // With no engine and only automatic showing, content_minimize together with
                    // minimized_preferred diverts to the minimized view. The pending context is
                    // discarded, so nothing is built full screen.
                    if (!showRequested && options.getBoolean("content_minimize") &&
                            options.getBoolean("minimized_preferred")) {
                        Logger.v(TAG, "attempt auto show content minimized");
                        mContentPendingContext = null;
                        showMinimizedIfContext();
                        return;
                    }
                    // Builds a new engine. The pending context stays pending until engineReady()
                    // sends it.
                    constructContentWebView(null);
                } else if (engine.isReady()) {
                    engine.setLocationHash(finishContentContext());
                }

                // Only explicit requests open the content screen. An automatic dispatch prepares
                // the engine without showing it.
                if (showRequested) {
                    showContent();
                }
            } else {
                Logger.v(TAG, "not currently allowed to auto show content");
            }
        }
    }

    /**
     * Marks the current engine ready and hands it the pending context as its location hash. With
     * no pending context the engine has nothing to show, so it is disposed.
     */
    private void engineReady() {
        WebView engine = getWebView();
        Logger.v(TAG, "engineReady %d", engine != null ? engine.hashCode() : 0);
        if (engine != null) {
            engine.setReady(true);
            if (mContentPendingContext != null) {
                engine.setLocationHash(finishContentContext());
            }
            else {
                Logger.w(TAG, "engineReady but no context, disposing %d", engine.hashCode());
                engine.disposeAndFinish(); // no pending content, nuke the engine
            }
        }
        else {
            Logger.w(TAG, "engineReady but no web view");
        }
    }

    /**
     * <p>Sets whether content may be shown automatically as it arrives.
     *
     * @param allowed true if content showing allowed.
     */
    public synchronized void showContentAutomatically(boolean allowed) {
        // The flag is stored even when not ready. Pending content is dispatched at once only when
        // connected, initialized and options exist; otherwise the flag applies to the next
        // dispatch.
        Logger.v(TAG, "showContentAutomatically %b", allowed);

        mContentAllowed = allowed;
        if (!isConnected() || !getService().isInitialized() || getOptions() == null) {
            // not ready, nothing to dispatch
        } else {
            dispatchContentIfAllowed();
        }
    }

    /**
     * <p>Show content.
     */
    public synchronized void showContent() {
        // Before binding the call is queued. Afterwards it makes sure an engine exists, building
        // one with reason show, and starts WebActivity unless the engine is already shown.
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    showContent();
                }
            });
        } else {
            if (!getService().isInitialized() || getOptions() == null) {
                return;
            }

            WebView engine = getWebView();
            Logger.v(TAG, "showContent %d", engine != null ? engine.hashCode() : 0);
            if (engine == null) {
                constructContentWebView(new JSONObject().put("reason", "show"));
                engine = getWebView();
                // Construction can leave no engine, for example when options are missing, so the
                // call ends here.
                if (engine == null) {
                    return;
                }
            }

            if (!engine.isShown()) {
                // The minimized view is hidden before the full-screen content opens.
                hideMinimized(true);

                ActivityOptions options;
                Bundle optionsBundle = new Bundle();
                final Activity activity = mCurrentActivity.get();
                if (activity != null) {
                    final View rootView = activity.getWindow().getDecorView();
                    // The animation starts from a rectangle at the bottom edge of the window, full
                    // width and zero height, so the screen seems to grow up from the bottom.
                    // Without a current activity, an empty bundle is passed and there is no such
                    // animation.
                    options = ActivityOptions.makeScaleUpAnimation(rootView, 0,
                            rootView.getHeight(), rootView.getWidth(), 0);
                    optionsBundle = options.toBundle();
                }
                final Intent intent = new Intent(mContext, WebActivity.class);
                // NEW_TASK is required because mContext is the Application. SINGLE_TOP avoids
                // stacking a second WebActivity when one is already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                mContext.startActivity(intent, optionsBundle);
            } else {
                Logger.v(TAG, "showContent (%d) already shown (%b)",
                        engine.hashCode(), engine.isShown());
            }
        }
    }

    /**
     * <p>Hide the presented content.
     */
    public void hideContent() {
        hideContent(false);
    }

    /**
     * Always hides the minimized view, then disposes any engine and drops the pending context. If
     * the engine was visible and closeAll is false, the minimized view is offered again, so
     * closing the content collapses it to the icon. With closeAll true, as from stop(), everything
     * closes.
     */
    protected synchronized void hideContent(final boolean closeAll) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    hideContent(closeAll);
                }
            });
        } else {
            Logger.v(TAG, "hideContent %b", closeAll);

            hideMinimized(true);

            WebView engine = getWebView();
            if (engine != null) {
                boolean shown = engine.isShown();
                Logger.v(TAG, "%d disposing web view shown (%b)",
                        engine.hashCode(), shown);
                engine.disposeAndFinish();

                mContentPendingContext = null;

                if (shown && !closeAll) {
                    showMinimizedIfContext();
                }
            }
        }
    }

    /**
     * An exit counts as expired when the last placement exit time is non-zero and at least
     * content_hide_after ago. For example, a hide-after of 60, exit at 1000 and now 1070 gives 70
     * >= 60. An exit time of 0 means not exited, and that never expires.
     */
    protected void hideContentIfStale(boolean onlyMinimized) {
        // Ensure all minimized content is hidden if navigated away
        boolean exitExpired = false;
        final ContentManager.ContentContext context = getService().getContentManager().recentContext();
        final Placement placement = context.getPlacement();
        final double exited = context.getExited();
        if (exited != 0.0) {
            final double now = Util.currentTime();
            double diff = now - exited;
            if (diff >= getOptions().getDouble("content_hide_after")) {
                exitExpired = true;
            }
        }

        final WebView engine = getWebView();
        Logger.v(TAG, "hideContentIfStale: onlyMin %b min %d web %d exit %.3f %s",
                onlyMinimized, mContentMinimized != null ? mContentMinimized.hashCode() : 0,
                engine != null ? engine.hashCode() : 0, exited, placement);


        if (mContentMinimized != null) {
            Placement ofPlacement = (Placement) mContentMinimized.getOptions().get("_placement");
            String ofLoc = ofPlacement == null ? null : ofPlacement.getLocation();
            // This parses as (location non-null and equal) ? false : true. The placement counts as
            // changed when the current location is null or differs from the location the minimized
            // view was shown for.
            boolean placementChanged = placement.getLocation() != null &&
                    placement.getLocation().equals(ofLoc) ? false : true;

            Logger.d2(TAG, "hideContentIfStale min %d mloc %s ploc %s exit %.3f", mContentMinimized.hashCode(),
                    ofLoc, placement.getLocation(), exited);

            // A stale view is hidden and showMinimizedIfContext() tries again, which may show a
            // fresh view for the current placement or nothing.
            if (placementChanged || exitExpired) {
                hideMinimized(true);
                showMinimizedIfContext();
            }
        }

        // The full-screen engine is closed only when the exit has expired, and only if the caller
        // did not limit the check to the minimized view.
        if ((!onlyMinimized && engine != null) && (exitExpired)) {
            Logger.d2(TAG, "hideContentIfStale web %d exit %.3f", engine.hashCode(), exited);
            hideContent(true);
        }
    }

    /**
     * <p>Configure the minimized view for use.
     *
     * <p>With this method called the SDK can show the minimized icon view.
     * If not called or called with <code>allowed</code> equal to false, it does not happen.
     *
     * <p>Note: the minimized view is shown in portrait orientation only.
     *
     * <p>Minimized options map may contian keys:
     * <ul>
     * <li>{@link #MINIMIZED_BACKGROUND_COLOR}</li>
     * <li>{@link #MINIMIZED_EXPAND_TEXT}</li>
     * <li>{@link #MINIMIZED_EXPAND_IMAGE}</li>
     * <li>{@link #MINIMIZED_IMAGE}</li>
     * <li>{@link #MINIMIZED_LABEL_TEXT}</li>
     * <li>{@link #MINIMIZED_LABEL_TEXT_COLOR}</li>
     * <li>{@link #MINIMIZED_INDEX}</li>
     * <li>{@link #MINIMIZED_LAYOUT_PARAMS}</li>
     * <li>{@link #MINIMIZED_PARENT}</li>
     * </ul>
     *
     * @param allowed allow showing minimized icon view.
     * @param activity current activity to show the minimized view in.
     * @param options options for minimized icon view (described above).
     */
    public void setMinimizedAllowed(boolean allowed, Activity activity, Map<String, Object> options) {
        // activity must be non-null, because its hashCode is logged here.
        Logger.v(TAG, "setMinimizedAllowed: %b, activity: (%d), params: %s", allowed, activity.hashCode(), options);

        mContentMinimizedAllowed = allowed;
        mContentMinimizedParentActivity = new WeakReference<Activity>(activity);
        // The options are copied into a HashMap, so later edits to the caller's map have no effect
        // and the parent entry can be replaced here.
        mContentMinimizedOptions = options != null ? new HashMap<>(options) : new HashMap<String, Object>();

        // Wrap parent view in weak reference in case it is dismissed while we are still
        // running in the background to prevent leaking its reference and the rest of its
        // containing view hierarchy (Activity, etc.)
        Object parent = mContentMinimizedOptions.remove(MINIMIZED_PARENT);
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                mContentMinimizedOptions.put(MINIMIZED_PARENT, new WeakReference<ViewGroup>((ViewGroup) parent));
            } else {
                Logger.w(TAG, "setMinimizedAllowed: ignoring specified parent, expects ViewGroup but found " + parent.getClass().getSimpleName());
            }
        }

        // Rebuilds the minimized view at once with the new settings, without animation.
        updateMinimized(false);
    }

    /**
     * Hides the current minimized view, then shows one again if the current context still
     * qualifies. Called when the user status, the current activity or the minimized settings
     * change.
     */
    protected void updateMinimized(boolean animated) {
        Logger.v(TAG, "updateMinimized %d anim %b", mContentMinimized != null ? mContentMinimized.hashCode() : 0, animated);
        hideMinimized(animated);
        showMinimizedIfContext();
    }

    protected void onMinimizedDetached(final MinimizedView view) {
        // Clears the field only when the detached view is the current one, so a late detach of an
        // older view does not drop a newer view.
        if (mContentMinimized != null && mContentMinimized == view) {
            Logger.v(TAG, "current minimized %d detached", mContentMinimized.hashCode());
            mContentMinimized = null;
        }
    }

    /**
     * Only portrait is accepted; the method is protected so a subclass can allow other
     * orientations.
     */
    protected boolean minimizedViewAllowedForOrientation(final int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Takes the placement from the most recent content context and passes it to
     * showMinimizedIfUnexpiredContent(). It stops early when minimizing is off in the options or
     * in setMinimizedAllowed(), the user status is DENIED or DENIED_CONTENT, content is shown full
     * screen, there is no placement, or the exit has expired. For example, an exit at 1000 with a
     * hide-after of 60 blocks from time 1060 on.
     */
    protected void showMinimizedIfContext() {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    showMinimizedIfContext();
                }
            });
        } else {
            if (!getService().isInitialized() || getOptions() == null ||
                    !getOptions().getBoolean("content_minimize")) {
                return;
            }

            UserStatus userStatus = userStatus();
            WebView web = getWebView();
            Logger.v(TAG, "show minimized if context, allowed: %b user: %s, webView: %d shown: %b",
                    mContentMinimizedAllowed, userStatus, web != null ? web.hashCode() : 0,
                    web != null && web.isShown() ? true : false);

            if (!mContentMinimizedAllowed || userStatus == UserStatus.DENIED || userStatus == UserStatus.DENIED_CONTENT ||
                    web != null && web.isShown()) {
                return;
            }

            final ContentManager.ContentContext context = getService().getContentManager().recentContext();
            final Placement placement = context.getPlacement();
            final double exited = context.getExited();

            if (placement == null || (exited != 0.0 && Util.currentTime() >= exited + getOptions().getDouble("content_hide_after"))) {
                return;
            }

            showMinimizedIfUnexpiredContent(placement);
        }
    }

    /**
     * Shows the minimized view for a placement after rechecking the same gates, plus content
     * expiry for the placement's location, where 0 means there is no content. The view appears
     * only while the current resumed activity is the one passed to setMinimizedAllowed().
     */
    protected synchronized void showMinimizedIfUnexpiredContent(final Placement placement) {
        if (!getService().isInitialized() || getOptions() == null ||
                !getOptions().getBoolean("content_minimize")) {
            return;
        }

        double contentExpire = getService().getContentManager().contentExpiration(placement.getLocation());
        UserStatus userStatus = userStatus();
        WebView web = getWebView();
        Activity activity = mCurrentActivity.get();
        Activity reportActivity = mContentMinimizedParentActivity.get();

        Logger.v(TAG, "show minimized if unexpired, allowed:%b user:%s webView:%d shown:%b " +
                "existing:%d current:%s parent:%s expire:%.3f %s",
                mContentMinimizedAllowed, userStatus, web != null ? web.hashCode() : 0,
                web != null && web.isShown() ? true : false, mContentMinimized != null ? mContentMinimized.hashCode() : 0,
                activity, reportActivity, contentExpire, placement);

        // The two activities are compared by reference, so a different or cleared current activity
        // blocks the view. If both are null the check passes, and the null-activity branch below
        // only logs.
        if (!mContentMinimizedAllowed || userStatus == UserStatus.DENIED || userStatus == UserStatus.DENIED_CONTENT || // Denied user status or not allowed, don't do anything
                (web != null && web.isShown()) || // WebView currently visible, don't do anything
                placement.getLocation() == null || // no location
                activity != reportActivity ||
                contentExpire == 0.0 || Util.currentTime() >= contentExpire) { // content expired
            return;
        }

        // A view already shown for the same location is kept; a view for another location is
        // replaced.
        if (mContentMinimized != null) {
            Placement ofPlacement = (Placement) mContentMinimized.getOptions().get("_placement");
            String ofLoc = ofPlacement == null ? null : ofPlacement.getLocation();

            if (placement.getLocation() != null && placement.getLocation().equals(ofLoc)) {
                // Already showing for same location
                Logger.v(TAG, "already showing minimized %d for loc %s", mContentMinimized.hashCode(), placement.getLocation());
                return;
            }

            Logger.v(TAG, "hide existing minimized %d", mContentMinimized.hashCode());
            hideMinimized(true);
        }

        // Server options with the minimized_ prefix form the base, and the caller's options from
        // setMinimizedAllowed() override them key by key.
        final Map<String, Object> options = getOptions().getOptionsWithPrefix("minimized_").asMap();
        options.putAll(mContentMinimizedOptions);

        // Override options label text with placement data if specified
        String label = Util.getStringFromMap(options, MINIMIZED_LABEL_TEXT, null);
        // A missing or empty label falls back to the placement's location text.
        if ((label == null || label.length() == 0) == true && placement.getLocationText() != null) {
            options.put(MINIMIZED_LABEL_TEXT, placement.getLocationText());
        }
        // The placement travels in the view's options under _placement. Later checks read it from
        // there to learn which location a view belongs to.
        options.put("_placement", placement);

        int orientation = mContext.getResources().getConfiguration().orientation;
        if (!minimizedViewAllowedForOrientation(orientation)) {
            Logger.v(TAG, "orientation %d, can't show minimized location %s label %s", orientation, placement.getLocation(), label);
        } else if (reportActivity == null) {
            Logger.v(TAG, "activity null, can't show minimized location %s label %s", placement.getLocation(), label);
        } else {
            if (getDelegate() != null) {
                // The delegate gets a separate map. The weak parent is unwrapped to its ViewGroup,
                // or left out if it was collected, and the internal _placement key is removed.
                Map<String, Object> delegateOptions = new HashMap(options);

                Object parentObj = delegateOptions.remove(MINIMIZED_PARENT);
                if (parentObj != null && parentObj instanceof WeakReference) {

                    Object parent = ((WeakReference) parentObj).get();
                    if (parent != null && parent instanceof ViewGroup) {
                        delegateOptions.put(MINIMIZED_PARENT, parent);
                    }
                }

                delegateOptions.remove("_placement");
                boolean canShow = getDelegate().shouldShowMinimizedView(
                    placement,
                    reportActivity,
                    delegateOptions);
                // A declining delegate does not stop creation. The view is still made, but flagged
                // _invisible for MinimizedView and logged as track rather than show.
                if (!canShow) {
                    options.put("_invisible", true);
                }
            }

            // MinimizedView.show may return null, and the log below allows for that.
            mContentMinimized = MinimizedView.show(reportActivity, options);
            Boolean invisible = Util.getBooleanFromMap(options, "_invisible", false);
            Logger.v(TAG, (invisible ? "track" : "show") + " minimized %d location %s label %s",
                mContentMinimized == null ? null : mContentMinimized.hashCode(),
                placement.getLocation(),
                options.get("minimized_label_text")
            );
        }
    }

    /**
     * <p>Convert a minimized view to a content view.
     *
     * <p>This method has no effect if the {@link MinimizedView} is not shown.
     */
    public synchronized void showContentForMinimized() {
        // Requires a connected service and does nothing unless a minimized view exists. It reads
        // that view's location, using an empty string when there is none, hides the view, and adds
        // a minibar request. dispatchContentIfAllowed() treats that request as explicit and shows
        // content.
        if (getService().isInitialized()) {
            final WebView webView = getWebView();
            Logger.v(TAG, "showContentForMinimized %d webView %d",
                    mContentMinimized != null ? mContentMinimized.hashCode() : 0,
                    webView != null ? webView.hashCode() : 0);

            if (mContentMinimized != null) {
                // Present content specific to the minimized view's location
                Placement ofPlacement = (Placement) mContentMinimized.getOptions().get("_placement");
                String ofLoc = ofPlacement == null ? null : ofPlacement.getLocation();
                if (ofLoc == null) {
                    Logger.v(TAG, "showContentForMinimized %d no location", mContentMinimized.hashCode());
                    ofLoc = "";
                }

                hideMinimized(true);

                startOrAddContentContext(new JSONObject()
                    .put("reason", "minibar")
                    .put("location", ofLoc));
                dispatchContentIfAllowed();
            }
        }
    }

    /**
     * Calls the delegate's shouldHideMinimizedView() before hiding, then forgets the view. Does
     * nothing when no view is shown.
     */
    protected synchronized void hideMinimized(boolean animated) {
        if (mContentMinimized != null) {
            Logger.v(TAG, "hide minimized %d", mContentMinimized.hashCode());
            if (getDelegate() != null) {
                getDelegate().shouldHideMinimizedView();
            }
            MinimizedView.hide(mContentMinimized, animated);
            mContentMinimized = null;
        }
    }

    //
    // External content
    //

    public void shareContent(String msg, String subjectOrUrl) {
        // Forwards to shareContentTitle(), using the second argument as the subject.
        shareContentTitle(msg, subjectOrUrl);
    }

    /**
     * Opens a text share chooser; nothing happens when msg is null. NEW_TASK is added because
     * mContext is the Application.
     */
    protected void shareContentTitle(String msg, String subject) {
        Logger.v(TAG, "shareContent %s %s", msg, subject);
        if (msg != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
            shareIntent = Intent.createChooser(shareIntent, "Share URL");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(shareIntent);
        }
    }

    protected void launchWebDialog(String urlStr) {
        // Opens the URL externally; there is no separate dialog path.
        launchWebExternal(urlStr);
    }

    /**
     * Starts the view intent from the current engine's parent activity, so an engine must exist. A
     * null URL is ignored.
     */
    protected void launchWebExternal(String urlStr) {
        if (urlStr != null) {
            getWebView().getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
        }
    }

    protected void launchAppStore(String appIDOrUrl) {
        if (appIDOrUrl != null) {
            String urlStr = appIDOrUrl;
            if (!appIDOrUrl.contains("market")) {
                urlStr = "market://details?id=" + appIDOrUrl;
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
            getWebView().getParentActivity().startActivity(intent);
        }
    }

    /**
     * Launches the installed app by package name, or falls back to its store page through
     * launchAppStore().
     */
    protected void launchAppOrDownload(String packageName, String appIDOrUrl) {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            mContext.startActivity(intent);
        } else {
            launchAppStore(appIDOrUrl);
        }
    }

    //
    // Web bridge callbacks
    //

    protected JSONObject swirlBridgeCallback(JSONObject request) {
        // Reads the delegate from the singleton, not this instance. Returns null when no delegate
        // is set; otherwise it returns the delegate's reply wrapped in the SDK JSONObject.
        final SwirlDelegate delegate = Swirl.getInstance().getDelegate();
        JSONObject response = null;
        if (delegate != null) {
            response = new JSONObject(delegate.onBridgeCallback(request.asStandardJSONObject()));
        }
        return response;
    }

    /**
     * Same queue-then-apply rule: queued while disconnected, logged only when the service is
     * initialized, and otherwise dropped.
     */
    protected void logEventData(final String event, final String data) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    logEventData(event, data);
                }
            });
        } else {
            if (getService().isInitialized()) {
                getPlatform().logEvent(event, data);
            }
        }
    }

    protected void logDebug(String message) {
        Logger.v(TAG, message);
    }

    //
    // Support
    //

    final SwirlService getService() {
        // Reads under mServiceLock, so a value set from the service connection is visible to other
        // threads.
        synchronized (mServiceLock) {
            return mSwirlService;
        }
    }

    final void setService(SwirlService service) {
        synchronized (mServiceLock) {
            mSwirlService = service;
        }
    }

    /**
     * Assumes a connected service; callers check isConnected() first.
     */
    final Platform getPlatform() {
        return getService().getPlatform();
    }

    private Options getOptions() {
        return getPlatform().getOptions();
    }

    private WebView getWebView() {
        // Unlike getPlatform(), this returns null while disconnected instead of calling through.
        return !isConnected() ? null : getService().getWebView();
    }

    /**
     * Queued while disconnected like the public setters; once connected the engine is stored on
     * the service without an initialization check.
     */
    protected void setWebView(final WebView webView) {
        if (!isConnected()) {
            mRunnableQueue.add(new Runnable() {
                @Override
                public void run() {
                    setWebView(webView);
                }
            });
        } else {
            getService().setWebView(webView);
        }
    }

    //
    // Activities
    //

    protected boolean isBackground() {
        // Requires start() to have created the tracker.
        return mActivityTracker.isBackground();
    }

    protected int getActivityCount() {
        return mActivityTracker.getActivityCount();
    }

    class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Delay given to postDelayed before an idle app is reported as background. A value of 0 or
         * less reports background at once.
         */
        private long BACKGROUND_INTERVAL = 5 * 60;
        /**
         * When true, every lifecycle callback is logged.
         */
        private boolean LOG_DETAIL = false;

        /**
         * Activities created minus activities destroyed, as returned by getActivityCount().
         */
        private int mCreateCount = 0;
        /**
         * Activities resumed minus activities paused; 0 means no activity is in front.
         */
        private int mResumeCount = 0;

        /**
         * The pending delayed background report. While it is set, the app still counts as
         * foreground.
         */
        Runnable mRunnable = null;

        /**
         * Runs the delayed background report on the main looper.
         */
        Platform.Handler mMainHandler = new Platform.Handler("Swirl", Looper.getMainLooper());

        ActivityTracker() {
        }

        protected int getActivityCount() {
            return mCreateCount;
        }

        public boolean isBackground() {
            // True only when no activity is resumed and no background report is pending, so the
            // app stays foreground during the delay.
            return mResumeCount <= 0 && mRunnable == null;
        }

        /**
         * Cancels any pending background report and publishes EnterForeground only if the app
         * really was background. For example, if A pauses and B resumes before the delay ends,
         * wasBackground is false, so no event fires and the pending report is cancelled.
         */
        private void startForeground(boolean wasBackground) {
            mMainHandler.removeCallbacks(mRunnable);
            mRunnable = null;

            if (LOG_DETAIL) Logger.d3(TAG, "startForeground");

            if (wasBackground && isConnected() && getService().isInitialized()) {
                getPlatform().getDelegates().publish(new Platform.Events.EnterForegroundEvent());
            }
        }

        /**
         * Either reports background at once when the interval is 0 or less, or schedules a report
         * after the interval. Any earlier pending report is cancelled first.
         */
        private void startBackground() {
            mMainHandler.removeCallbacks(mRunnable);
            if (LOG_DETAIL) Logger.d3(TAG, "startBackground");

            if (BACKGROUND_INTERVAL <= 0) {
                mRunnable = null;
                if (isConnected() && getService().isInitialized()) {
                    getPlatform().getDelegates().publish(new Platform.Events.EnterBackgroundEvent());
                }
            } else {
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mMainHandler.removeCallbacks(mRunnable);
                        // mRunnable is cleared before isBackground() is checked. Otherwise the
                        // pending runnable itself would keep isBackground() false and the event
                        // would never be published.
                        mRunnable = null;
                        if (isBackground() && isConnected() && getService().isInitialized()) {
                            getPlatform().getDelegates().publish(new Platform.Events.EnterBackgroundEvent());
                        }
                    }
                };
                mMainHandler.postDelayed(mRunnable, BACKGROUND_INTERVAL);
            }
        }

        /**
         * Publishes EnterForeground without the wasBackground check; start() uses it for the main
         * activity it was given.
         */
        public void sendEnterForeground() {
            if (isConnected() && getService().isInitialized()) {
                getPlatform().getDelegates().publish(new Platform.Events.EnterForegroundEvent());
            }
        }

        /**
         * Counts an activity that was already resumed before this tracker was registered.
         */
        public void onStartInResume(Activity activity) {
            onActivityResumed(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (LOG_DETAIL) Logger.d3(TAG, "activity created %d %s", activity.hashCode(), activity.getLocalClassName());
            mCreateCount++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (LOG_DETAIL) Logger.d3(TAG, "activity started %d %s", activity.hashCode(), activity.getLocalClassName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (LOG_DETAIL) Logger.d3(TAG, "activity resumed %d %s", activity.hashCode(), activity.getLocalClassName());

            boolean wasBackground = isBackground();
            // Post-increment: only the first resume from zero starts the foreground.
            if (mResumeCount++ == 0) {
                startForeground(wasBackground);
            }

            // A newly current activity rebuilds the minimized view, since that view may only show
            // in the activity passed to setMinimizedAllowed().
            if (!activity.equals(mCurrentActivity.get())) {
                mCurrentActivity = new WeakReference<Activity>(activity);
                Logger.d2(TAG, "current activity %d %s", activity.hashCode(), activity.getLocalClassName());

                updateMinimized(true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (LOG_DETAIL) Logger.d3(TAG, "activity paused %d %s", activity.hashCode(), activity.getLocalClassName());

            // Pre-decrement: the pause that brings the count to zero starts the background timer.
            if (--mResumeCount == 0) {
                startBackground();
            }

            // Only the paused activity itself clears the current activity, so a pause from an
            // activity already replaced does not clear the newer one.
            if (activity.equals(mCurrentActivity.get())) {
                mCurrentActivity = new WeakReference<Activity>(null);
                Logger.d2(TAG, "current activity null");
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (LOG_DETAIL) Logger.d3(TAG, "activity stopped %d %s", activity.hashCode(), activity.getLocalClassName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (LOG_DETAIL) Logger.d3(TAG, "activity destroyed %d %s", activity.hashCode(), activity.getLocalClassName());
            // Destroyed activities lower the count returned by getActivityCount().
            mCreateCount--;
        }
    }

}
