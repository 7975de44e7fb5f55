/*
 * Singleton client that owns the SDK's runtime state: the config, a weak reference to the
 * application context, the event buffer, the data sender and a background handler thread. start
 * applies and validates the config and builds these helpers; the starter, location tracking and
 * action tracking are then started once. checkState guards most public calls and lazily performs
 * that start when all state is present. queueEvent buffers events, triggers the app-active events
 * once, and may schedule a delayed FlushTask on the handler, using the synchronized flushing flag
 * so only one flush is pending. handleEvent routes each event type to a sender request path, and
 * outcomes reach registered listeners through onEvent.
 */
package app.events;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import model.SdkConfig;
import app.lifecycle.LocationTracker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackingClient implements EventListener {

    /*
     * Singleton instance
     */
    private static final TrackingClient INSTANCE = new TrackingClient();

    /**
     * Weak so the client does not keep the context alive; getContext returns null once it has been
     * collected, which makes checkState fail.
     */
    private WeakReference<Context> contextRef = null;

    /**
     * Read by ConfigLookup through getConfigSource.
     */
    ConfigSource configSource = null;

    public SdkConfig sdkConf = null;
    /**
     * The DataSender used by handleEvent; a new one is created on each initState.
     */
    public DataSender eventHandler = null;

    private Starter starter = null;
    private LocationTracker sensorHelper = null;
    private ActionTracker actionTracker= null;

    /**
     * Stays -1 until start has built the helpers; checkState treats a negative value as not
     * started.
     */
    private long startTime = -1;

    private EventBuffer eventBuffer = null;
    /**
     * Set by claimFlush when a delayed flush is posted and cleared by FlushTask or cancelFlush;
     * read and written only through synchronized methods.
     */
    private boolean flushing = false;
    /**
     * Set at the very start of startClient, so the checkState calls made during startup do not
     * start the client a second time.
     */
    private boolean started = false;
    /**
     * One-shot flag: once queueEvent has triggered the app-active events, it does not trigger them
     * again for this instance.
     */
    private boolean appActiveSent = false;
    private final List<EventListener> listeners = new ArrayList<>();

    private HandlerThread handlerThread = null;
    private Handler handler = null;
    /**
     * Cached result of getDeviceId, computed on first request and then reused.
     */
    private String deviceId = null;

    long lastTick = 0;

    TrackingClient() {
    }

    public static TrackingClient getInstance() {
        return INSTANCE;
    }

    /**
     * Records the context and creates a fresh DataSender. start calls it, and so does a resume
     * after the previous context has been collected.
     */
    private synchronized void initState(Context context) {
        contextRef = new WeakReference<>(context);
        this.eventHandler = new DataSender();
    }

    /**
     * Returns false, logs the reason and emits FAILED when the context, the config source or the
     * applied config is unusable.
     */
    public final boolean start(Context context, ConfigSource source) {
        String message = null;
        if(context == null || context.getApplicationContext() == null) {
            message = "Failed to initiate SDK -> context was null";
        } else if(source == null) {
            message = "Failed to initiate SDK -> configuration was null";
        } else if(!this.applyConfig(source)) {
            message = "Failed to initiate SDK -> failed updating conf internally";
        } else {
            Context applicationContext = context.getApplicationContext();
            this.initState(applicationContext);
            // On a repeat start all helpers already exist, so this only asks the buffer to send
            // its token if needed and returns. On the first start, startTime is still -1, so the
            // check fails and setup continues.
            if(this.checkState(true)) {
                EventBuffer buffer = this.eventBuffer;
                Logger.verbose();
                buffer.sendTokenIfNeeded();
                Logger.warn();
                return true;
            }

            this.contextRef = new WeakReference<>(applicationContext);
            this.eventHandler = new DataSender();

            // A buffer creation failure is only logged; eventBuffer stays null, and checkState
            // keeps failing until it exists.
            try {
                this.eventBuffer = new EventBuffer();
            } catch(Throwable t) {
                String.format("ForterClient::initHelpers() -> got exception while creating new events_buffer!! : %s", t.getMessage());
                Logger.error();
            }

            // The handler thread carries delayed flushes. If it cannot be created, handler stays
            // null, and the error goes to reportError, which queues it only once checkState
            // passes.
            try {
                handlerThread = new HandlerThread("ForterClient");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                handler = new Handler(looper);
            } catch(Throwable t) {
                String error = String.format("ForterClient::initHelpers() -> got exception while creating new handlerThread!! : %s", t.getMessage());
                Logger.error();
                this.reportError(error, null);
            }

            // Sets the last field checkState needs, provided the buffer was created.
            this.startTime = System.currentTimeMillis();
            Logger.debug();

            this.startClient();
            return true;
        }

        Logger.info("ForterClient", message);
        this.onEvent(ErrorCode.FAILED, null);
        return false;
    }

    /**
     * Maps activity lifecycle callbacks onto the Cooldown foreground flag; other event values are
     * ignored.
     */
    final void onLifecycleEvent(LifecycleEvent event, Context context) {
        try {
            switch (event) {

                case ON_RESUMED:
                    // A resume can arrive after the stored context has been collected, so state is
                    // rebuilt from the context passed in.
                    if(this.getContext() == null) {
                        this.initState(context);
                    }

                    // Checked before setForeground(true) so that a return from background is still
                    // seen; only such returns trigger the app-resumed tasks, not every resume.
                    if(Cooldown.getInstance().wasInBackground()) {
                        EventTasks.onAppResumed(context);
                        Logger.debug();
                    }

                    Cooldown.getInstance().setForeground(true);
                    break;

                case ON_PAUSED:
                    Cooldown.getInstance().setForeground(false);
                    break;
            }
        } catch(Exception e) {
            reportError(String.format("ForterClient::activityEvent(withContext) -> got exception: %s", e.getMessage()), null);
        }
    }

    /**
     * Stores the source and config before validating them, so both remain set even when validation
     * fails and false is returned. On success, it configures DataSender and the log level from the
     * config.
     */
    private synchronized boolean applyConfig(ConfigSource source) {
        SdkConfig config = source.getSdkConfig();
        if(config == null) {
            return false;
        } else {
            this.configSource = source;
            this.sdkConf = config;
            SdkConfig confToApply = this.getConfig();
            if (!validateConfig(confToApply)) {
                return false;
            }

            DataSender.configure(this.sdkConf);
            Logger.setLogLevel(this.sdkConf.getLogLevel());
            this.sdkConf.getSiteId();
            this.sdkConf.getMobileUid();
            Logger.debug();
            return true;
        }
    }

    /**
     * Returns false only when checkState fails. Past that point it returns true, and a failure
     * while buffering is reported through reportError instead.
     */
    public final boolean queueEvent(SdkEvent event, boolean flush) {
        if (!this.checkState(false)) {
            return false;
        }
        try {
            this.eventBuffer.addEvent(event);
            // Listeners hear EVENT_QUEUED right after buffering, before any flush decision.
            onEvent(ErrorCode.EVENT_QUEUED, event);
            if (!this.appActiveSent) {
                try {
                    // Network, activity, APP_ACTIVE and ACCOUNT_ID_ADDED events do not trigger the
                    // app-active events. The first other event queued while a context is alive
                    // does, and the flag keeps that to one time.
                    boolean isActive = (event instanceof NetworkEvent) || (event instanceof ActivityEvent);
                    if (!isActive && event instanceof ClientEvent) {
                        switch (((ClientEvent) event).eventType) {
                            case APP_ACTIVE:
                            case ACCOUNT_ID_ADDED:
                                isActive = true;
                                break;
                        }
                    }
                    if (!isActive) {
                        Context context = this.getContext();
                        if (context != null && !this.appActiveSent) {
                            this.appActiveSent = true;
                            EventTasks.triggerAppActiveEvents(context);
                        }
                    }
                } catch (Exception e) {
                    reportError("Failed to check for shouldTriggerAppActiveEventsForEventType", e.getMessage());
                }
            }
        } catch (Exception e) {
            reportError(String.format("Failed to queue event, got ex: %s", e.getMessage()), null);
        }
        // Scheduling needs a flush request, a config with flushing enabled, no pending flush and
        // no cooldown pause.
        if (flush && this.sdkConf!= null && !this.sdkConf.isFlushDisabled() && !this.isFlushing() && !Cooldown.getInstance().isFlushPaused()) {
            if (this.checkState(false)) {
                try {
                    Context context = this.getContext();
                    // With an interval of zero, nothing is scheduled here.
                    if (this.sdkConf.getFlushIntervalSeconds() > 0) {
                        ConcurrentLinkedQueue<SdkEvent> events = this.eventBuffer.events;
                        // claimFlush is an atomic test-and-set, so of two concurrent callers only
                        // one posts a FlushTask.
                        if (events != null && events.size() > 0 && context != null && this.claimFlush()) {
                            // Converts seconds to milliseconds on the uptime clock that postAtTime
                            // uses: an interval of 30 posts the task 30000 ms from now.
                            int interval = this.sdkConf.getFlushIntervalSeconds()*1000;
                            long time = SystemClock.uptimeMillis() + (long) interval;
                            if (handler.postAtTime(new FlushTask(this), time)) {
                                "Scheduled a 'flushBuffer' alarm to fire within millis: ".concat(String.valueOf(interval));
                                Logger.debug();
                            } else {
                                // If the post is refused, the claim is released and the buffer is
                                // flushed immediately.
                                this.cancelFlush();
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Any scheduling failure, including a handler left null at start, also
                    // releases the claim and flushes at once.
                    t.getMessage();
                    Logger.error();
                    this.cancelFlush();
                }
            }
        }
        return true;
    }

    /**
     * Checks every field instead of stopping at the first problem, so each bad value logs its own
     * warning; a null account ID warns but does not invalidate.
     */
    private static boolean validateConfig(SdkConfig config) {
        boolean valid = true;
        if (config == null) {
            Logger.warn();
            Logger.warn();
            valid = false;
        } else {
            if (config.getSiteId() == null || "".equals(config.getSiteId())) {
                Logger.warn();
                valid = false;
            }

            if (config.getMobileUid() == null || "".equals(config.getMobileUid())) {
                Logger.warn();
                valid = false;
            }

            if (config.getAccountId() == null) {
                Logger.warn();
            }

            // Negative intervals, sizes, retry counts, timeouts or sample rates are rejected; zero
            // is accepted.
            if (config.getFlushIntervalSeconds() < 0) {
                Logger.warn();
                valid = false;
            }

            if (config.getMaxBufferSize() < 0) {
                Logger.warn();
                valid = false;
            }

            if (config.getMaxRetries() < 0) {
                Logger.warn();
                valid = false;
            }

            if (config.getTimeoutMillis() < 0L) {
                Logger.warn();
                valid = false;
            }

            if (config.getConnectTimeout() < 0) {
                Logger.warn();
                valid = false;
            }

            if (config.getReadTimeout() < 0) {
                Logger.warn();
                valid = false;
            }

            if (config.getTimeoutMillis() < 0L) {
                Logger.warn();
                valid = false;
            }

            if (config.getSampleRate() < 0.0F) {
                Logger.warn();
                valid = false;
            }

            // Both the base URL and the error-report URL must pass isValidUrl.
            if (!isValidUrl(config.getBaseUrl())) {
                Logger.warn();
                valid = false;
            }

            if (!isValidUrl(config.getErrorReportUrl())) {
                Logger.warn();
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Accepts only non-empty, well-formed https URLs whose host ends with the fixed domain suffix;
     * an http URL or an unparseable string yields false.
     */
    private static boolean isValidUrl(String url) {
        if (url != null && !url.isEmpty()) {
            try {
                URL splitUrl = new URL(url);
                if (!splitUrl.getProtocol().equals("https")) {
                    return false;
                }

                return splitUrl.getHost().endsWith("vendor.example");
            } catch (MalformedURLException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Config, context, startTime, buffer and sender must all be present; the flag only decides
     * whether the config and context reasons are logged. A passing check also starts the client
     * the first time, so callers get that side effect.
     */
    public final synchronized boolean checkState(boolean delayFlush) {
        boolean isValidState = true;
        if (sdkConf == null) {
            isValidState = false;
            if (delayFlush) {
                Logger.info("ForterClient", "Forter state validation: Configuration cannot be null");
            }
        }

        if (this.getContext() == null) {
            isValidState = false;
            if (delayFlush) {
                Logger.info("ForterClient", "Forter state validation: Context cannot be null");
            }
        }

        if (startTime < 0) {
            isValidState = false;
        }

        if (eventBuffer == null) {
            isValidState = false;
        }

        if (eventHandler == null) {
            isValidState = false;
        }

        if (isValidState && !started) {
            startClient();
        }

        return isValidState;
    }

    /**
     * started is set before anything else, so the checkState calls inside the init helpers cannot
     * re-enter startClient. A collected context still leaves started true and emits FAILED.
     */
    private void startClient() {
        started = true;

        Context context = getContext();
        if (context == null) {
            this.onEvent(ErrorCode.FAILED, null);
            return;
        }

        this.initStarter(context);
        this.initSensors(context);

        // Action tracking only runs on API 17 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.initActionTracker(context);
        }

        this.onEvent(ErrorCode.STARTED, null);
        Logger.info("ForterClient", "[ForterSDK] started successfully");
    }

    /**
     * Each init helper builds its component only once, and only while checkState passes.
     */
    private void initStarter(Context context) {
        if (this.starter == null) {
            if (this.checkState(false)) {
                try {
                    this.starter = new Starter();
                    this.starter.start(context);
                } catch (Exception e) {
                    Logger.logException();
                }
            }
        }
    }

    public final void initSensors(Context context) {
        if (this.sensorHelper == null) {
            if (this.checkState(false)) {
                // Location updates start only when the config enables them, using the config's
                // interval and distance.
                if (this.sdkConf != null && this.sdkConf.isLocationEnabled()) {
                    this.sensorHelper = new LocationTracker();
                    this.sensorHelper.requestLocationUpdates(context, this.sdkConf.getLocationInterval(), this.sdkConf.getLocationDistance());
                }
            }
        }
    }

    private void initActionTracker(Context context) {
        // Needs active, non-empty app/display config items with a non-empty actions array;
        // otherwise action tracking is skipped.
        ConfigItem[] items = ConfigLookup.findConfigItems("app/display");
        if(items == null) {
            return;
        }
        JSONArray actions = JsonUtils.getJsonArray(items, "actions");
        if(CommonUtils.isEmptyJsonArray(actions)) {
            return;
        }
        if (this.actionTracker == null && this.checkState(false)) {
            try {
                this.actionTracker = new ActionTracker(context, actions);
                this.actionTracker.start();
            } catch (Throwable t) {
                Logger.logException();
            }
        }
    }

    /**
     * Sends one event according to its type string. Returns false when state is invalid, no sender
     * exists or sending throws; unknown types are dropped but still return true.
     */
    public final boolean handleEvent(SdkEvent event) {
        if(!this.checkState(false)) {
            return false;
        }
        validateConfig(this.getConfig());

        try {
            if (this.eventHandler == null) {
                Logger.error();
                return false;
            }
            DataSender sender;
            String type;
            JSONObject payload;
            String path;
            switch (event.getType()) {
                // App-active events use their own sender method and bypass the shared request
                // path.
                case "app/active":
                    this.eventHandler.sendActiveEvent((AppActiveEvent) event);
                    return true;
                case "nav/":
                    sender = this.eventHandler;
                    NavEvent navEvent = (NavEvent) event;
                    // Navigation events append their path to the type, so a navPath of "home" goes
                    // out as "nav/home".
                    type = "nav/" + navEvent.navPath;
                    payload = sender.enrichEvent(navEvent);
                    path = DataSender.getRequestPath(DataSender.RequestType.DATA);
                    break;
                case "app/versions":
                case "app/track":
                case "app/network":
                case "app/network_conf":
                case "app/network2":
                case "app/location":
                case "app/sensors":
                case "app/netstat":
                case "app/display":
                case "app/files":
                    sender = this.eventHandler;
                    type = event.getType();
                    payload = sender.enrichEvent(event);
                    path = DataSender.getRequestPath(DataSender.RequestType.DATA);
                    break;
                // Errors go to the separate error path instead of the data path.
                case "error":
                    DataSender errorSender = this.eventHandler;
                    String errorType = event.getType();
                    JSONObject errorPayload = errorSender.enrichEvent(event);
                    String errorPath = DataSender.ERROR_PATH;
                    Objects.toString(event.getPayload());
                    Logger.debug();
                    errorSender.sendRequest(errorType, errorPath, errorPayload);
                    return true;
                default:
                    return true;
            }
            sender.sendRequest(type, path, payload);
            return true;
        } catch(Exception e) {
            e.getMessage();
            Logger.error();
            return false;
        }
    }

    /**
     * Returns true only when the buffer exists and its sendTokenIfNeeded reports true.
     */
    public final boolean flushBuffer() {
        Logger.debug();
        EventBuffer buffer = this.eventBuffer;
        if (buffer != null) {
            Logger.verbose();
            if (buffer.sendTokenIfNeeded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When checkState passes, the error event is queued with a flush request and then flushed at
     * once.
     */
    public final void reportError(String error, String aggregator) {
        if (this.checkState(false)) {
            this.queueEvent(new ErrorEvent(error, aggregator), true);
            this.flushBuffer();
        }
    }

    /**
     * Called by FlushTask after a flush completes and by cancelFlush.
     */
    public final synchronized void setFlushing(boolean flushing) {
        this.flushing = flushing;
    }

    /**
     * Null when no context was stored or the stored one has been garbage collected.
     */
    final Context getContext() {
        return this.contextRef != null && this.contextRef.get()!=null?this.contextRef.get():null;
    }

    /**
     * Sends a location event only in valid state with a context. It rejects negative, NaN or
     * infinite accuracy, infinite coordinates, latitudes outside ±90 and longitudes outside ±180,
     * so a latitude of 91 returns false.
     */
    public final boolean onLocationUpdate(Location location) {
        Context context = this.getContext();
        if (this.checkState(false) && context != null && location != null) {
            float accuracy = location.getAccuracy();
            if (accuracy < 0.0F || Float.isNaN(accuracy) || Float.isInfinite(accuracy))
                return false;

            if (Double.isInfinite(location.getLatitude()))
                return false;

            if (Double.isInfinite(location.getLongitude()))
                return false;

            if (location.getLatitude() < -90 || location.getLatitude() > 90)
                return false;

            if (location.getLongitude() < -180 || location.getLongitude() > 180)
                return false;

            EventTasks.sendLocationEvent(context, location);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the code and data to each listener in turn; an exception from one ends the loop, so
     * listeners after it miss that event.
     */
    @Override
    public final void onEvent(int errorCode, Object data) {
        if (CommonUtils.isEmptyList(this.listeners)) {
            return;
        } else {
            try {
                for (EventListener listener : this.listeners) {
                    listener.onEvent(errorCode, data);
                }

            } catch (Exception e) {
                e.getMessage();
                Logger.error();
            }
        }
    }

    private synchronized boolean isFlushing() {
        return this.flushing;
    }

    /**
     * Test-and-set under the lock: returns true only for the caller that changed flushing from
     * false to true.
     */
    private synchronized boolean claimFlush() {
        if (this.flushing) {
            return false;
        }
        this.flushing = true;
        return true;
    }

    /**
     * Releases a failed flush claim and flushes the buffer directly instead.
     */
    private void cancelFlush() {
        Logger.error();
        this.setFlushing(false);
        this.flushBuffer();
    }

    public final synchronized SdkConfig getConfig() {
        return this.sdkConf;
    }

    /**
     * Takes the first usable identifier from device ID, Android ID and install ID, passes it to
     * CommonUtils.hash, and prefixes a digit naming its source: 1, 2 or 4. When all are empty, it
     * uses 9 plus the hash of a fixed string. The device ID is also skipped when it equals either
     * of two fixed literals. The result is cached, so later calls return the same value even if
     * the sources change.
     */
    public final synchronized String getDeviceId(Context context) {
        if (this.deviceId == null) {
            String id = DeviceIdentifiers.getDeviceId(context);
            String prefix;
            if (!TextUtils.isEmpty(id) && !"000000000000000".equals(id) && !"012345678912345".equals(id)) {
                prefix = "1" + CommonUtils.hash(id);
            } else {
                id = DeviceIdentifiers.getAndroidId(context);
                if (!TextUtils.isEmpty(id)) {
                    prefix = "2" + CommonUtils.hash(id);
                } else {
                    id = DeviceIdentifiers.getInstallId(context);
                    if (!TextUtils.isEmpty(id)) {
                        prefix = "4" + CommonUtils.hash(id);
                    } else {
                        prefix = "9" + CommonUtils.hash("failure");
                    }
                }
            }

            this.deviceId = prefix;
        }

        return this.deviceId;
    }

    public final synchronized ConfigSource getConfigSource() {
        return this.configSource;
    }
}
