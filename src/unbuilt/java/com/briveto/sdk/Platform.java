/*
 * Runs the client side of an SDK's server API on Android. It keeps session state in Options: the
 * login expiry plus the device name and boot time recorded at login. It builds HTTPS requests to
 * the API host and either sends them through OS.Http or holds them in a queue while offline or
 * logged out. Responses are parsed into JSONObject on a shared background thread and handed to
 * listeners; helper methods re-run a request after an invalid session, a server-given delay or an
 * unknown failure. Logged events and location changes are batched, stored in the FileStore and
 * uploaded later. start must run first because it creates the FileStore and Options; Delegates
 * events then drive the queue and the uploads.
 */
package com.briveto.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.briveto.sdk.OS.Http;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.json.JSONException;

/**
 * Implements the Reachability callback so connectivity changes can be republished as
 * ConnectivityChangeEvent through Delegates, where onConnectivityChange picks them up.
 */
public class Platform implements OS.Reachability.OnConnectivityChangeListener
{
    private static final String TAG = "Platform";
    /**
     * Options key under which setLocation stores the latest location and from which start restores
     * mLocation.
     */
    protected static final String LAST_LOCATION = "last_location";

    // shared handler thread
    protected static HandlerThread sHandlerThread;

    // default file store
    private static final String SWIRL_DIR = "swirl";

    // options
    private static final String LAST_ACTIVE_DATE = "last_active_date";
    private static final String ACTIVE_DAYS = "active_days";
    private static final String INSTALL_DATE = "install_date";
    private static final String INSTALL_VERSION = "install_version";
    private static final String LAST_EVENT_BATCH = "last_event_batch";
    private static final String LOGIN_EXPIRATION = "login_expiration";
    private static final String LOGIN_DEVICE_NAME = "login_device_name";
    private static final String LOGIN_DEVICE_BOOT = "login_device_boot";
    /**
     * Options key holding the time, in the seconds used by Util.currentTime, after which
     * settings() fetches again.
     */
    static String SETTINGS_EXPIRATION = "settings_expiration";

    // error codes
    protected static final int ERROR_UNKNOWN = -1;
    /**
     * errorCode returns ERROR_UNKNOWN whenever a response has no "error" key, so a reply only
     * counts as ERROR_NONE if it explicitly carries "error": 0.
     */
    protected static final int ERROR_NONE = 0;
    protected static final int ERROR = 9000;
    protected static final int ERROR_INVALID_METHOD = ERROR+1;
    protected static final int ERROR_INVALID_APPLICATION = ERROR+2;
    protected static final int ERROR_MISSING_PROPERTY = ERROR+3;
    protected static final int ERROR_UNKNOWN_TABLE = ERROR+4;
    protected static final int ERROR_INVALID_USER_KEY = ERROR+5;
    /**
     * Offsets from ERROR give concrete codes; for example ERROR_INCORRECT_SHARD is 9000 + 7 =
     * 9007, handled in processLoginResponse by switching host.
     */
    protected static final int ERROR_INCORRECT_SHARD = ERROR+7;
    protected static final int ERROR_INVALID_SESSION = ERROR+8;

    // login error codes
    protected static final int ERROR_LOGIN = ERROR+100;
    protected static final int ERROR_MAX_TOTAL_OPTIN = ERROR+101;
    protected static final int ERROR_MAX_TOTAL_USERS = ERROR+102;
    protected static final int ERROR_MAX_DAILY_USERS = ERROR+103;

    // beacon error codes
    protected static final int ERROR_INVALID_PAYLOAD = ERROR+201;
    protected static final int ERROR_BEACON_UNAVAILABLE = ERROR+202;
    protected static final int ERROR_INVALID_BEACON = ERROR+203;

    // internal error
    protected static final int ERROR_OS_ERROR = -1000;

    // modules
    protected Context mContext;
    protected OS.Http mHttp;
    protected OS.Reachability mReachability;
    protected Options mOptions;
    protected Delegates mDelegates;
    protected Platform.Handler mHandler;
    /**
     * Posts to the application's main looper, unlike mHandler, which runs on the shared background
     * thread.
     */
    protected Platform.Handler mMainHandler;
    protected FileStore mFileStore;
    /**
     * Holds requests sent while offline or with the queue flag set; each carries "time_queued" and
     * "completion" tags. It is guarded by this, and processQueuedRequests drains it.
     */
    protected Queue<Http.Request> mRequestQueue;
    /**
     * Produces UTC calendar days (yyyy-MM-dd) that pingActive compares to decide whether today has
     * already been reported.
     */
    private SimpleDateFormat mDateFormat;

    // settings
    protected String mApiHost;
    protected String mApplicationKey;
    /**
     * Request timeout reread from options in onOptionsChange; processQueuedRequests compares it
     * with Util.currentTime, so it is in the same seconds unit.
     */
    protected double mApiTimeout;
    /**
     * Lower bound on login lifetime: processLoginResponse sets the expiry to now plus the larger
     * of this and the server's retry value.
     */
    protected double mLoginDelay;

    // locking
    protected boolean mAllowApiCalls;
    /**
     * Single permit, held from the moment login sends /mobile/login until processLoginResponse
     * releases it on every branch; it marks a login in flight across the asynchronous response.
     */
    protected Semaphore mLoginLock;
    /**
     * Single permit, held while one event batch is being uploaded; sendEventBatch releases it
     * after the batch finishes, and startEventSenderIfNecessary releases it when nothing was sent.
     */
    protected Semaphore mSenderLock;

    // location
    protected Location mLocation;
    protected Location mLastLoggedLocation;
    /**
     * Each entry is "time,latitude,longitude,accuracy"; the array is persisted under "pings" on
     * background and reloaded on start.
     */
    protected JSONArray mLocationChanges; // JSONArray of strings

    // events
    protected JSONArray mEvents;
    /**
     * File keys of the batches chosen for the current sender round; index 0 is the batch being
     * uploaded and is removed when it completes.
     */
    protected List<String> mBatchesPending;
    /**
     * Batches finished in the current round, compared against ping_event_batch_per_sender to
     * decide whether a new round may start before the sender delay has passed.
     */
    protected int mBatchesSent;


    /**
     * mOptions and mFileStore remain null until start runs, so option-reading methods such as
     * getOptions-based calls must not be used before start.
     */
    public Platform(Context context)
    {
        mContext = context;
        mHttp = OS.getHttp();
        mReachability = OS.getReachability();
        // All dispatched work, including every response callback, runs on the single background
        // thread from getHandlerThread, so listeners execute one after another.
        mHandler = new Platform.Handler(TAG, Platform.getHandlerThread().getLooper());
        mMainHandler = new Platform.Handler(TAG, Looper.getMainLooper());
        mDelegates = new Delegates(mHandler);
        mRequestQueue = new LinkedList<Http.Request>();
        // Both semaphores start with one permit; availablePermits() == 0 is used as "operation in
        // flight".
        mLoginLock = new Semaphore(1);
        mSenderLock = new Semaphore(1);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC keeps the day boundary independent of the device's zone: 23:30 at UTC-5 is already
        // the next day here, so pingActive counts a new active day then.
        mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //----------------------------------------------------
    // dispatched methods
    //----------------------------------------------------
    protected synchronized void setLocation(Location location)
    {
        // A location without a timestamp (time <= 0) is stamped with the current time before it is
        // compared or stored.
        if (location != null && location.getTime() <= 0)
        {
            location.setTime(System.currentTimeMillis());
        }
        // Stays -1 in the log line when there was no previous location to measure against.
        float distance = -1;
        if (mLocation != null)
        {
            // A fix at zero distance from the current one is ignored. A null after a non-null
            // location falls through and clears the stored location, while null after null returns
            // at the else branch.
            if (location != null && (distance=mLocation.distanceTo(location)) == 0)
            {
                // location didn't change
                return;
            }
        }
        else if (location == null)
        {
            return;
        }
        Logger.v(TAG, "setLocation %s (distance=%f)", location, distance);
        mLocation = location;
        if (location != null)
        {
            // Persisting here lets start restore mLocation after a restart without waiting for a
            // new fix.
            getOptions().setOptions(new JSONObject().put(LAST_LOCATION, JSONObject.fromLocation(location))).commit(false);
        }
        else
        {
            getOptions().removeOptions(LAST_LOCATION).commit(false);
        }
        // onLocationChange receives this event and uses it to ping the location and refresh
        // settings.
        Platform.Events.LocationChangeEvent event = new Platform.Events.LocationChangeEvent(location);
        getDelegates().publish(event);
    }

    /**
     * Stores the user status and reports a change to the server.
     */
    protected synchronized void setUserStatus(final Swirl.UserStatus status)
    {
        Logger.v(TAG, "setUserStatus %s", status);
        // The stored string is parsed back to the enum so the comparison is on enum values, not
        // raw strings.
        Swirl.UserStatus oldStatus = Swirl.UserStatus.fromString(getOptions().getString("user_status"));
        if (oldStatus != status)
        {
            // Stored before any network work, so baseArgs includes the new status in the next
            // login even if no request is sent now.
            getOptions().setOptions(new JSONObject().put("user_status", status)).commit();
            // The server is only told while a login is still valid or when login_at_start asks for
            // a login on demand; otherwise only the stored value changes.
            if (loginValid() || getOptions().getBoolean("login_at_start"))
            {
                if (checkSessionState())
                {
                    // checkSessionState starts a login when the current one has expired, so the
                    // queue flag !loginValid() parks this request until onLogin drains the queue.
                    makeRequest("/mobile/optin", new JSONObject().put("user_status", status), null, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
                    {
                        public void onComplete(JSONObject json)
                        {
                            Runnable retry = new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    setUserStatus(status);
                                }
                            };
                            // Only ERROR_INVALID_SESSION triggers a retry; every other response,
                            // including errors, ends the call silently.
                            handlePlatformRetry(json, retry);
                        }
                    });
                }
            }
        }
    }

    /*
     * Updates the information about the user.
     */
    protected synchronized void setUserInfo(final Map<String, Object> map)
    {
        // The map is wrapped twice: once as the new value and once, below, as a copy of the stored
        // value, so the equality test compares like with like.
        JSONObject newInfo = new JSONObject(map);
        Logger.v(TAG, "setUserInfo %s", newInfo);

        JSONObject oldInfo = new JSONObject(getOptions().getJSONObject("user_info"));
        if (!oldInfo.equals(newInfo))
        {
            // persist new information:
            if (newInfo.isEmpty())
            {
                getOptions().removeOptions("user_info").commit(false);
            }
            else
            {
                getOptions().setOptions(new JSONObject().put("user_info", newInfo)).commit(false);
            }

            if (loginValid() || getOptions().getBoolean("login_at_start"))
            {
                if (checkSessionState())
                {
                    // The whole new info object, not a diff, is sent as query parameters.
                    makeRequest("/mobile/update_user_info", newInfo, null, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
                    {
                        public void onComplete(JSONObject json)
                        {
                            Runnable retry = new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    setUserInfo(map);
                                }
                            };
                            handlePlatformRetry(json, retry);
                        }
                    });
                }
            }
        }
    }

    /*
     * Used to block us from sending new requests after a fatal error
     */
    protected synchronized void setAllowApiCalls(boolean allow)
    {
        // Set false by processLoginResponse on ERROR_INVALID_APPLICATION and true at the end of
        // start; login, checkSessionState, processQueuedRequests and response delivery all check
        // it.
        mAllowApiCalls = allow;
    }

    /**
     * Call /mobile/update_device
     */
    protected synchronized void setDeviceOptions(final JSONObject options, final Platform.OnJSONCompletionListener listener)
    {
        // Unlike the other senders, no retry handling is applied: the listener receives whatever
        // JSON came back, errors included.
        if (checkSessionState())
        {
            makeRequest("/mobile/update_device", options, null, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
            {
                public void onComplete(JSONObject json)
                {
                    if (listener != null)
                        listener.onComplete(json);
                }
            });
        }
    }

    //----------------------------------------------------
    // accessors
    //----------------------------------------------------
    protected Delegates getDelegates()
    {
        return mDelegates;
    }

    protected FileStore getFileStore()
    {
        return mFileStore;
    }

    protected Options getOptions()
    {
        return mOptions ;
    }

    /**
     * Foreground or background state comes from the Swirl singleton, not from this object.
     */
    protected boolean isBackground()
    {
        return Swirl.getInstance().isBackground();
    }

    protected Location getLocation()
    {
        return mLocation;
    }

    protected Swirl.NetworkStatus getNetworkStatus() { return mReachability.getNetworkStatus(); }

    protected CookieStore getCookieStore()
    {
        return mHttp.getCookieStore();
    }

    protected Looper getLooper()
    {
        return getHandlerThread().getLooper();
    }

    protected Platform.Handler getMainHandler()
    {
        return mMainHandler;
    }

    //----------------------------------------------------
    // start/stop
    //----------------------------------------------------
    protected Platform start(String appKey)
    {
        // logger
        mApplicationKey = appKey;
        // The log name is built from the application identifier plus ".swirl.txt", so each host
        // app gets its own log file.
        String logFilename = Util.getApplicationIdentifier(mContext) + ".swirl.txt";
        // Debug builds log to external app storage at DEBUG3 with the last flag true; release
        // builds log at WARNING into the private "swirl" directory.
        if (Util.isDebug())
        {
            File logPath = new File(mContext.getExternalFilesDir(null), logFilename);
            Logger.init(mContext.getApplicationContext(), logPath, Logger.LogLevel.DEBUG3, true, isBackground());
        }
        else
        {
            // If getFilesDir() returns null, Logger.init receives a null path.
            File logPath = null;
            File filesDir = mContext.getFilesDir();
            if (filesDir != null)
            {
                File swirlDir = new File(filesDir, SWIRL_DIR);
                logPath = new File(swirlDir, logFilename);
            }
            Logger.init(mContext.getApplicationContext(), logPath, Logger.LogLevel.WARNING, false, isBackground());
        }

        // release the semaphores if they are still held
        if (mLoginLock.availablePermits() == 0)
            mLoginLock.release();
        // A restart after stop can find either semaphore still held, because stop discards pending
        // callbacks, including the response that would have released it; each is topped back up to
        // one permit here, as the login lock is just above.
        if (mSenderLock.availablePermits() == 0)
            mSenderLock.release();

        // Subscribing registers the @Delegates.Subscribe methods below, so events published from
        // now on reach this instance.
        getDelegates().subscribe(this);
        // The store is keyed by the application key's bytes, or by an empty array when no key was
        // given.
        mFileStore = new FileStore(SWIRL_DIR, mApplicationKey != null ? mApplicationKey.getBytes() : new byte[0], mContext);
        // Options must exist before the next line, because onOptionsChange reads logging, timeout
        // and host values from it.
        mOptions = new Options(mFileStore, mDelegates);

        // Called directly so logger settings, mApiTimeout, mLoginDelay and mApiHost are applied
        // now rather than only on the next options change.
        onOptionsChange(new Events.OptionsChangeEvent());
        // Restored straight into the field, bypassing setLocation, so no LocationChangeEvent is
        // published and nothing is rewritten.
        mLocation = JSONObject.toLocation(mOptions.getJSONObject(LAST_LOCATION));

        // Reloads the unsent location pings and any partly filled event batch left from the
        // previous run.
        loadPingsIfNecessary();
        loadEventsIfNecessary();
        dbgEvent("app_start_" + (isBackground() ? "background" : "foreground"), null);
        // Connectivity callbacks are registered only after the state above is loaded, since they
        // lead to queue draining and event sending.
        mReachability.setOnConnectivityChangeListener(this);
        Logger.d(TAG, "network status " + getNetworkStatus());

        // Login invalidation on start applies only to foreground starts and only when the
        // invalidate_login_on_start option is set.
        if (!isBackground() && (getOptions().getBoolean("invalidate_login_on_start")))
        {
            Logger.v(TAG, "invalidating login on foreground start");
            invalidateLogin();
        }

        // Enabled last. While it is false, login and checkSessionState refuse to reach the server,
        // so work triggered during start is only stored.
        setAllowApiCalls(true);
        return this;
    }

    protected void stop(boolean clearCookies)
    {
        if (clearCookies)
        {
            // Clearing cookies also removes the cookie path that login uses to skip the
            // /mobile/login request.
            mHttp.getCookieStore().clear();
        }
        if (mReachability != null)
        {
            mReachability.setOnConnectivityChangeListener(null);
        }
        if (mOptions != null)
        {
            mOptions.stop(clearCookies);
        }
        getDelegates().unsubscribe(this);
        // Drops every pending runnable on the background handler, including scheduled retries and
        // response deliveries not yet run.
        mHandler.removeCallbacksAndMessages(null);
    }

    //----------------------------------------------------
    // dispatch
    //----------------------------------------------------
    protected void dispatch(Runnable r)
    {
        mHandler.post(r);
    }

    protected void dispatchMain(Runnable r)
    {
        mMainHandler.post(r);
    }

    /**
     * date is an absolute time in seconds: it is scaled to milliseconds and the current wall-clock
     * time subtracted, so handleUnknownRetry's currentTime() + 15 gives a delay of about 15000 ms,
     * provided Util.currentTime reads the same clock.
     */
    protected void dispatch(Runnable r, double date)
    {
        mHandler.postDelayed(r, (long) (1000.0 * date) - System.currentTimeMillis());
    }

    protected void dispatchMain(Runnable r, double date)
    {
        mMainHandler.postDelayed(r, (long) (1000.0 * date) - System.currentTimeMillis());
    }

    protected void dispatchCancel(Runnable r)
    {
        mHandler.removeCallbacks(r);
    }

    protected void dispatchMainCancel(Runnable r)
    {
        mMainHandler.removeCallbacks(r);
    }


    //----------------------------------------------------
    // login
    //----------------------------------------------------
    private JSONObject baseArgs(boolean allInfo, boolean allStatus)
    {
        // Every call site's arguments start from these fields: the application key, the stored
        // user key and the SDK version.
        Swirl swirl = Swirl.getInstance();
        JSONObject args = new JSONObject()
                .put("application_key", mApplicationKey)
                .put("user_key", getOptions().getString("user_key"))
                .put("sdk_version", "2.5.4");

        // Adds the raw status strings and derived 0/1 flags; a flag is 1 only when its status
        // string equals the toString of the corresponding OK value.
        if (allStatus)
        {
            // add status fields to args
            args.put("user_status", getOptions().getString("user_status"))
                    .put("bluetooth_status", swirl.bluetoothStatus())
                    .put("location_status", swirl.locationStatus())
                    .put("opt_in", Swirl.UserStatus.OK.toString().equals(args.getString("user_status")) ? 1 : 0)
                    .put("bluetooth", Swirl.ConfigStatus.OK.toString().equals(args.getString("bluetooth_status")) ? 1 : 0)
                    .put("location", Swirl.ConfigStatus.OK.toString().equals(args.getString("location_status")) ? 1 : 0)
            ;
        }

        // Device and app info are only included when asked for, as for login and optionally for
        // the active ping.
        if (allInfo)
        {
            // add device and app info to args
            args.putAll(Util.getDeviceInfo(mContext));
            args.putAll(Util.getAppInfo(mContext));
        }

        return args;
    }

    /**
     * synchronized only covers this call; mLoginLock is what keeps a second login out until the
     * asynchronous response is processed.
     */
    protected synchronized void login()
    {
        if (mApplicationKey == null)
        {
            Logger.v(TAG, "onLoginFailed: no application key");
            getDelegates().publish(new Events.LoginFailedEvent());
        }
        else if (!mAllowApiCalls)
        {
            Logger.v(TAG, "onLoginFailed: allowApiCalls == false");
            getDelegates().publish(new Events.LoginFailedEvent());
        }
        else if (mLoginLock.availablePermits() == 0)
        {
            // A concurrent login returns quietly; requests made meanwhile wait in the queue for
            // the LoginEvent published by the first one.
            Logger.d(TAG, "login already in flight, returning");
        }
        else
        {
            try
            {
                // Only this synchronized method acquires the permit, and availablePermits was just
                // checked, so the acquire is taken immediately.
                mLoginLock.acquire();
            }
            catch (InterruptedException e)
            {
                return;
            }

            // check if we have a valid cookie for this session
            if (loginValid() && cookiesForDomain(mApiHost).size() > 0)
            {
                mLoginLock.release();

                Logger.v(TAG, "logging in using cookies for domain: %s", mApiHost);
                Events.LoginEvent event = new Events.LoginEvent();
                getDelegates().publish(event);
            }
            else
            {
                // no previous session, create a new one
                JSONObject args = baseArgs(true, true);
                // user_info is sent as a JSON string parameter, together with build details that
                // only login sends.
                args.put("user_info", new JSONObject(getOptions().getJSONObject("user_info")).toString())
                    .put("sdk_build", "2.5.4 (22137r)")
                    .put("sdk_timestamp", "2015-09-24T10:16:23-04:00")
                ;

                try
                {
                    // The advertising identifier is added only when limit-ad-tracking is off; any
                    // exception while reading it just leaves the field out.
                    AdvertisingId.AdInfo adInfo = AdvertisingId.getAdvertisingIdInfo(mContext);
                    if (!adInfo.isLimitAdTrackingEnabled())
                    {
                        args.put("advertising_identifier", adInfo.getId());
                    }
                }
                catch (Exception e)
                {
                    // ignore
                }

                // store data for later API calls
                getOptions()
                        .setOptions(new JSONObject()
                                .put(LOGIN_DEVICE_NAME, args.get("device_name"))
                                .put(LOGIN_DEVICE_BOOT, Util.getBootTime())
                        )
                        .commit(false);

                // The login request itself is never queued. The device name and boot time stored
                // just before it are what checkSessionState later compares to detect a reboot or
                // rename.
                makeRequest("/mobile/login", args, null, false, mApiTimeout, new Platform.OnJSONCompletionListener()
                {
                    public void onComplete(JSONObject json)
                    {
                        processLoginResponse(json);
                    }
                });
            }
        }
    }

    //----------------------------------------------------
    // send calls
    //----------------------------------------------------
    protected void beacon(final JSONObject args, final Platform.OnJSONCompletionListener listener)
    {
        // If login has expired, checkSessionState starts one and the request below is queued,
        // because !loginValid() is true.
        if (checkSessionState())
        {
            makeRequest("/mobile/beacon", args, null, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
            {
                public void onComplete(JSONObject json)
                {
                    Runnable retry = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            beacon(args, listener);
                        }
                    };
                    // Order matters: an invalid session re-logs in and retries first, then a
                    // server retry delay reschedules, and only a response needing neither reaches
                    // the listener.
                    if (!handlePlatformRetry(json, retry))
                    {
                        if (!handleRetryDelay(json, retry))
                        {
                            if (listener != null)
                            {
                                listener.onComplete(json);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Calls /mobile/content
     */
    protected void content(final JSONObject args, final Platform.OnJSONCompletionListener listener)
    {
        if (checkSessionState())
        {
            // These defaults are overlaid by the caller's args through putAll; latitude and
            // longitude fall back to 0.0 when no location is known.
            JSONObject content = new JSONObject()
                    .put("user_status", getOptions().getString("user_status"))
                    .put("model_info", Util.getModelInfo())
                    .put("browser", "android")
                    .put("background", isBackground())
                    .put("longitude", mLocation != null ? mLocation.getLongitude() : 0.0)
                    .put("latitude", mLocation != null ? mLocation.getLatitude() : 0.0);
            content.putAll(args);

            // get demo code from application options
            if (getOptions().exists("demo_code"))
            {
                content.put("demo_code", getOptions().getString("demo_code"));
            }

            makeRequest("/mobile/content", content, null, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
            {
                public void onComplete(JSONObject json)
                {
                    Runnable retry = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            content(args, listener);
                        }
                    };

                    if (!handlePlatformRetry(json, retry))
                    {
                        if (!handleUnknownRetry(json, retry))
                        {
                            if (listener != null)
                                listener.onComplete(json);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends /mobile/regions
     * @param location location whose coordinates are rounded and sent
     */
    protected void regions(Location location, final OnJSONCompletionListener listener)
    {
        // The format string comes from options; with a format such as "%.2f", a latitude of
        // 40.71281 is sent as "40.71". Locale.US keeps the decimal point a dot.
        String format = getOptions().getString("rounded_coordinate_format");
        String lat =  String.format(Locale.US, format, location.getLatitude());
        String lon =  String.format(Locale.US, format, location.getLongitude());

        // Goes to the host formed by "config-" plus the api_host option rather than mApiHost, and
        // carries no timestamp parameter.
        Uri uri = new Uri.Builder()
                .scheme("https")
                .authority("config-" + getOptions().getString("api_host"))
                .path("mobile/regions")
                .appendQueryParameter("application_key", mApplicationKey)
                .appendQueryParameter("sdk_version", "2.5.4")
                .appendQueryParameter("platform", "android")
                .appendQueryParameter("longitude", lon)
                .appendQueryParameter("latitude", lat)
                .build();
        // Uses the Uri overload, so nothing is queued and the listener receives the JSON built by
        // handleResponse directly, with no retry handling.
        makeRequest(uri, null, null, false, mApiTimeout, listener);
    }

    /**
     * Downloads notification image
     * @param name asset name
     */
    protected void notificationImage(String name, final OnBitmapCompletionListener listener)
    {
        try
        {
            // The path of the cdn URL is replaced by "api/" plus the asset name; its scheme and
            // host are kept.
            Uri uri = Uri.parse(getOptions().getString("cdn"))
                    .buildUpon()
                    .path("api/" + name)
                    .build();
            // Images use their own notification_image_timeout instead of mApiTimeout.
            makeRequest(uri, null, null, false, getOptions().getDouble("notification_image_timeout"), listener);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Could not get notification image: " + e);
            // A parse failure calls the listener with null, so the listener must be non-null here.
            listener.onComplete(null);
        }
    }

    /**
     * Fetches application settings from config server.
     */
    protected void settings(final Platform.OnJSONCompletionListener listener)
    {
        double now = Util.currentTime();
        // Fetches only after the stored expiration; otherwise the listener, if any, gets null
        // immediately.
        if (now > getOptions().getDouble(SETTINGS_EXPIRATION))
        {
            Logger.d(TAG, "settings expiration now=%.3f expiration=%.3f", now, getOptions().getDouble(SETTINGS_EXPIRATION));
            // Before sending, the expiration is moved 60 seconds ahead so location changes
            // arriving meanwhile do not fire parallel fetches. A successful reply then sets it to
            // now plus the server's "expiration" value.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("config-" + getOptions().getString("api_host"))
                    .path("mobile/settings")
                    .appendQueryParameter("application_key", mApplicationKey)
                    .appendQueryParameter("sdk_version", "2.5.4")
                    .appendQueryParameter("platform", "android");

            // update expiration
            getOptions().setOptions(new JSONObject().put(SETTINGS_EXPIRATION, now + 60));

            double timeout = getOptions().getDouble("settings_timeout");
            // A missing or non-positive settings_timeout falls back to the general API timeout.
            if (timeout <= 0)
            {
                timeout = mApiTimeout;
            }

            makeRequest(builder.build(), null, null, false, timeout, new Platform.OnJSONCompletionListener()
            {
                public void onComplete(JSONObject json)
                {
                    // Only a response with error 0 has its "application" object merged as server
                    // options; the listener is called either way.
                    if (errorCode(json) == ERROR_NONE)
                    {
                        getOptions().setServerOptions(json.getJSONObject("application"), true)
                                .setOptions(new JSONObject().put(SETTINGS_EXPIRATION, Util.currentTime() + getOptions().getDouble("expiration")))
                                .commit();
                    }
                    if (listener != null)
                    {
                        listener.onComplete(json);
                    }
                }
            });
        }
        else if (listener != null)
        {
            listener.onComplete(null);
        }
    }

    //----------------------------------------------------
    // ping active
    //----------------------------------------------------
    private void ping(String option, JSONObject args)
    {
        // The option holds a full URL; values not starting with "http" disable that ping.
        String pingHost = getOptions().getString(option);
        if (pingHost != null && pingHost.startsWith("http"))
        {
            try
            {
                Uri uri = Uri.parse(pingHost);
                // The args JSON is sent as the request body with no listener and no queueing, so a
                // failed ping is not retried.
                makeRequest(uri, null, args.toString().getBytes(), false, mApiTimeout, null);
            }
            catch (Exception e)
            {
                Logger.e(TAG, "Could not ping: " + e);
            }
        }
    }

    protected synchronized void pingActive()
    {
        // Sends at most once per UTC day, and only when ping_active holds a URL.
        String today = mDateFormat.format(new Date());
        String pingHost = getOptions().getString("ping_active");
        if (pingHost != null && pingHost.startsWith("http") && !today.equals(getOptions().getString(LAST_ACTIVE_DATE)))
        {
            // A stored install version different from "2.5.4" restarts the install date at today,
            // so an upgrade counts as a new install date.
            if (!"2.5.4".equals(getOptions().getString(INSTALL_VERSION)))
            {
                // update install date if version changed
                getOptions().setOptions(new JSONObject().put(INSTALL_VERSION, "2.5.4").put(INSTALL_DATE, today));
            }
            // The active date and counter are saved before the ping is sent; a stored count of 4
            // is sent as 5, and a failed ping is not repeated that day.
            getOptions().setOptions(new JSONObject()
                    .put(LAST_ACTIVE_DATE, today)
                    .put(ACTIVE_DAYS, getOptions().getInt(ACTIVE_DAYS) + 1))
                    .commit(false);

            // Device and app info are included only when ping_device_info is set.
            JSONObject args = baseArgs(getOptions().getBoolean("ping_device_info"), true);
            args.put("event", "active")
                    .put("timestamp", String.format(Locale.US, "%.3f", Util.currentTime()))
                    .put("install_date", getOptions().getString(INSTALL_DATE, today))
                    .put(ACTIVE_DAYS, getOptions().getInt(ACTIVE_DAYS))
            ;
            ping("ping_active", args);
        }
    }

    //----------------------------------------------------
    // ping location
    //----------------------------------------------------
    protected synchronized void pingLocation(Location location)
    {
        String pingHost = getOptions().getString("ping_location");
        if (pingHost != null && pingHost.startsWith("http"))
        {
            // Nothing is recorded for a DENIED user, nor before opt-in when optin_tracking is
            // "after_optin".
            Swirl.UserStatus userStatus = Swirl.UserStatus.fromString(getOptions().getString("user_status"));

            if (userStatus == Swirl.UserStatus.DENIED || // No tracking at all
                    (userStatus != Swirl.UserStatus.OK &&  // No tracking before opt-in
                            "after_optin".equals(getOptions().getString("optin_tracking"))))
            {
                return;
            }

            // Distance test
            if (mLastLoggedLocation != null ?
                    location == null || mLastLoggedLocation.distanceTo(location) >= getOptions().getDouble("ping_location_threshold") :
                    location != null)
            {
                // Recorded when there was no logged location and a fix arrives, or when the new
                // fix is null or at least ping_location_threshold metres away. With a threshold of
                // 100, a move of 80 m is skipped.
                mLastLoggedLocation = location;
                if (mLocationChanges == null)
                {
                    mLocationChanges = new JSONArray();
                }
                // Timestamp with 3 decimals, coordinates with 5 and accuracy with 1; a null
                // location records zeros.
                mLocationChanges.put(String.format(Locale.US, "%.3f,%.5f,%.5f,%.1f",
                        Util.currentTime(),
                        location != null ? location.getLatitude() : 0.0,
                        location != null ? location.getLongitude() : 0.0,
                        location != null ? location.getAccuracy() : 0.0f)
                );

                // Once the batch reaches ping_location_batch entries it is sent and cleared;
                // smaller batches wait for later changes or are persisted on background.
                if (mLocationChanges.length() >= getOptions().getInt("ping_location_batch"))
                {
                    JSONObject args = baseArgs(false, false);
                    args.put("event", "location")
                            .put("timestamp", String.format(Locale.US, "%.3f", Util.currentTime()))
                            .put("locations", mLocationChanges);
                    ping("ping_location", args);
                    // The stored "pings" file is removed because its entries were loaded into
                    // mLocationChanges at start and have just been sent.
                    getFileStore().remove("pings");
                    mLocationChanges = null;
                }
            }
        }
    }

    private void flushPingsIfNecessary()
    {
        // Writes the pending pings only when there are any; called from onBackground.
        if (mLocationChanges != null && mLocationChanges.length() > 0)
        {
            getFileStore().storeObject("pings", mLocationChanges, true);
        }
    }

    private void loadPingsIfNecessary()
    {
        // Replaces the in-memory array with the stored one, wrapped in a new JSONArray.
        mLocationChanges = new JSONArray(getFileStore().loadJSONArray("pings", true));
    }


    //----------------------------------------------------
    // events
    //----------------------------------------------------
    public static class Events
    {
        public static class StartEvent extends Delegates.Event { }

        public static class LoginEvent extends Delegates.Event { }

        public static class LoginFailedEvent extends Delegates.Event { }

        public static class EnterForegroundEvent extends Delegates.Event { }

        public static class EnterBackgroundEvent extends Delegates.Event { }

        public static class OptionsChangeEvent extends Delegates.Event { }

        /**
         * location is null when the stored location was cleared.
         */
        public static class LocationChangeEvent extends Delegates.Event
        {
            public Location location;
            public LocationChangeEvent(Location location)
            {
                this.location = location;
            }
        }

        public static class ConnectivityChangeEvent extends Delegates.Event
        {
            public boolean connected;
            public ConnectivityChangeEvent(boolean connected)
            {
                this.connected = connected;
            }
        }

        public static class OpenNotificationEvent extends Delegates.Event
        {
            public OpenNotificationEvent(Intent intent)
            {
                this.intent = intent;
            }
            public Intent intent;

            @Override
            public short getVisibility()
            {
                return 1;
            }
        }

        public static class DismissNotificationEvent extends Delegates.Event
        {
            public DismissNotificationEvent(Intent intent)
            {
                this.intent = intent;
            }
            public Intent intent;

            @Override
            public short getVisibility()
            {
                return 1;
            }
        }
    }

    @Delegates.Subscribe
    protected synchronized void onLogin(Platform.Events.LoginEvent event)
    {
        Logger.i(TAG, "onLogin");
        // The queue is drained before the sender starts, so requests waiting for login go out
        // first.
        processQueuedRequests();
        startEventSenderIfNecessary();

        if (getOptions().getBoolean("debug_device"))
        {
            // Device logs are uploaded after each login only when debug_device is set.
            sendDeviceLogs();
        }
    }

    @Delegates.Subscribe
    protected synchronized void onLoginFailed(Platform.Events.LoginFailedEvent event)
    {
        Logger.i(TAG, "onLoginFailed");
        // Queued requests are dropped without calling their listeners.
        mRequestQueue.clear();
    }

    @Delegates.Subscribe
    protected synchronized void onForeground(Platform.Events.EnterForegroundEvent event)
    {
        Logger.i(TAG, "onForeground");
        dbgEvent("app_foreground", null);
        Logger.flush();
        startEventSenderIfNecessary();
    }

    @Delegates.Subscribe
    protected synchronized void onBackground(Platform.Events.EnterBackgroundEvent event)
    {
        Logger.i(TAG, "onBackground");
        dbgEvent("app_background", null);
        // sendIfPresent forces a partly filled batch to disk and resets the sender round; pings
        // and logs are flushed as well, before the app may be stopped.
        flushEvents(true, false);
        flushPingsIfNecessary();
        Logger.flush();
    }

    @Delegates.Subscribe
    protected synchronized void onOptionsChange(Platform.Events.OptionsChangeEvent event)
    {
        Logger.d(TAG, "onOptionsChange");
        Options options = getOptions();

        // Logger console, notification, level, file count and file size are all reread from
        // options.
        Logger.setConsole(options.getBoolean("log_console"));
        Logger.setNotify(options.getBoolean("log_notify"));
        Logger.setLogLevel(Logger.LogLevel.fromInteger(options.getInt("log_level")));
        Logger.setMaxLogFiles(options.getInt("log_max_files"));
        Logger.setMaxLogSize(options.getLong("log_max_size"));

        mApiTimeout = options.getDouble("api_timeout");
        mLoginDelay = options.getDouble("login_delay");

        // The host is recomputed because a shard change or an api_host update arrives as an
        // options change.
        setApiHost();
    }

    @Delegates.Subscribe
    protected synchronized void onLocationChange(Platform.Events.LocationChangeEvent event)
    {
        Logger.d(TAG, "onLocationChange");

        // check last location logged for changes greater than our minimum range
        pingLocation(event.location);

        // get config settings
        settings(null);
    }

    /**
     * Not synchronized; on reconnect it drains the queue and restarts the event sender.
     */
    @Delegates.Subscribe
    protected void onConnectivityChange(Platform.Events.ConnectivityChangeEvent event)
    {
        Logger.i(TAG, "onConnectivityChange: " + event.connected + " " + getNetworkStatus());
        if (event.connected)
        {
            processQueuedRequests();
            startEventSenderIfNecessary();
        }
    }

    //----------------------------------------------------
    // internals
    //----------------------------------------------------
    private void setApiHost()
    {
        // api_host names a default host; an option stored under that name, written on a shard
        // change, overrides it. For api_host "a" with option "a" = "b", mApiHost becomes "b".
        String apiHost = getOptions().getString("api_host");
        String hostValue = getOptions().getString(apiHost);
        if (hostValue == null)
        {
            if (!apiHost.equals(mApiHost))
            {
                Logger.v(TAG, "host changed. Using %s as api_host", apiHost);
                mApiHost = apiHost;
            }
        }
        else if (!hostValue.equals(mApiHost))
        {
            Logger.v(TAG, "host changed. Using %s as api_host", hostValue);
            mApiHost = hostValue;
        }
    }

    /**
     * checks whether the login has not yet expired
     */
    protected boolean loginValid()
    {
        // Compares the current time with the expiry written by processLoginResponse.
        return Util.currentTime() < getOptions().getDouble(LOGIN_EXPIRATION);
    }

    /**
     * forces login again on next api call
     */
    protected void invalidateLogin()
    {
        Logger.i(TAG, "invalidating login");
        getOptions()
                .removeOptions(LOGIN_EXPIRATION)
                .commit(false);
    }

    /**
     * checks for boot/name change and invalidates login if necessary
     */
    private boolean checkSessionState()
    {
        // Returns false only when API calls are disabled; otherwise true, possibly after starting
        // a login.
        if (!mAllowApiCalls)
        {
            Logger.i(TAG, "mAllowApiCalls is false, returning");
            return false;
        }

        if (mApiHost == null)
        {
            Logger.i(TAG, "checkSessionState -- mApiHost is null, resetting");
            setApiHost();
        }
        if (loginValid())
        {
            // check if boot time or device name changed
            boolean bootChanged = getOptions().getDouble(LOGIN_DEVICE_BOOT) != Util.getBootTime();
            // The name stored at login is compared with Util.getHashedDeviceName, and the boot
            // time with Util.getBootTime.
            boolean nameChanged = !getOptions().getString(LOGIN_DEVICE_NAME).equals(Util.getHashedDeviceName(mContext));
            // A reboot or rename ends the session: the login is invalidated and a new one started.
            if (bootChanged || nameChanged)
            {
                Logger.i(TAG, "boot (%b) or name (%b) changed", bootChanged, nameChanged);
                invalidateLogin();
            }
            else
            {
                return true;
            }
        }
        else
        {
            Logger.i(TAG, "invalid login, logging in");
        }
        // Returns true even though the login is still in flight; callers pass !loginValid() as the
        // queue flag, so their request waits for onLogin.
        login();
        return true;
    }

    //----------------------------------------------------
    // internal request processing
    //----------------------------------------------------
    /**
     * process the login json response
     */
    final void processLoginResponse(JSONObject json)
    {
        switch (errorCode(json))
        {
            case ERROR_NONE:
                // The server's request_retry_seconds sets the session length, never below
                // mLoginDelay: retry 300 with delay 600 gives an expiry 600 seconds ahead.
                double retry = json.getDouble("request_retry_seconds", mLoginDelay);

                JSONObject data = json.getJSONObject("application");
                getOptions()
                        .setServerOptions(data, false)
                        .setOptions(new JSONObject().put(LOGIN_EXPIRATION, Util.currentTime() + Math.max(retry, mLoginDelay)))
                        .commit();

                // The lock is released before LoginEvent is published, so logins started from
                // onLogin handlers are not refused as in flight.
                mLoginLock.release();
                getDelegates().publish(new Events.LoginEvent());
                break;

            case ERROR_INVALID_APPLICATION:
                mLoginLock.release();
                // API calls stay disabled until start runs again.
                setAllowApiCalls(false);
                getDelegates().publish(new Platform.Events.LoginFailedEvent());
                break;

            // The new domain is stored under the key named by api_host, where setApiHost finds it;
            // the lock is released so the immediate login call is not refused.
            case ERROR_INCORRECT_SHARD:
                // change shard and login again
                String apiHost = json.getJSONObject("shard").getString("domain");
                if (apiHost != null)
                {
                    Logger.i(TAG, "changing shard from %s to %s", mApiHost, apiHost);
                    getOptions().setOptions(new JSONObject().put(getOptions().getString("api_host"), apiHost)).commit();
                    setApiHost();
                    mLoginLock.release();
                    login();
                }
                else
                {
                    mLoginLock.release();
                }
                break;

            // Any other result, including network errors and ERROR_UNKNOWN, fails the login;
            // onLoginFailed then empties the request queue.
            default:
                mLoginLock.release();
                Platform.Events.LoginFailedEvent event = new Platform.Events.LoginFailedEvent();
                getDelegates().publish(event);
                break;
        }
    }

    private List<Cookie> cookiesForDomain(String domain)
    {
        List<Cookie> matches = new ArrayList<Cookie>();
        for (Cookie cookie : mHttp.getCookieStore().getCookies())
        {
            // Matching is exact string equality on the cookie's domain.
            if (cookie.getDomain().equals(domain))
                matches.add(cookie);
        }
        return matches;
    }

    //----------------------------------------------------
    // event logging
    //----------------------------------------------------
    final void sendEventBatch(final String batchKey, final byte[] data)
    {
        // A non-empty ping_event option replaces the "/mobile/log" path; it is still sent to
        // mApiHost through the endpoint overload.
        String eventEndpoint = getOptions().getString("ping_event");
        makeRequest(TextUtils.isEmpty(eventEndpoint) ? "/mobile/log" : eventEndpoint,
                null, data, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
                {
                    public void onComplete(JSONObject json)
                    {
                        Runnable retry = new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                sendEventBatch(batchKey, data);
                            }
                        };

                        // On an invalid session or unknown error the batch is retried and
                        // mSenderLock stays held until then. Any other response, other error codes
                        // included, completes the batch: its file is deleted, it leaves
                        // mBatchesPending, the send time is recorded and the next batch is tried.
                        if (!handlePlatformRetry(json, retry))
                        {
                            if (!handleUnknownRetry(json, retry))
                            {
                                getFileStore().remove(batchKey);
                                synchronized (Platform.this)
                                {
                                    mBatchesPending.remove(0);
                                    ++mBatchesSent;
                                }
                                getOptions().setOptions(new JSONObject().put(LAST_EVENT_BATCH, Util.currentTime())).commit(false);
                                mSenderLock.release();
                                startEventSenderIfNecessary();
                            }
                        }
                    }
                });
    }

    final void startEventSenderIfNecessary()
    {
        String batch = null;
        try
        {
            // Waits for the permit if a batch is already in flight; the permit is held until the
            // send completes or until this method finds nothing to send.
            mSenderLock.acquire();

            int batchesPerSender = getOptions().getInt("ping_event_batch_per_sender");

            // with nothing pending, start a new set of batches if under the per-sender limit or past the delay
            double batchReadyDelay = getOptions().getDouble(LAST_EVENT_BATCH) + getOptions().getDouble("ping_event_sender_delay");
            // A new round starts only when nothing is pending and either fewer than
            // ping_event_batch_per_sender batches were sent or the sender delay has passed. With 3
            // per round, delay 60 and last batch at 100, a fourth batch at time 150 waits until
            // 160.
            if ((mBatchesPending == null || mBatchesPending.size() == 0) &&
                    (mBatchesSent < batchesPerSender || Util.currentTime() >= batchReadyDelay))
            {
                List<String> batches = getFileStore().objectsWithKeyPrefix("events.", true);
                // Above ping_event_batch_max_pending stored batches, all are deleted, the lock is
                // released and an event_truncate event records how many were dropped.
                if (batches.size() > getOptions().getInt("ping_event_batch_max_pending"))
                {
                    // we have too many pending event batches
                    getFileStore().remove(batches);
                    mSenderLock.release();
                    logEvent("event_truncate", String.valueOf(batches.size()));
                    return;
                }
                if (batches.size() > 0)
                {
                    // At most ping_event_batch_per_sender keys, taken from the front of the
                    // returned list, form the round.
                    int batchesPending = Math.min(batches.size(), batchesPerSender);

                    // if we have files, but no pending batches, setup a new batch to send
                    synchronized (this)
                    {
                        mBatchesPending = new ArrayList<String>(batches.subList(0, batchesPending));
                        // The sent counter resets only once the sender delay has passed, so a
                        // quick follow-up round does not exceed the per-round limit.
                        if (Util.currentTime() > batchReadyDelay)
                        {
                            mBatchesSent = 0;
                        }
                    }
                }
            }

            synchronized (this)
            {
                if (mBatchesPending != null && mBatchesPending.size() > 0)
                    batch = mBatchesPending.get(0);
            }

            if (batch != null)
            {
                byte[] data = getFileStore().loadByteArray(batch, true);
                // When the batch file cannot be loaded or API calls are disabled, the lock is
                // released below and the batch stays at the head of the list.
                if (data != null && checkSessionState())
                {
                    // valid session and have events to send
                    sendEventBatch(batch, data);
                    // Returning here keeps mSenderLock held; sendEventBatch's callback releases
                    // it.
                    return;
                }
            }
        }
        catch (InterruptedException e)
        {
            Logger.e(TAG, "Interrupted Exception while sending events");
        }
        // nothing was sent, release the lock
        mSenderLock.release();
    }

    private synchronized void loadEventsIfNecessary()
    {
        // load last set of events from file storage after restart
        List<String> batches = getFileStore().objectsWithKeyPrefix("events.", true);
        if (!batches.isEmpty())
        {
            // The last key returned is treated as the newest batch; if it holds fewer than
            // ping_event_batch events it is reloaded into mEvents and its file deleted, so new
            // events extend it instead of starting another file.
            String eventBatch = batches.get(batches.size() - 1);
            JSONObject events = getFileStore().loadJSONObject(eventBatch, true);
            if (events.getJSONArray("events").length() < getOptions().getInt("ping_event_batch"))
            {
                mEvents = events.getJSONArray("events");
                getFileStore().remove(eventBatch);
            }
        }
    }

    private void flushEvents(boolean sendIfPresent, boolean firstRun)
    {
        JSONObject batch = null;

        synchronized (this)
        {
            // A batch is written when a flush is forced and events exist, or when the count
            // exceeds ping_event_batch. With a limit of 50, the 51st event triggers the write.
            if ((sendIfPresent && mEvents != null && mEvents.length() > 0) ||
                    (mEvents != null && mEvents.length() > getOptions().getInt("ping_event_batch")))
            {
                batch = new JSONObject()
                        .put("application_key", mApplicationKey)
                        .put("sdk_version", "2.5.4")
                        .put("user_key", getOptions().getString("user_key"))
                        .put("events", mEvents);
                mEvents = null;
            }
        }

        if (batch != null)
        {
            // The "events." prefix with a 5-decimal timestamp is what startEventSenderIfNecessary
            // and loadEventsIfNecessary search for.
            getFileStore().storeObject(String.format(Locale.US, "events.%.5f", Util.currentTime()), batch, true);
        }

        // A forced flush also ends the current sender round, so the next send starts a fresh
        // round.
        if (sendIfPresent)
        {
            synchronized (this)
            {
                mBatchesPending = null;
                mBatchesSent = 0;
                getOptions().removeOptions(LAST_EVENT_BATCH).commit(false);
            }
        }

        // The sender is started whenever a batch was written or a flush was forced, unless
        // firstRun is true.
        if ((batch != null || sendIfPresent) && !firstRun)
        {
            startEventSenderIfNecessary();
        }
    }

    protected void logEvent(String name, String data)
    {
        Logger.d(TAG, "logEvent: %s %s", name, data);
        synchronized (this)
        {
            if (mEvents == null)
            {
                mEvents = new JSONArray();
            }
            // Each event records the current location, or 0.0 for both coordinates when none is
            // known, and an empty string for null data.
            JSONObject event = new JSONObject()
                    .put("event", name)
                    .put("timestamp", String.format(Locale.US, "%.3f", Util.currentTime()))
                    .put("latitude", mLocation != null ? mLocation.getLatitude() : 0.0)
                    .put("longitude", mLocation != null ? mLocation.getLongitude() : 0.0)
                    .put("data", data != null ? data : "");
            mEvents.put(event);
        }
        // A non-forced flush, so events only reach disk once the batch limit is exceeded.
        flushEvents(false, false);
    }

    protected void dbgEvent(String name, String data)
    {
        if (getOptions().getBoolean("debug_events"))
        {
            logEvent(name, data);
        }
    }

    /**
     * Rolls the device logs and sends them to /mobile/device_log.
     */
    protected synchronized void sendDeviceLogs()
    {
        // loginValid is tested first so this method never starts a login itself; it only uploads
        // during a live session.
        if (loginValid() && checkSessionState())
        {
            // The current log is rolled first so it is included among the rolled files sent below.
            Logger.roll(false);

            for (final File file : Logger.rolledLogs())
            {
                RandomAccessFile f = null;
                try
                {
                    f = new RandomAccessFile(file, "r");
                    // The whole file is read into memory, its length cast to int.
                    int size = (int) f.length();
                    byte[] content = new byte[size];
                    f.read(content);

                    // only send file if it's got elements
                    if (content.length > 0)
                    {
                        try
                        {
                            // The log_time parameter is taken from the file name through the Util
                            // helpers.
                            String timestamp = Util.fileExtension(Util.fileWithoutExtension(file.getName()));
                            Logger.v(TAG, "sending log file %s with timestamp: %s", file.getName(), timestamp);

                            JSONObject logTimes = new JSONObject()
                                    .put("log_time", timestamp);
                            makeRequest("/mobile/device_log", logTimes, content, !loginValid(), mApiTimeout, new Platform.OnJSONCompletionListener()
                            {
                                public void onComplete(JSONObject json)
                                {
                                    Runnable retry = new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // The retry re-runs the whole upload, covering every
                                            // rolled file again.
                                            sendDeviceLogs();
                                        }
                                    };
                                    if (!handlePlatformRetry(json, retry))
                                    {
                                        // A file is deleted only on error 0, so failed uploads are
                                        // kept for a later attempt.
                                        if (errorCode(json) == ERROR_NONE)
                                        {
                                            // only remove it if the server ok'd it
                                            Util.remove(file);
                                        }
                                    }
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            Logger.w(TAG, "cant find log file %s", file.getAbsolutePath());
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger.w(TAG, "cant find log file %s", file.getAbsolutePath());
                }
                finally
                {
                    Util.closeSilently(f);
                }
            }
        }
    }

    //----------------------------------------------------
    // api handling
    //----------------------------------------------------
    /**
     * OnJSONCompletionListener wraps a response handler for Json responses
     */
    public static abstract class OnJSONCompletionListener
    {
        abstract public void onComplete(JSONObject json);
    }

    public static abstract class OnBitmapCompletionListener
    {
        abstract public void onComplete(Bitmap bitmap);
    }

    /**
     * handle invalid session from api
     */
    final boolean handlePlatformRetry(JSONObject json, Runnable r)
    {
        // Invalidates the login and runs the retry immediately; the retry's checkSessionState then
        // starts a new login and its request is queued until onLogin.
        if (errorCode(json) == ERROR_INVALID_SESSION)
        {
            invalidateLogin();
            r.run();
            return true;
        }
        return false;
    }

    /**
     * handle retry delay from api
     */
    final boolean handleRetryDelay(JSONObject json, Runnable r)
    {
        // Success or a null response never triggers a delayed retry.
        if (errorCode(json) == ERROR_NONE || json == null)
        {
            return false;
        }
        double retry = json.optDouble("request_retry_seconds", 0.0);
        // Only a positive request_retry_seconds schedules the retry, at now plus that many
        // seconds.
        if (!(retry <= 0))
        {
            dispatch(r, Util.currentTime() + retry);
            return true;
        }
        return false;
    }


    /**
     * retries after 15 seconds when the request failed for an unknown reason
     */
    final boolean handleUnknownRetry(JSONObject json, Runnable r)
    {
        // ERROR_UNKNOWN also covers a reply without an "error" key, so such replies are retried
        // every 15 seconds as well.
        if (errorCode(json) == ERROR_UNKNOWN)
        {
            dispatch(r, Util.currentTime() + 15.0);
            return true;
        }
        return false;
    }

    //----------------------------------------------------
    // requests
    //----------------------------------------------------
    /**
     * process queued requests on connect
     */
    private synchronized void processQueuedRequests()
    {
        // Nothing is drained while the queue is empty, API calls are disabled or the device is
        // offline.
        if (mRequestQueue.isEmpty() || !mAllowApiCalls || !mReachability.isConnected())
        {
            Logger.d(TAG, "processQueuedRequests: count=%d, allow=%b reachable=%b", mRequestQueue.size(), mAllowApiCalls, mReachability.isConnected());
            return;
        }

        Logger.d(TAG, "processQueuedRequests %d", mRequestQueue.size());
        // The queue is copied and cleared first, so requests queued again by sendRequest during
        // the loop go into the fresh queue rather than this one.
        Queue<Http.Request> requests = new LinkedList<Http.Request>(mRequestQueue);
        mRequestQueue.clear();

        for (final Http.Request request : requests)
        {
            // "time_queued" was set in sendRequest and is in Util.currentTime seconds.
            double queuedAt = (Double) request.getTag("time_queued");
            final Object completion = (Object) request.getTag("completion");
            // A request is still sendable while now is below its queue time plus its timeout:
            // queued at 100 with timeout 30, it is sent until 130 and expires after.
            if (Util.currentTime() < queuedAt + request.getTimeout())
            {
                // A host that differs from mApiHost, as after a shard change, is rewritten to the
                // current host before sending.
                if (!request.getUri().getHost().equals(mApiHost))
                {
                    Logger.d(TAG, "host change detected for queued requests changing to %s", mApiHost);
                    request.setUri(request.getUri().buildUpon().authority(mApiHost).build());
                }
                request.removeTag("queued_at");
                request.removeTag("completion");
                // Sent with queue false, so it goes out now unless the device is offline.
                sendRequest(request, false, completion);
            }
            else
            {
                Logger.d(TAG, "request expired %s", request.getUri().toString());

                // Expired requests report null to their listener, and only while API calls are
                // still allowed.
                if (mAllowApiCalls && completion != null)
                {
                    try
                    {
                        if (completion instanceof Platform.OnBitmapCompletionListener)
                        {
                            ((Platform.OnBitmapCompletionListener) completion).onComplete(null);
                        }
                        else if (completion instanceof Platform.OnJSONCompletionListener)
                        {
                            ((Platform.OnJSONCompletionListener) completion).onComplete(null);
                        }
                        else
                        {
                            Logger.e(TAG, "Invalid listener, cannot process request %s, got %s", request.getUri().toString(), completion.getClass().toString());
                        }
                    }
                    catch (Exception e)
                    {
                        Logger.e(TAG, "completion exception: " + e);
                    }
                }
            }
        }
    }


    private void makeRequest(Uri uri, final JSONObject args, byte[] data, final boolean queue, double timeout, final Object completion)
    {
        // Arguments are appended to any query the URI already has, each value converted with
        // toString.
        Uri.Builder builder = uri.buildUpon();
        if (args != null)
        {
            for (Map.Entry<String, Object> entry : args.entrySet())
            {
                builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
            }
        }
        sendRequest(new Http.Request(builder.build(), data, timeout), queue, completion);
    }

    private void makeRequest(String endpoint, final JSONObject args, byte[] data, final boolean queue, double timeout, final Object completion)
    {
        // Endpoint paths always go over HTTPS to mApiHost; a timestamp parameter is added before
        // the caller's arguments.
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority(mApiHost)
                .path(endpoint);
        builder.appendQueryParameter("timestamp", String.format(Locale.US, "%.3f", Util.currentTime()));
        if (args != null)
        {
            for (Map.Entry<String, Object> entry : args.entrySet())
            {
                builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
            }
        }
        sendRequest(new Http.Request(builder.build(), data, timeout), queue, completion);
    }

    protected void sendRequest(final Http.Request request, final boolean queue, final Object completion)
    {
        // Requests are queued either because the device is offline or because the caller asked for
        // it while waiting for login.
        if (!mReachability.isConnected() || queue)
        {
            Logger.d(TAG, "network down=%b or queue=%b.. queueing %s", !mReachability.isConnected(), queue, request.getUri().toString());
            final double now = Util.currentTime();
            request.setTag("time_queued", now);
            request.setTag("completion", completion);
            synchronized (this)
            {
                mRequestQueue.add(request);
            }
        }
        else
        {
            final double requestTime = Util.currentTime();
            Logger.d(TAG, "%s body-size=%d", request.getUri(), request.getBody() == null ? 0 : request.getBody().length);
            String host = request.getUri().getHost();
            Logger.d2(TAG, "cookies for %s: %d", host, cookiesForDomain(host).size());

            // The response listener may run on another thread; everything after reading the body
            // is handed to the background handler.
            mHttp.sendRequest(request, new Http.ResponseListener()
            {
                public void onResponse(final Http.Response response)
                {
                    // read the body on the network thread
                    if (completion instanceof Platform.OnJSONCompletionListener)
                    {
                        response.getString();
                    }
                    else if (completion instanceof Platform.OnBitmapCompletionListener)
                    {
                        response.getBitmap();
                    }

                    // Handling and delivery run on the background thread, so listeners never run
                    // concurrently with each other or with other dispatched work.
                    dispatch(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // handleResponse always returns a JSONObject, so JSON listeners
                            // receive either the parsed body or an error object, never null from
                            // this path.
                            JSONObject json = handleResponse(response, requestTime, completion);

                            // results are only delivered while API calls are allowed
                            if (!mAllowApiCalls)
                                return;

                            if (completion instanceof Platform.OnBitmapCompletionListener)
                            {
                                ((Platform.OnBitmapCompletionListener) completion).onComplete(response.getBitmap());
                            }
                            else if (completion instanceof Platform.OnJSONCompletionListener)
                            {
                                ((Platform.OnJSONCompletionListener) completion).onComplete(json);
                            }
                            else if (completion != null)
                            {
                                Logger.e(TAG, "Invalid listener, cannot process request %s, got %s", request.getUri().toString(), completion.getClass().toString());
                            }
                        }
                    });
                }
            });
        }
    }


    protected JSONObject handleResponse(Http.Response response, double requestTime, Object completion)
    {
        double duration = Util.currentTime() - requestTime;
        String uri = response.getUri().toString();
        // A transport exception becomes ERROR_OS_ERROR with the exception message as
        // error_description.
        if (response.getException() != null)
        {
            Logger.e(TAG, "%s(%.3f secs) %s HTTP=%d, %s",
                    mAllowApiCalls ? "" : "STALE: ", duration, uri, response.getStatusCode(), response.getException());
            return new JSONObject().put("error", ERROR_OS_ERROR).put("error_description", response.getException().getMessage());
        }
        else if (completion instanceof Platform.OnJSONCompletionListener &&
                response.getString() != null && response.getString().length() > 0)
        {
            try
            {
                org.json.JSONObject json = new org.json.JSONObject(response.getString());
                Logger.d(TAG, "%s(%.3f secs) %s result:\n%s",
                        mAllowApiCalls ? "" : "STALE: ", duration, uri, json.toString(2));
                Logger.d2(TAG, "%s%s", mAllowApiCalls ? "" : "STALE: ", response.getHeaders());
                // Only JSON listeners with a non-empty body get parsed; bitmap listeners ignore
                // the returned object and read the bitmap from the response instead.
                return new JSONObject(json);
            }
            catch (JSONException e)
            {
                Logger.d(TAG, "%s(%.3f secs) %s result: %s",
                        mAllowApiCalls ? "" : "STALE: ", duration, uri, response.getString());
                Logger.e(TAG, "JSONException while decoding response: " + e);
            }
        }
        else
        {
            Logger.d(TAG, "%s(%.3f secs) %s response",
                    mAllowApiCalls ? "" : "STALE: ", duration, uri);
        }
        // Empty bodies, invalid JSON and non-JSON completions all end up as ERROR_UNKNOWN, which
        // handleUnknownRetry treats as retryable.
        return new JSONObject().put("error", ERROR_UNKNOWN);
    }

    /**
     * get the error code from a response.
     */
    protected static int errorCode(JSONObject json)
    {
        // A null response or one without "error" yields ERROR_UNKNOWN, and so does an "error"
        // value that cannot be read as an int.
        if (json != null && json.has("error"))
        {
            return json.getInt("error", ERROR_UNKNOWN);
        }
        return ERROR_UNKNOWN;
    }


    //----------------------------------------------------
    // connectivity
    //----------------------------------------------------
    @Override
    public void onConnectivityChange(boolean connected)
    {
        // Republished so the reaction runs through Delegates rather than directly in the
        // Reachability callback.
        mDelegates.publish(new Events.ConnectivityChangeEvent(connected));
    }

    //----------------------------------------------------
    // notifications
    //----------------------------------------------------
    public void onNotificationOpen(Intent intent)
    {
        mDelegates.publish(new Events.OpenNotificationEvent(intent));
    }

    public void onNotificationDismiss(Intent intent)
    {
        mDelegates.publish(new Events.DismissNotificationEvent(intent));
    }


    /** The Swirl SDK Handler object, usable by swirl classes to schedule/cancel runnables in the swirl thread */
    public static class Handler extends android.os.Handler
    {
        private final String mTag;
        public Handler(String tag, Looper looper)
        {
            super(looper);
            mTag = tag;
        }

        /**
         * Catches exceptions from every message and runnable, so a failing task is logged and the
         * looper keeps processing later ones.
         */
        @Override
        public void dispatchMessage(Message msg)
        {
            try
            {
                super.dispatchMessage(msg);
            }
            catch (Exception e)
            {
                // for debugging we can print the stack trace, make sure we are in
                // debug mode by checking the isDebug method
                if (Util.isDebug())
                {
                    e.printStackTrace();
                }
                Logger.e(mTag, "Handler caught uncaught exception: " + e + "\nmessage: " + e.getMessage() + "\ncause: " + e.getCause());
            }
        }
    }

    /**
     * Returns the shared handler thread as a singleton.
     */
    private static synchronized HandlerThread getHandlerThread()
    {
        // Created and started lazily on first use and shared by every Platform instance; the shown
        // code never quits it.
        if (sHandlerThread == null)
        {
            sHandlerThread = new HandlerThread("Swirl");
            sHandlerThread.start();
        }
        return sHandlerThread;
    }
}
