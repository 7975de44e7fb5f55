/*
 * Decides when to run Bluetooth LE scans and turns the advertisements they report into beacon
 * enter, exit and ping events. Region events, option changes, foreground and background switches,
 * and Bluetooth, location and battery broadcasts all lead to startStopMonitoringForBeacons. It
 * checks scanAllowed and then starts a scan, tries to enable the adapter, or stops scanning and
 * may close an enable session. Scan callbacks parse records into Beacon objects and pass them
 * through the platform dispatcher to processBeaconAdvertisements, which merges them into mBeacons,
 * while updateBeaconStatus moves each beacon through its statuses and resolves unknown ones
 * through the platform. A single BeaconTimerTask, tracked by mNextTimer, reruns the status checks
 * at the earliest time a beacon needs attention; start must run first to load options and
 * subscribe, and stop undoes it.
 */
package com.briveto.sdk;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.os.ParcelUuid;

import com.briveto.sdk.Beacon.BeaconStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

// -----------------------------------------------------------------------------

/**
 * Implements the core logic that enables monitoring beacons in any context.
 */
public class BeaconManager extends Manager {

    public BeaconManager(SwirlService service) {
        super(service);

        // Looks up the platform's low-battery percentage by resource name; getIdentifier returns 0
        // when there is no such resource, which leaves mLowBatteryLevel at 0.
        int resId = Resources.getSystem().getIdentifier("config_lowBatteryWarningLevel",
                "integer", "android");
        if (resId > 0) {
            try {
                int percent = getContext().getResources().getInteger(resId);
                Logger.v(TAG, "Android 'low battery' level: " + percent);
                // Stored as a fraction so it can stand in for the beacon_scan_battery_cutoff
                // option: a system value of 15 becomes 0.15.
                mLowBatteryLevel = percent / 100.0;
            }
            catch (Resources.NotFoundException e) { /* ignore */}
        }
        if (mLowBatteryLevel == 0) {
            Logger.v(TAG, "Android 'low battery' level: unknown");
        }

        // Each runnable is created once and reused, so dispatchCancel on the same object can
        // remove a pending run before it is dispatched again.
        mBeaconTimer = new BeaconTimerTask();
        mRetryRunnable = new RetryTask();
        mStopRetryRunnable = new StopRetryTask();
        mScanWindowRunnable = new ScanWindowTask();
        mStateReceiver = new StateReceiver();

        // mScanCallback holds whichever callback type the running API level supports; below
        // JELLY_BEAN_MR2 it stays null and scanAllowed refuses to scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mScanCallback = new ScanCallbackLollipop();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mScanCallback = new ScanCallback();
        }
    }

    // -- Bluetooth state ------------------------------------------------------

    public Swirl.ConfigStatus getBluetoothStatus() {
        // No adapter means the device cannot do Bluetooth at all; an adapter that is present but
        // switched off is reported as DENIED.
        if (mBluetoothAdapter == null) {
            return Swirl.ConfigStatus.NOT_CAPABLE;
        }
        else {
            return mBluetoothAdapter.isEnabled() ? Swirl.ConfigStatus.OK : Swirl.ConfigStatus.DENIED;
        }
    }

    // -- Event delegates ------------------------------------------------------

    @Delegates.Subscribe
    protected void onEnteredRegions(RegionManager.Events.EnterRegionEvent event) {
        // Only entered regions that have beacons count here; entering regions without beacons
        // still falls through to re-evaluating scanning.
        Set<String> regionIDs = beaconRegionIDs(event.entered);
        if (regionIDs.size() > 0) {
            double regionEnter = 0;
            Set<String> restored = null;
            JSONObject entered = getOptions().getJSONObject(OPTION_BT_REGIONS_ENTERED);
            if (entered != null) {
                regionEnter = entered.getDouble("time", 0);
                JSONArray jids = entered.getJSONArray("ids");
                if (jids != null) {
                    restored = new HashSet<>(jids.asList());
                }
            }
            // When the same set of beacon region ids was already persisted with an enter time,
            // that time is kept so the scan window does not restart. Example: a stored time of 500
            // with ids [a, b] and an entered set {a, b} keeps mBeaconRegionEnter at 500; an
            // entered set {a} takes the current time and writes the new set.
            if (regionEnter > 0 && regionIDs.equals(restored)) {
                Logger.d(TAG, "re-entered %d beacon region(s)", regionIDs.size());
                mBeaconRegionEnter = regionEnter;
            }
            else {
                Logger.i(TAG, "entered %d beacon region(s)", regionIDs.size());
                mBeaconRegionEnter = Util.currentTime();
                entered = new JSONObject()
                        .put("time", mBeaconRegionEnter)
                        .put("ids", new ArrayList<String>(regionIDs));
                getOptions()
                        .setOptions(new JSONObject().put(OPTION_BT_REGIONS_ENTERED, entered))
                        .commit(false);
            }
            // The window timer is derived from mBeaconRegionEnter, so it is rescheduled after that
            // value is settled and before scanning is re-evaluated.
            rescheduleScanWindow();
        }
        startStopMonitoringForBeacons();
    }

    private void rescheduleScanWindow() {
        // Any pending window task is cancelled first so at most one is queued; with no region
        // entered or a window of 0 or less, none is dispatched.
        getPlatform().dispatchCancel(mScanWindowRunnable);
        if (mBeaconRegionEnter > 0) {
            double window = getOptions().getDouble("beacon_region_scan_window");
            if (window > 0) {
                // Fires SCAN_WINDOW_PADDING seconds after the window closes, so scanAllowed then
                // sees the window as over. Example: an enter time of 1000 and a window of 300
                // dispatch at 1302, while scanAllowed stops allowing mode-0 scans from 1300.
                getPlatform().dispatch(mScanWindowRunnable,
                        window + mBeaconRegionEnter + SCAN_WINDOW_PADDING);
            }
        }
    }

    /**
     * Runs on entering the foreground. Inside a beacon region the window restarts from now and the
     * persisted enter time is updated; outside every beacon region the persisted entry is removed.
     */
    final void resetScanWindow() {
        if (mBeaconRegionEnter > 0) {
            Logger.v(TAG, "resetting beacon region scan window");
            mBeaconRegionEnter = Util.currentTime();
            JSONObject entered = getOptions().getJSONObject(OPTION_BT_REGIONS_ENTERED);
            if (entered != null) {
                entered.put("time", mBeaconRegionEnter);
                getOptions()
                        .setOptions(new JSONObject().put(OPTION_BT_REGIONS_ENTERED, entered))
                        .commit(false);
            }
        }
        else {
            Logger.v(TAG, "removing beacon region scan window");
            getOptions().removeOptions(OPTION_BT_REGIONS_ENTERED).commit(false);
        }
        rescheduleScanWindow();
    }

    @Delegates.Subscribe
    protected void onExitedRegions(RegionManager.Events.ExitRegionEvent event) {
        // event.inside lists the regions still occupied after the exit, so beacon region state is
        // cleared only when none of them has beacons.
        Set<String> regionIDs = beaconRegionIDs(event.inside);
        if (regionIDs.size() == 0) {
            mBeaconRegionEnter = 0;
            getPlatform().dispatchCancel(mScanWindowRunnable);
            getOptions().removeOptions(OPTION_BT_REGIONS_ENTERED).commit(false);
            Logger.i(TAG, "exited all beacon regions");
        }
        startStopMonitoringForBeacons();
    }

    /**
     * Returns a new set, empty for a null list, which callers compare with and persist; duplicate
     * identifiers collapse into one entry.
     */
    protected Set<String> beaconRegionIDs(List<Region> inside) {
        Set<String> ids;
        if (inside == null) {
            ids = new HashSet<String>();
        }
        else {
            ids = new HashSet<String>(inside.size());
            for (Region region : inside) {
                if (region.hasBeacons()) {
                    ids.add(region.getIdentifier());
                }
            }
        }
        return ids;
    }

    @Delegates.Subscribe
    protected void onOptionsChange(Platform.Events.OptionsChangeEvent event) {
        Logger.d(TAG, "onOptionsChange");
        // Options are reloaded first because both the window timer and scanAllowed use values that
        // loadOptions caches or that the option store holds.
        loadOptions();
        rescheduleScanWindow();
        startStopMonitoringForBeacons();
    }

    @Delegates.Subscribe
    protected void onLoginFailed(Platform.Events.LoginFailedEvent event) {
        // A failed login forbids scanning; SCAN_STOP_NOT_ALLOWED also lets an open enable session
        // end and Bluetooth be switched back off.
        stopMonitoringForBeacons(SCAN_STOP_NOT_ALLOWED);
    }

    @Delegates.Subscribe
    protected void onForeground(Platform.Events.EnterForegroundEvent event) {
        // Restarting the window before the scan gives a scan-mode-0 device a fresh window each
        // time the app comes forward; running the beacon timer applies the foreground timeout to
        // tracked beacons at once.
        resetScanWindow();
        restartScanIfNecessary();
        processBeaconTimer();
    }

    @Delegates.Subscribe
    protected void onBackground(Platform.Events.EnterBackgroundEvent event) {
        // Scan settings and threshold policies depend on foreground or background state, so the
        // scan is restarted and beacon timeouts are re-evaluated with mBeaconTimeoutBg.
        restartScanIfNecessary();
        processBeaconTimer();
    }

    // -- Beacon tracking control ----------------------------------------------

    @Override
    protected BeaconManager start() {
        // Options are loaded before anything reads the cached scan, threshold and timeout values.
        loadOptions();

        // Double.MAX_VALUE marks that no beacon timer is pending, so the first scheduleBeaconTimer
        // call dispatches.
        mNextTimer = Double.MAX_VALUE;
        mBeaconRegionEnter = 0;
        mBeacons.clear();
        mReturningToDisabled = false;

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        // Set before the receiver is registered so any broadcast it handles already sees the
        // manager as running in scanAllowed.
        mRunning = true;
        getContext().registerReceiver(mStateReceiver, filter);

        getDelegates().subscribe(this);

        if (!mOffloadedFiltering || !mOffloadedBatching) {
            Logger.w(TAG, "No on-chip support for"
                    + (mOffloadedFiltering ? "" : " filtering")
                    + (mOffloadedBatching ? "" : " batching"));
        }

        // The first scan decision runs as a dispatched task rather than inside start itself.
        getPlatform().dispatch(new StartTask());
        return this;
    }

    @Override
    protected void stop(boolean reset) {
        // Unsubscribing first keeps region and option events from restarting a scan while the
        // manager is torn down.
        getDelegates().unsubscribe(this);

        try {
            // unregisterReceiver throws when the receiver is not registered, which is the case
            // when stop runs without a prior start.
            getContext().unregisterReceiver(mStateReceiver);
        }
        catch (Exception e) { /* may not have been running */}

        getPlatform().dispatchCancel(mBeaconTimer);
        getPlatform().dispatchCancel(mScanWindowRunnable);

        // Cleared before stopping the scan so any later scanAllowed call refuses to scan.
        mRunning = false;
        stopMonitoringForBeacons(SCAN_STOP_NOT_ALLOWED);
        mBeacons.clear();
        // With mNextTimer at 0, scheduleBeaconTimer dispatches nothing for any non-negative time
        // until start sets it back to Double.MAX_VALUE.
        mNextTimer = 0;
        mBeaconRegionEnter = 0;
        mReturningToDisabled = false;
        setClosest(null);
    }

    private void loadOptions() {
        final Options options = getOptions();

        // -- Service UUIDs used as scan filters ---------------------------------

        mServiceUUIDs.clear();
        // Each entry is parsed with Util.UUIDfromShortString; a malformed one is logged and
        // skipped so the remaining entries still become scan filters.
        JSONArray uuids = options.getJSONArray("service_uuids");
        if (uuids != null) {
            for (int i = 0; i < uuids.length(); i++) {
                String uuid = uuids.getString(i);
                try {
                    mServiceUUIDs.add(Util.UUIDfromShortString(uuid));
                }
                catch (IllegalArgumentException e) {
                    Logger.e(TAG, "Invalid uuid : %s", uuid);
                }
            }
        }

        // -- Compensation for known device factors ------------------------------

        mRSSIF = 1.0;
        // The factor stays 1.0 unless the option is on, this model has an entry and the value lies
        // within MIN_RSSI_FACTOR to MAX_RSSI_FACTOR; a configured 1.5 is ignored and leaves 1.0.
        if (options.getBoolean("beacon_use_rssi_factor")) {
            JSONObject factors = options.getJSONObject("beacon_rssi_factors");
            if (factors != null) {
                double f = factors.getDouble(Util.getModelInfo());
                if (f >= MIN_RSSI_FACTOR && f <= MAX_RSSI_FACTOR) {
                    mRSSIF = f;
                }
            }
        }

        // -- Range threshold values (filtering) -----------------------------------

        mDefaultThreshold = options.getInt("beacon_threshold");
        mDefaultThresholdPolicy = options.getJSONObject("beacon_threshold_policy");

        // -- Tuning (scanning) ----------------------------------------------------

        mBeaconPingInterval = options.getDouble("beacon_ping_interval");
        mBeaconTimeout = options.getDouble("beacon_timeout");
        mBeaconTimeoutBg = options.getDouble("beacon_timeout_bg");
        mBeaconCacheExpiration = options.getDouble("beacon_cache_expiration");

        mApiTimeout = options.getDouble("api_timeout");
        mBeaconMinReentryInterval = options.getDouble("beacon_min_reentry_interval");
        mBeaconPingEventInterval = options.getDouble("beacon_ping_event_interval");

        // -- Demo serial filter ---------------------------------------------------

        mSerialFilter = null;
        // A missing or empty option leaves mSerialFilter null, which turns demo filtering off.
        // Example: "007, 12" becomes ["7", "12"] after trimming whitespace and leading zeros, the
        // same normalising processResolvedBeacon applies to a resolved beacon's serial.
        String serialsOpt = options.getString("demo_serial");
        if (serialsOpt != null && serialsOpt.length() > 0) {

            // Load the demo serials by simple comma separation.

            mSerialFilter = new ArrayList<String>(Arrays.asList(serialsOpt.split(",")));
            for (int i = 0; i < mSerialFilter.size(); i++) {
                String element = mSerialFilter.get(i).trim();
                element = Util.stringByTrimmingLeadingZeros(element);
                mSerialFilter.set(i, element);
            }
        }
    }

    /**
     * mScanStarted holds the start time of the running scan and is 0 when no scan runs.
     */
    protected boolean scanning() {
        return mScanStarted != 0;
    }

    /**
     * Stop reason for when scanning is not allowed: the scan ends and an open enable session may
     * be closed and Bluetooth switched back off.
     */
    private final static int SCAN_STOP_NOT_ALLOWED = 0;

    /**
     * Stop reason for a restart: stopMonitoringForBeacons returns before any enable session
     * handling, leaving Bluetooth as it is.
     */
    private final static int SCAN_STOP_RESTART = 1;

    /**
     * Stop reason for Bluetooth going off: a session end is written only when the off state was
     * not caused by this manager, and mReturningToDisabled is cleared afterwards.
     */
    private final static int SCAN_STOP_BT_DISABLE = 2;

    /**
     * Determine whether scanning is currently allowed
     * 
     * @return true if scanning is allowed, false if not
     */
    private boolean scanAllowed() {
        // Fixed conditions are checked first (running, adapter, BLE feature, callback, permission,
        // user status), then battery and scan mode; the first failing check returns false.
        if (!mRunning) {
            Logger.v(TAG, "Scanning not allowed, not running");
            return false;
        }
        if (mBluetoothAdapter == null) {
            Logger.v(TAG, "Scanning not allowed, no adapter");
            return false;
        }
        if (!hasBluetoothLE()) {
            Logger.v(TAG, "Scanning not allowed, no BLE");
            return false;
        }
        if (mScanCallback == null) {
            Logger.v(TAG, "Scanning not allowed, API " + Build.VERSION.SDK_INT);
            return false;
        }
        if (!Util.hasPermission(getContext(), android.Manifest.permission.BLUETOOTH_ADMIN)) {
            Logger.e(TAG, "Scanning not allowed, lacking %s",
                    android.Manifest.permission.BLUETOOTH_ADMIN);
            return false;
        }
        if (Swirl.UserStatus.fromString(getOptions().getString("user_status")) == Swirl.UserStatus.DENIED) {
            Logger.v(TAG, "Scanning not allowed, user denied");
            return false;
        }

        // A negative cutoff turns the battery check off, and a negative battery level from
        // Util.getBatteryLevel also passes.
        double scanBatteryCutoff = getScanBatteryCutoff();
        if (scanBatteryCutoff >= 0) {
            double batteryLevel = Util.getBatteryLevel(getContext());
            if (batteryLevel >= 0
                    && batteryLevel <= scanBatteryCutoff) {
                Logger.v(TAG, "Scanning not allowed, device battery "
                        + Util.formatDouble(batteryLevel) + " cutoff "
                        + Util.formatDouble(scanBatteryCutoff));
                return false;
            }
        }

        boolean allowed = false;
        boolean conditional = false;
        // scan_mode decides how location status gates scanning: 3 always allows, 2 allows with
        // location OK or UNKNOWN, 1 only with OK, and 0 only with OK while inside a beacon region.
        // Any other value leaves allowed false.
        int scanOpt = getOptions().getInt("scan_mode");

        Swirl.ConfigStatus status = Swirl.getInstance().locationStatus();
        switch (scanOpt) {
            case 3:
                allowed = true;
                break;

            case 2:
                if (status == Swirl.ConfigStatus.OK || status == Swirl.ConfigStatus.UNKNOWN) {
                    allowed = true;
                }
                break;

            case 1:
                if (status == Swirl.ConfigStatus.OK) {
                    allowed = true;
                }
                break;

            case 0:
                if (status == Swirl.ConfigStatus.OK && mBeaconRegionEnter > 0) {
                    allowed = true;
                    conditional = true;
                }
                break;
        }
        // Only mode 0 is limited by the window. Example: an enter time of 1000 and a window of 300
        // allow scanning before 1300 and refuse it from 1300 on; a window of 0 or less never
        // closes.
        if (conditional) {
            double window = getOptions().getDouble("beacon_region_scan_window");
            if (window > 0 && Util.currentTime() >= window + mBeaconRegionEnter) {
                Logger.v(TAG, "Scanning not allowed, limited by beacon region scan window");
                return false;
            }
        }
        Logger.v(TAG, "Scanning%s allowed, scan mode : %d | in beacon region : %b",
                (allowed ? "" : " not"), scanOpt, (mBeaconRegionEnter > 0));
        return allowed;
    }

    private double getScanBatteryCutoff() {
        double scanBatteryCutoff = getOptions().getDouble("beacon_scan_battery_cutoff");
        // The option value 1.0 is replaced by the platform's low-battery fraction read in the
        // constructor, which is 0 when that could not be read.
        if (scanBatteryCutoff == 1.0) {
            scanBatteryCutoff = mLowBatteryLevel;
        }
        return scanBatteryCutoff;
    }

    private void startMonitoringForBeacons() {
        // A running scan is left alone; a disabled adapter is enabled first, and the scan then
        // starts from the STATE_ON broadcast or a retry.
        if (mScanStarted > 0) {
            Logger.d(TAG, "Continue scanning");
        }
        else if (!mBluetoothAdapter.isEnabled()) {
            attemptEnable();
        }
        else {
            attemptScan();
        }
    }

    private void restartScanIfNecessary() {
        // On API 21 and later the scan is stopped with SCAN_STOP_RESTART, so the next start
        // rebuilds ScanSettings from the policy for the current foreground or background state
        // without closing the enable session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.d(TAG, "restartScanIfNecessary");
            stopMonitoringForBeacons(SCAN_STOP_RESTART);
        }
        startStopMonitoringForBeacons();
    }

    private void attemptEnable() {
        // Enable Bluetooth unless not allowed or a recent enable session ended too shortly ago
        double start = getOptions().getDouble(OPTION_BT_ENABLE_START);
        // A session is open while end < start. Example: start 100, end 200 and a threshold of 600
        // block enabling until 800; with start 300 and end 200 the session is open and the recency
        // check does not apply.
        double end = getOptions().getDouble(OPTION_BT_ENABLE_END);
        double threshold = getOptions().getDouble("bt_enable_threshold");

        if (!getOptions().getBoolean("bt_enable_allowed")) {
            Logger.v(TAG, "Not allowed to enable");
        }
        else if (end > start && Util.currentTime() < end + threshold) {
            Logger.v(TAG, "Too recent to enable");
        }
        else {
            // A session start is written only on a first attempt with no open session, so retries
            // and enables inside an open session keep the original start time.
            if (mRetryAttempts == 0 && end >= start) {
                Logger.d(TAG, "Enable session start");
                getOptions()
                        .setOptions(
                                new JSONObject().put(OPTION_BT_ENABLE_START, Util.currentTime()))
                        .commit(false);
            }
            Logger.v(TAG, "Attempting enable");
            // A false result from enable() schedules one retry bt_retry_interval seconds later;
            // the previous pending retry is cancelled so retries never stack.
            if (!mBluetoothAdapter.enable()) {
                Logger.v(TAG, "Enable failed, may retry");
                getPlatform().dispatchCancel(mRetryRunnable);
                getPlatform().dispatch(mRetryRunnable,
                        Util.currentTime() + getOptions().getDouble("bt_retry_interval"));
            }
        }
    }

    private void attemptScan() {
        Logger.v(TAG, "Attempting scan");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            attemptScanLollipop();
        }
        else {
            // Before Lollipop the start result is known at once, so a successful start clears
            // retries immediately.
            if (mBluetoothAdapter.startLeScan((BluetoothAdapter.LeScanCallback) mScanCallback)) {
                mScanStarted = Util.currentTime();
                stopRetry();
                Logger.v(TAG, "Started scanning");
             }
            else {
                Logger.v(TAG, "Scan failed, may retry");
                getPlatform().dispatchCancel(mRetryRunnable);
                getPlatform().dispatch(mRetryRunnable,
                        Util.currentTime() + getOptions().getDouble("bt_retry_interval"));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void attemptScanLollipop() {
        // The scanner reports results matching any filter: one per configured service UUID plus
        // two manufacturer-data filters, hence the capacity of size plus 2.
        List<ScanFilter> filters = new ArrayList<ScanFilter>(mServiceUUIDs.size() + 2);
        for (UUID uuid : mServiceUUIDs) {
            filters.add(new ScanFilter.Builder()
                    .setServiceUuid(new ParcelUuid(uuid))
                    .build());
        }
        // 76 is Apple's Bluetooth company identifier
        filters.add(new ScanFilter.Builder()
                .setManufacturerData(
                        76,
                        Util.hexStringToByteArray(Beacon.IBeacon.DATA_IBEACON),
                        Util.hexStringToByteArray(Beacon.IBeacon.MASK_IBEACON))
                .build());
        // The second manufacturer filter uses company id 181 with its own data and mask constants
        // from Beacon.IBeacon.
        filters.add(new ScanFilter.Builder()
                .setManufacturerData(
                        181,
                        Util.hexStringToByteArray(Beacon.IBeacon.DATA_IBEACON_PLUS),
                        Util.hexStringToByteArray(Beacon.IBeacon.MASK_IBEACON_PLUS))
                .build());

        ScanSettings.Builder builder = new ScanSettings.Builder();

        // After SCAN_FAILED_FEATURE_UNSUPPORTED the policy is looked up against default settings
        // and not applied, so the scan falls back to an unconfigured builder.
        JSONObject thresholdPolicy = currentPolicy(mDefaultThresholdPolicy,
                mScanSettingsFailed ? builder.build() : null);
        if (thresholdPolicy != null && !mScanSettingsFailed) {
            if (thresholdPolicy.has("scan_mode")) {
                builder.setScanMode(thresholdPolicy.getInt("scan_mode", 0));
            }
            if (thresholdPolicy.has("report_delay")) {
                // report_delay is given in seconds and converted to milliseconds: 0.5 becomes 500.
                // Without on-chip filtering any delay is forced to 0 so results arrive one at a
                // time.
                long reportDelay = (long)(thresholdPolicy.getDouble("report_delay", 0) * 1000);
                if (!mOffloadedFiltering && reportDelay > 0) {
                    Logger.d(TAG, "Using report_delay 0 (instead of " + reportDelay
                            + ") since no on-chip support");
                    reportDelay = 0;
                }
                builder.setReportDelay(reportDelay);
            }
        }
        // Kept so processBeaconAdvertisements and currentPolicy can read the mode and report delay
        // of the running scan.
        mScanSettings = builder.build();
        Logger.d(TAG, "Scan settings: mode " + ((ScanSettings)mScanSettings).getScanMode()
                + " delay_ms " + ((ScanSettings)mScanSettings).getReportDelayMillis());

        BluetoothLeScanner scanner = (BluetoothLeScanner) mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            // No radio available right now, try again later.

            Logger.w(TAG, "No scanner to start, may retry");
            getPlatform().dispatchCancel(mRetryRunnable);
            getPlatform().dispatch(mRetryRunnable,
                    Util.currentTime() + getOptions().getDouble("bt_retry_interval"));
        }
        else {
            scanner.startScan(filters, (ScanSettings)mScanSettings,
                    (android.bluetooth.le.ScanCallback)mScanCallback);
            // Marks the scan as running even though a failure may still arrive later through
            // onScanFailed.
            mScanStarted = Util.currentTime();
            // Retrying stops once the scan has lasted through the fail window
            getPlatform().dispatchCancel(mStopRetryRunnable);
            // Retries are not cleared here; StopRetryTask clears them once the scan has run for
            // bt_fail_window seconds.
            getPlatform().dispatch(mStopRetryRunnable, Util.currentTime()
                    + getOptions().getDouble("bt_fail_window"));
        }
    }

    /** Visible to: inner classes */
    final void stopRetry() {
        // Cancels both pending retry and stop-retry tasks and resets the attempt count, which lets
        // attemptEnable record a new session start again.
        getPlatform().dispatchCancel(mRetryRunnable);
        getPlatform().dispatchCancel(mStopRetryRunnable);
        if (mRetryAttempts > 0) {
            Logger.d2(TAG, "Stop retry");
        }
        mRetryAttempts = 0;
    }

    protected void stopMonitoringForBeacons(int stopMode) {
        // Without an adapter no scan can have started and no enable session can exist.
        if (mBluetoothAdapter == null) {
            return;
        }

        Logger.v(TAG, "Stop beacon monitoring");
        // Retries are cancelled first so a pending RetryTask cannot restart the scan that is being
        // stopped.
        stopRetry();

        if (mScanStarted > 0) {
            Logger.v(TAG, "Stopping scan");
            // Both are cleared before the platform stop call, so a later start builds fresh
            // settings and scanning() reports false.
            mScanStarted = 0;
            mScanSettings = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                stopScanLollipop();
            }
            else {
                mBluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback) mScanCallback);
            }
        }

        // If BLE has to be completely restarted (API >= 21), we do not give up the Bluetooth
        // session

        if (stopMode == SCAN_STOP_RESTART) {
            return;
        }

        // Read before session handling because the disable attempt below only happens while the
        // adapter is still on.
        boolean enabled = mBluetoothAdapter.isEnabled();

        // While the service is not initialised only the adapter state is logged; no session end is
        // written and Bluetooth is not disabled.
        if (!mService.isInitialized()) {
            Logger.d(TAG, "Shutting down, enabled? " + enabled);
        }
        else {
            double start = getOptions().getDouble(OPTION_BT_ENABLE_START);
            double end = getOptions().getDouble(OPTION_BT_ENABLE_END);

            // Example: start 300 with end 200 is an open session; writing the current time as end
            // makes end exceed start, so attemptEnable treats the session as closed.
            if (end < start) {
                // An enable session is open
                double now = Util.currentTime();
                // End the session when the user disabled Bluetooth, or always unless
                // the threshold applies to the user only
                if ((stopMode == SCAN_STOP_BT_DISABLE && !mReturningToDisabled)
                        || !getOptions().getBoolean("bt_enable_threshold_user_only")) {
                    Logger.d(TAG, "Enable session end");
                    getOptions().setOptions(new JSONObject().put(OPTION_BT_ENABLE_END, now))
                            .commit(false);
                }
                // Bluetooth is switched back off at most once per pending disable and only when
                // allowed; a successful disable sets mReturningToDisabled so the STATE_OFF that
                // follows is not taken as the user's own action.
                if (enabled && getOptions().getBoolean("bt_disable_allowed")
                        && !mReturningToDisabled) {
                    Logger.d(TAG, "Attempting to return to disable state");
                    mReturningToDisabled = mBluetoothAdapter.disable();
                    if (!mReturningToDisabled) {
                        Logger.d(TAG, "Unable to disable");
                    }
                }
            }
        }
        // Once the off state has been handled, the flag is cleared for the next session.
        if (stopMode == SCAN_STOP_BT_DISABLE) {
            mReturningToDisabled = false;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void stopScanLollipop() {
        BluetoothLeScanner scanner = (BluetoothLeScanner) mBluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null while Bluetooth is off, and then there is no scan to
        // stop.
        if (scanner == null) {
            Logger.w(TAG, "No scanner to stop");
        }
        else {
            try {
                scanner.stopScan((android.bluetooth.le.ScanCallback)mScanCallback);
            }
            catch (IllegalStateException e) {
                // Bluetooth may be turning off
            }
        }
    }

    /**
     * Common entry point for re-evaluating scanning, used by event handlers, broadcasts, StartTask
     * and ScanWindowTask.
     */
    protected void startStopMonitoringForBeacons() {
        if (!scanAllowed()) {
            stopMonitoringForBeacons(SCAN_STOP_NOT_ALLOWED);
        }
        else {
            startMonitoringForBeacons();
        }
    }

    /**
     * Callback for scans before Lollipop: each record yields at most one beacon, passed on as a
     * list, possibly empty, to the dispatcher.
     */
    class ScanCallback implements BluetoothAdapter.LeScanCallback {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Logger.d3(TAG, "onLeScan address: %s, rssi: %d", device.getAddress(), rssi);
            List<Beacon> beaconsAdvertised = new ArrayList<Beacon>();
            Beacon beacon = parseBeacon(scanRecord, rssi, Util.currentTime());
            if (beacon != null) {
                beaconsAdvertised.add(beacon);
            }
            dispatchToProcess(beaconsAdvertised);
        }
    }

    private JSONObject currentPolicy(JSONObject policyRoot) {
        return currentPolicy(policyRoot, mScanSettings);
    }

    private JSONObject currentPolicy(Beacon beacon) {
        return currentPolicy(beacon.getThresholdPolicy(mDefaultThresholdPolicy));
    }

    /**
     * Picks the "foreground" or "background" sub-policy of a policy root. Before Lollipop
     * foreground is always used; settings with scan mode 0 force background; otherwise
     * isBackground decides. A null root returns null.
     */
    private JSONObject currentPolicy(JSONObject policyRoot, Object settings) {
        if (policyRoot == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return policyRoot.getJSONObject("foreground");
        }
        if (scanSettingsLowPowerLollipop(settings)) {
            return policyRoot.getJSONObject("background");
        }
        return policyRoot.getJSONObject(isBackground() ? "background" : "foreground");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean scanSettingsLowPowerLollipop(Object settings) {
        // Null settings, as when no scan runs, never count as scan mode 0.
        if (settings != null && ((ScanSettings)settings).getScanMode() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Parses a beacon object from a byte array
     * 
     * @param record
     * @param rssi
     * @param timestamp
     * @return the parsed Beacon object, or null if invalid
     */
    final Beacon parseBeacon(byte[] record, int rssi, double timestamp) {
        try {
            // Parsing failures become null so the callbacks can skip advertisements that are not
            // beacons.
            return Beacon.fromRecord(record, rssi, timestamp, getPlatform(), getOptions());
        }
        catch (Beacon.InvalidBeaconException e) {
            return null;
        }
    }

    /** Visible to: package */
    final void dispatchToProcess(List<Beacon> args) {
        // Processing is deferred to the platform dispatcher instead of running inside the scan
        // callback.
        getPlatform().dispatch(new ProcessTask(args));
    }

    private void resolveBeacon(final Beacon beacon) {
        // Marking RESOLVING before the request keeps later status passes from sending a second
        // request while one is outstanding.
        if (beacon.getBeaconStatus() != BeaconStatus.RESOLVING) {
            beacon.setBeaconStatus(BeaconStatus.RESOLVING, currentPolicy(beacon));
            getPlatform().beacon(beacon.getRequestParams(), new ResolveCallback(beacon));
        }
    }

    // -----------------------------------------------------------------------------
    // Beacon tracking

    double mNextTimer;

    /**
     * Tracked beacons with new ones appended at the end; loops walk it backwards so entries can be
     * removed during iteration.
     */
    private List<Beacon> mBeacons = new ArrayList<Beacon>();

    private List<UUID> mServiceUUIDs = new ArrayList<UUID>();

    private Beacon mClosest;

    /**
     * Adapter and offload support are read once at construction; both offload flags are false
     * below API 21 or without an adapter.
     */
    private OS.BluetoothAdapter mBluetoothAdapter = OS.getBluetoothAdapter();
    private boolean mOffloadedFiltering = mBluetoothAdapter != null
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && mBluetoothAdapter.isOffloadedFilteringSupported();
    private boolean mOffloadedBatching = mBluetoothAdapter != null
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && mBluetoothAdapter.isOffloadedScanBatchingSupported();
    /** Visible to: inner classes */
    Object mScanSettings;
    /**
     * True while a disable issued by this manager is pending, so its STATE_OFF is not treated as a
     * user action.
     */
    private boolean mReturningToDisabled;
    /** Visible to: inner classes */
    boolean mScanSettingsFailed = false;

    private StateReceiver mStateReceiver;

    /**
     * Number of RetryTask runs since the last stopRetry; nonzero suppresses recording a new enable
     * session start.
     */
    int mRetryAttempts;

    /** Visible to: inner classes */
    boolean mRunning;
    /**
     * Start time of the running scan, 0 when stopped.
     */
    double mScanStarted;

    private Object mScanCallback;

    private ArrayList<String> mSerialFilter;

    /**
     * Dispatched bt_retry_interval seconds after a failed enable or scan start.
     */
    Runnable mRetryRunnable;
    Runnable mStopRetryRunnable;

    private Runnable mScanWindowRunnable;

    private double mBeaconPingEventInterval;
    private double mBeaconPingInterval;
    private double mBeaconTimeout;
    private double mBeaconTimeoutBg;
    private double mBeaconCacheExpiration;
    private double mApiTimeout;
    private double mBeaconMinReentryInterval;
    /**
     * Time the current stay in beacon regions began; 0 when outside every beacon region, which
     * also disables mode-0 scanning.
     */
    private double mBeaconRegionEnter;

    /**
     * Factor passed to Beacon.getRange, taken from beacon_rssi_factors for this device model.
     */
    private double mRSSIF;
    private double mLowBatteryLevel = 0;
    private int mDefaultThreshold;
    JSONObject mDefaultThresholdPolicy;

    private final static String TAG = "BeaconManager";

    /** Extra seconds after the beacon region scan window before scanning is re-evaluated */
    private final static double SCAN_WINDOW_PADDING = 2.0;

    private final static String OPTION_BT_ENABLE_START = "bt_enable_start";
    private final static String OPTION_BT_ENABLE_END = "bt_enable_end";
    private final static String OPTION_BT_REGIONS_ENTERED = "bt_regions_entered";

    /**
     * Bounds for accepting a per-model RSSI factor; values outside them leave the factor at 1.0.
     */
    private final static double MIN_RSSI_FACTOR = 0.8;
    private final static double MAX_RSSI_FACTOR = 1.2;

    private Runnable mBeaconTimer;

    // -----------------------------------------------------------------------------
    // Bluetooth, location and battery state changes

    /** Visible to: inner classes */
    final class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // -- Bluetooth state -----------------------------------------------

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                boolean enabled = false;
                // Intermediate states such as turning on or off return without acting; only the
                // final on and off states are handled.
                switch (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    case BluetoothAdapter.STATE_OFF:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        enabled = true;
                        break;
                    default:
                        return;
                }
                Logger.v(TAG, "BCAST BlueTooth %s", enabled ? "on" : "off");
                // On STATE_ON scanning is re-evaluated and then retries are cleared, since the
                // broadcast answers any pending enable.
                if (enabled) {
                    startStopMonitoringForBeacons();
                    stopRetry();
                }
                else {
                    // STATE_OFF stops the scan and lets stopMonitoringForBeacons tell a user
                    // disable apart from one issued by this manager.
                    stopMonitoringForBeacons(SCAN_STOP_BT_DISABLE);
                }
                return;
            }

            // -- Location state ------------------------------------------------

            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                // Location provider changes can change locationStatus and so the outcome of the
                // scan mode check.
                startStopMonitoringForBeacons();
                return;
            }

            // -- Battery level -------------------------------------------------

            // Scanning depends on the battery level compared to the scan battery cutoff
            if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                Logger.v(TAG, "BCAST battery LOW");
                startStopMonitoringForBeacons();
            }
            else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                Logger.v(TAG, "BCAST battery OK");
                startStopMonitoringForBeacons();
            }
        }
    }

    /**
     * Starts or stops monitoring for beacons once the manager has started.
     */
    /** Visible to: inner classes */
    final class StartTask implements Runnable {

        @Override
        public void run() {
            startStopMonitoringForBeacons();
        }
    }

    /** Visible to: inner classes */
    final class RetryTask implements Runnable {

        @Override
        public void run() {
            // Each retry rechecks scanAllowed, so a change of conditions since the failure ends
            // the retry chain.
            if (scanAllowed()) {
                mRetryAttempts++;
                Logger.d(TAG, "RetryTask attempting scan, try " + mRetryAttempts);
                startMonitoringForBeacons();
            }
            else {
                stopRetry();
            }
        }
    }

    /** Visible to: inner classes */
    final class StopRetryTask implements Runnable {

        @Override
        public void run() {
            // Fires once a Lollipop scan has lasted bt_fail_window seconds, treating the start as
            // successful.
            stopRetry();
        }
    }

    // -- Re-evaluate scanning when the beacon region scan window closes ------------------

    /** Visible to: inner classes */
    final class ScanWindowTask implements Runnable {

        @Override
        public void run() {
            // Runs after the window plus padding; scanAllowed then refuses mode-0 scanning and the
            // scan stops.
            startStopMonitoringForBeacons();
        }
    }

    // -- Platform call for beacon event handling -----------------------------------------

    final void processBeaconAdvertisements(List<Beacon> beacons) {
        if (beacons == null || beacons.size() == 0) {
            return;
        }

        // Each advertisement is matched against tracked beacons from the end; the first match is
        // updated, and an advertisement with no match is appended as a new beacon.
        for (Beacon beacon : beacons) {
            // Bring updates to existing beacons
            boolean found = false;
            int i = mBeacons.size();
            while (--i >= 0) {
                Beacon other = mBeacons.get(i);
                if (other.match(beacon)) {
                    found = true;
                    // Throttling applies only while results arrive one at a time. Example: a
                    // tracked beacon updated at 10.0 with scan_threshold 1.0 ignores an
                    // advertisement stamped 10.4 and merges one stamped 11.0.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                            || scanSettingsNoReportDelayLollipop()) {
                        double scanThreshold = 0;
                        JSONObject thresholdPolicy = currentPolicy(other);
                        if (thresholdPolicy != null) {
                            scanThreshold = thresholdPolicy.getDouble("scan_threshold", 0);
                        }
                        if (scanThreshold > 0
                                && beacon.getUpdated() < other.getUpdated() + scanThreshold) {
                            // ignore advertisement
                            break;
                        }
                    }
                    other.merge(beacon);
                    // The beacon's next due time goes to scheduleBeaconTimer, which only ever
                    // moves the pending timer earlier.
                    scheduleBeaconTimer(updateBeaconStatus(other));
                    break;
                }
            }

            // Add new beacons
            if (!found) {
                mBeacons.add(beacon);
                scheduleBeaconTimer(updateBeaconStatus(beacon));
            }
        }

        // The closest beacon is recomputed once per batch rather than once per advertisement.
        updateClosest();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean scanSettingsNoReportDelayLollipop() {
        if (mScanSettings == null) {
            return false;
        }
        if (((ScanSettings)mScanSettings).getReportDelayMillis() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Counts tracked beacons in the given status whose placement has this identifier; enter and
     * exit use it to detect a placement's first entry and last exit.
     */
    private int countPlacementBeacons(String placementID, BeaconStatus beaconStatus) {
        int i = 0;
        for (Beacon beacon : mBeacons) {
            if (beacon.getBeaconStatus() == beaconStatus && beacon.getPlacement() != null) {
                if (beacon.getPlacement().getIdentifier().equals(placementID)) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Same count by the placement's location; beacons without a placement or location are skipped.
     */
    private int countLocationBeacons(String locationID, BeaconStatus beaconStatus) {
        int i = 0;
        for (Beacon beacon : mBeacons) {
            if (beacon.getBeaconStatus() == beaconStatus && beacon.getPlacement() != null
                    && beacon.getPlacement().getLocation() != null) {
                if (beacon.getPlacement().getLocation().equals(locationID)) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Every other non-overlapping INSIDE beacon is set OUTSIDE and gets a forced exit, so
     * afterwards the entering beacon is the only non-overlapping one inside.
     */
    private void exitNonOverlappingBeaconsExcept(Beacon ignore) {
        int i = mBeacons.size();
        while (--i >= 0) {
            Beacon beacon = mBeacons.get(i);

            if (beacon != ignore && !beacon.getOverlapping()
                    && beacon.getBeaconStatus() == BeaconStatus.INSIDE) {
                Logger.d(TAG, "forcing exit on exclusive beacon: %s", beacon.getDebugLabels());
                beacon.setBeaconStatus(BeaconStatus.OUTSIDE, currentPolicy(ignore));
                exitBeacon(beacon, "force");
            }
        }
    }

    /** Visible to: inner classes */
    final class ResolveCallback implements PlatformBeaconCallback {

        /** Visible to: package */
        ResolveCallback(Beacon beacon) {
            // The beacon is stored in mBeacon, while both callbacks act on the beacon passed to
            // them.
            setBeacon(beacon);
        }

        // -- PlatformBeaconCallback methods ------------------------------------

        @Override
        public void onBeaconResolved(Beacon beacon) {
            // The result goes through processResolvedBeacon, which drops it once stop has run.
            processResolvedBeacon(beacon);
        }

        @Override
        public void onBeaconError(Beacon beacon, BeaconResolutionException e) {
            // The status is not changed here; updateBeaconStatus moves a RESOLVING beacon to
            // TIMED_OUT once its timeout passes.
            Logger.d(TAG, "beacon resolution error: " + e.getError());
        }

        /**
         * Set the Beacon for use when handling events.
         * 
         * @param beacon
         */
        private void setBeacon(Beacon beacon) {
            mBeacon = beacon;
        }

        /** Visible to: inner classes */
        Beacon mBeacon;
    }

    final void processResolvedBeacon(Beacon beacon) {
        // Responses arriving after stop are dropped so no events are published for a stopped
        // manager.
        if (!mRunning) {
            Logger.d2(TAG, "not running, ignoring resolved beacon: " + beacon);
            return;
        }

        // Apply client-side filtering (demo mode)
        if (mSerialFilter != null && mSerialFilter.size() > 0) {
            // Both sides are normalised the same way, so a resolved serial "0042" matches a demo
            // entry "42".
            String serial = Util.stringByTrimmingLeadingZeros(beacon.getSerial());
            if (mSerialFilter.indexOf(serial) < 0) {
                Logger.d2(TAG, "filtering %s", beacon.getDebugLabels());
                beacon.setBeaconStatus(BeaconStatus.INVALID, currentPolicy(beacon));
                // Removed automatically by the beacon timer once expired
                scheduleBeaconTimer(beacon.getCreated() + mBeaconCacheExpiration);
                updateClosest();
                return;
            }
        }

        // Post-lookup merge of advertisements
        int i = mBeacons.size();
        while (--i >= 0) {
            Beacon other = mBeacons.get(i);
            // Another tracked entry matching the resolved beacon is replaced: the resolved beacon
            // takes over its status, so an INSIDE beacon stays inside without a new enter event,
            // and the old entry is removed. Only the first match found from the end is handled.
            if (other != beacon && other.match(beacon)) {
                beacon.setBeaconStatus(other.getBeaconStatus(), currentPolicy(beacon));
                mBeacons.remove(i);

                Logger.d3(TAG, "removed old matching beacon " + other.getDebugLabels());
                break;
            }
        }
        scheduleBeaconTimer(updateBeaconStatus(beacon));
        updateClosest();
    }

    // -----------------------------------------------------------------------------
    // Timer task

    /** Visible to: inner classes */
    final void processBeaconTimer() {
        Logger.d3(TAG, "processBeaconTimer");

        // Starts at Double.MAX_VALUE so the minimum of all due times is found; with an empty list
        // the value cannot be earlier than any pending timer, so nothing is scheduled.
        double timeout = Double.MAX_VALUE;

        int i = mBeacons.size();
        while (--i >= 0) {
            Beacon beacon = mBeacons.get(i);
            double next = updateBeaconStatus(beacon);
            timeout = next < timeout ? next : timeout;

            // Expired beacons are removed in the same backward pass, which keeps the remaining
            // indices valid.
            if (beacon.getBeaconStatus() == BeaconStatus.EXPIRED) {
                mBeacons.remove(i);
                Logger.d3(TAG, "removed expired beacon " + beacon.getDebugLabels());
            }
        }

        scheduleBeaconTimer(timeout);
        updateClosest();
    }

    private void scheduleBeaconTimer(double timeout) {
        // Only an earlier time replaces the pending timer. Example: with a timer pending at 50, a
        // request for 60 is ignored and a request for 40 cancels it and dispatches at 40; later
        // times are picked up when the timer fires and recomputes the minimum.
        if (timeout < mNextTimer) {
            double now = Util.currentTime();
            getPlatform().dispatchCancel(mBeaconTimer);
            Logger.d3(TAG, "scheduleBeaconTimer rescheduling: %.3f (was %.3f)",
                    timeout - now, (mNextTimer == Double.MAX_VALUE) ? 0 : mNextTimer - now);
            mNextTimer = timeout;
            getPlatform().dispatch(mBeaconTimer, mNextTimer);
        }
    }

    /**
     *  Encapsulate the beacon time-out checks in a task that can be cancelled when
     *  other beacons get found.
     */
    /** Visible to: inner classes */
    final class BeaconTimerTask implements Runnable {

        @Override
        public void run() {
            // The pending timer has fired, so any computed timeout may schedule the next one.
            mNextTimer = Double.MAX_VALUE;
            processBeaconTimer();
        }
    }

    // -----------------------------------------------------------------------------
    // Beacon status

    protected synchronized Beacon getClosest() {
        return mClosest;
    }

    /**
     * Synchronized like getClosest, so both read and write mClosest under the manager's monitor.
     */
    private synchronized void setClosest(Beacon closest) {
        if (closest != mClosest) {
            mClosest = closest;
        }
    }

    private void updateClosest() {
        setClosest(findClosest());
    }

    /**
     * Among resolved beacons in INSIDE or OUTSIDE, returns the one with the smallest range; ranges
     * of 255 or more never qualify and yield null. With the backward walk and strict comparison, a
     * tie keeps the beacon later in the list.
     */
    private Beacon findClosest() {
        Beacon closest = null;
        double closestRange = 255.0;

        int i = mBeacons.size();
        while (--i >= 0) {
            Beacon beacon = mBeacons.get(i);
            if (beacon.isResolved()
                    && (beacon.getBeaconStatus() == BeaconStatus.INSIDE 
                        || beacon.getBeaconStatus() == BeaconStatus.OUTSIDE)) {
                double range = beacon.getRange(mRSSIF, currentPolicy(beacon));
                if (range < closestRange) {
                    closest = beacon;
                    closestRange = range;
                }
            }
        }
        return closest;
    }

    /**
     * A beacon is inside only if it is the best candidate. Candidates are the beacon itself plus
     * non-overlapping beacons with a threshold in INSIDE or OUTSIDE; the best has the smallest
     * range within its own threshold. Example: A at 2.0 with threshold 3 and B at 1.5 with
     * threshold 2 make B best and A false; with B at 2.5 it is past its threshold and A wins.
     */
    private synchronized boolean insideClosest(Beacon beacon) {
        Beacon bestBeacon = null;
        double bestRange = 255.0;

        int i = mBeacons.size();
        while (--i >= 0) {
            Beacon other = mBeacons.get(i);

            if (other == beacon
                    // only beacons with a threshold
                    || (other.getThreshold() > 0
                        // filter beacons that permit overlapping
                        && other.getOverlapping() == false
                        // filter non-resolved beacons from list
                        && (other.getBeaconStatus() == BeaconStatus.INSIDE
                            || other.getBeaconStatus() == BeaconStatus.OUTSIDE))) {
                double range = other.getRange(mRSSIF, currentPolicy(beacon));
                if (range <= other.getThreshold() && range < bestRange) {
                    bestRange = range;
                    bestBeacon = other;
                }

                Logger.d3(TAG, "closest: %s(threshold:%.3f, range:%.3f last_pathloss:%d rssif=%.3f) %s",
                        (range <= other.getThreshold() ? "*" : " "), other.getThreshold(),
                        range, other.getPathloss(), mRSSIF, other.getDebugLabels());
            }
        }
        if (bestBeacon != null) {
            Logger.d3(TAG,
                    "closest: !(threshold:%.3f, best_range:%.3f last_pathloss:%d rssif=%.3f) %s",
                    bestBeacon.getThreshold(), bestRange, bestBeacon.getPathloss(), mRSSIF,
                    bestBeacon.getDebugLabels());
        }
        return (bestBeacon == beacon) ? true : false;
    }

    /**
     * Overlapping beacons ignore all others and are inside whenever their range is within their
     * own threshold.
     */
    private synchronized boolean insideOverlapping(Beacon beacon) {
        boolean inside = false;
        if (beacon.getOverlapping()) {
            double range = beacon.getRange(mRSSIF, currentPolicy(beacon));
            inside = range <= beacon.getThreshold();
        }
        if (inside) {
            Logger.d3(TAG, "overlapping: %s", beacon.getDebugLabels());
        }
        return inside;
    }

    /**
     * Example: a beacon threshold of 0 with mDefaultThreshold 0 is inside; with mDefaultThreshold
     * -1 it never is.
     */
    private synchronized boolean insideUnthresholded(Beacon beacon) {
        // Inside if the beacon's threshold is 0 and the default threshold is not negative

        boolean inside = beacon.getThreshold() == 0 && beacon.getThreshold() <= mDefaultThreshold;
        if (inside) {
            Logger.d3(TAG, "unthresholded: %s", beacon.getDebugLabels());
        }
        return inside;
    }

    /**
     * Evaluate the beacon's current state and take any actions required to maintain
     * correctness. Timers are assumed to have elapsed by the time this is called.
     * Typically this function checks and updates the beacon's internal state and
     * fires callbacks as necessary.
     * 
     * After being called to check the beacon status while executing the beacon timer,
     * this function returns the next time (if any) at which the beacon should be
     * processed again.
     * 
     * @param beacon
     * @return the next time at which the beacon status should be processed
     */
    private double updateBeaconStatus(Beacon beacon) {
        // The timeout uses the background value while in the background. Example: updated 100,
        // timeout 10, created 50, expiration 300: before 110 the beacon is evaluated and next is
        // 110; from 110 it times out and next is 350; from 350 it is EXPIRED and Double.MAX_VALUE
        // is returned.
        double now = Util.currentTime();
        double timeoutAt = beacon.getUpdated()
                + (isBackground() ? mBeaconTimeoutBg : mBeaconTimeout);
        double expiresAt = beacon.getCreated() + mBeaconCacheExpiration;

        JSONObject appliedPolicy = currentPolicy(beacon);
        double next = expiresAt;

        if (now >= timeoutAt) {
            // An INSIDE beacon gets an exit event with cause "timeout"; OUTSIDE, UNKNOWN and
            // RESOLVING only change status; the other statuses are left as they are.
            switch (beacon.getBeaconStatus()) {
                case INSIDE:
                    beacon.setBeaconStatus(BeaconStatus.TIMED_OUT, appliedPolicy);
                    exitBeacon(beacon, "timeout");
                    break;
                case OUTSIDE:
                case UNKNOWN:
                case RESOLVING:
                    beacon.setBeaconStatus(BeaconStatus.TIMED_OUT, appliedPolicy);
                    break;
            }
            if (now >= expiresAt) {
                if (beacon.getBeaconStatus() != BeaconStatus.EXPIRED) {
                    beacon.setBeaconStatus(BeaconStatus.EXPIRED, appliedPolicy);
                }
                next = Double.MAX_VALUE;
            }
            else {
                next = expiresAt;
            }
        }
        else if (beacon.getBeaconStatus() == BeaconStatus.UNKNOWN) {
            // An unknown beacon is sent for resolution and revisited after mApiTimeout seconds.
            resolveBeacon(beacon);
            next = now + mApiTimeout;
        }
        else {
            if (beacon.isResolved() && beacon.getBeaconStatus() != BeaconStatus.INVALID) {
                // The three checks run in order and stop at the first true one: unthresholded,
                // overlapping, then closest among non-overlapping beacons.
                if (insideUnthresholded(beacon) || insideOverlapping(beacon)
                        || insideClosest(beacon) ) {
                    if (beacon.getBeaconStatus() != BeaconStatus.INSIDE) {
                        // Only re-enter after the minimum re-entry interval since the
                        // last exit, unless the beacon was tapped.
                        if (beacon.getTap() || now > beacon.getExited() + mBeaconMinReentryInterval) {
                            // Example: a beacon that exited at 200 with a minimum re-entry
                            // interval of 30 can only re-enter after 230, unless tapped.
                            beacon.setBeaconStatus(BeaconStatus.INSIDE, appliedPolicy);
                            beacon.setNextPing(now + mBeaconPingInterval);
                            enterBeacon(beacon);
                        }
                    }
                    else if(now > beacon.getNextPing()) {
                        // Pings at most once per mBeaconPingInterval while inside, checked only
                        // when an advertisement or the timer brings the beacon here.
                        beacon.setNextPing(now + mBeaconPingInterval);
                        pingBeacon(beacon);
                    }
                }
                else {
                    if (beacon.getBeaconStatus() == BeaconStatus.INSIDE) {
                        // Losing proximity while inside exits with cause "pathloss"; any other
                        // status simply becomes OUTSIDE.
                        beacon.setBeaconStatus(BeaconStatus.OUTSIDE, appliedPolicy);
                        exitBeacon(beacon, "pathloss");
                    }
                    else if (beacon.getBeaconStatus() != BeaconStatus.OUTSIDE) {
                        beacon.setBeaconStatus(BeaconStatus.OUTSIDE, appliedPolicy);
                    }
                }
            }
            // Active statuses are due again at their timeout; INVALID and TIMED_OUT keep expiresAt
            // so they are revisited for removal.
            switch (beacon.getBeaconStatus()) {
                case INSIDE:
                case OUTSIDE:
                case UNKNOWN:
                case RESOLVING:
                    next = timeoutAt;
            }
        }
        return next;
    }

    /**
     * Called to indicate that a beacon has been entered. This occurs when the proximity
     * status transitions from outside to inside.
     * 
     * @param beacon
     */
    private void enterBeacon(Beacon beacon) {
        // The status is already INSIDE when this runs; events go both to the platform log and to
        // delegates.
        Logger.i(TAG, "%.3f enterBeacon %s", Util.currentTime(), beacon.getDebugLabels());
        getPlatform().logEvent("beacon_enter", beacon.getIdentifier());
        double now = Util.currentTime();
        beacon.setLastEventTime(now);
        beacon.setEntered(now);

        // Counted before other beacons are forced out: a count of 1 means this beacon alone is
        // inside its placement, so the placement enter fires only on first entry. If another
        // non-overlapping beacon of the same placement is inside, the count is 2, no placement
        // enter fires, and its forced exit still finds this beacon inside, so no placement exit
        // fires either.
        boolean onlyPlacement = beacon.getPlacement() != null
                && countPlacementBeacons(
                        beacon.getPlacement().getIdentifier(), BeaconStatus.INSIDE) == 1;
        boolean onlyLocation = beacon.getPlacement() != null
                && countLocationBeacons(
                        beacon.getPlacement().getLocation(), BeaconStatus.INSIDE) == 1;
    
        if (!(beacon.getOverlapping())) {
            exitNonOverlappingBeaconsExcept(beacon);
        }
    
        getDelegates().publish(new Events.EnterBeaconEvent(beacon));
        if (onlyPlacement) {
            getDelegates().publish(new Events.EnterPlacementEvent(beacon.getPlacement(), beacon.getStatusUpdated()));
            // A location enter is only published together with a placement enter.
            if (onlyLocation) {
                getDelegates().publish(new Events.EnterLocationEvent(beacon.getPlacement(), beacon.getStatusUpdated()));
            }
        }
    }

    /**
     * Called to indicate that a beacon has exited. This occurs when the proximity
     * status transitions from inside to outside, on timeout, or when forced.
     * 
     * @param beacon
     * @param cause
     */
    private void exitBeacon(Beacon beacon, String cause) {
        Logger.i(TAG, "%.3f exitBeacon %s %s", Util.currentTime(), cause, beacon.getDebugLabels());
        getPlatform().logEvent("beacon_exit_" + cause, beacon.getIdentifier());
        double now = Util.currentTime();
        beacon.setLastEventTime(now);
        beacon.setExited(now);
        getDelegates().publish(new Events.ExitBeaconEvent(beacon));
        if (beacon.getPlacement() != null) {
            // The caller has already changed the status, so a count of 0 means the last beacon of
            // the placement has left; a location exit likewise needs no beacon left inside that
            // location.
            if (countPlacementBeacons(beacon.getPlacement().getIdentifier(),
                    BeaconStatus.INSIDE) == 0) {
                getDelegates().publish(
                        new Events.ExitPlacementEvent(beacon.getPlacement(), beacon.getStatusUpdated()));
                if (beacon.getPlacement().getLocation() != null
                        && countLocationBeacons(beacon.getPlacement().getLocation(),
                                BeaconStatus.INSIDE) == 0) {
                    getDelegates().publish(
                            new Events.ExitLocationEvent(beacon.getPlacement(), beacon.getStatusUpdated()));
                }
            }
        }
    }

    /**
     * Called to send a periodic ping while a beacon is inside.
     * 
     * @param beacon
     */
    private void pingBeacon(Beacon beacon) {
        Logger.v(TAG, "%.3f pingBeacon %s", beacon.getNextPing(), beacon.getDebugLabels());
        // Platform ping logging is throttled by mBeaconPingEventInterval measured from the last
        // enter, exit or logged ping; delegates receive every ping.
        if (Util.currentTime() - beacon.getLastEventTime() > mBeaconPingEventInterval) {
            getPlatform().logEvent("beacon_ping", beacon.getIdentifier());
            beacon.setLastEventTime(Util.currentTime());
        }
        getDelegates().publish(new Events.PingBeaconEvent(beacon));
        if (beacon.getPlacement() != null) {
            getDelegates().publish(new Events.PingPlacementEvent(beacon.getPlacement(), beacon.getUpdated()));
        }
    }

    // -----------------------------------------------------------------------------

    protected boolean hasBluetoothLE() {
        return Util.hasFeature(getContext(), PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class ScanCallbackLollipop extends android.bluetooth.le.ScanCallback {

        @Override
        public void onScanFailed(int errorCode) {

            // Only SCAN_FAILED_FEATURE_UNSUPPORTED changes later behaviour, making the next scan
            // use default settings; registration failure also flushes pending results, and other
            // codes are only logged.
            switch (errorCode) {
                case SCAN_FAILED_ALREADY_STARTED:
                    Logger.w(TAG, "onScanFailed, already started");
                    break;
                case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                    Logger.w(TAG, "onScanFailed, registration failed");
                    if (mBluetoothAdapter != null) {
                        BluetoothLeScanner scanner =
                                (BluetoothLeScanner) mBluetoothAdapter.getBluetoothLeScanner();
                        if (scanner != null) {
                            scanner.flushPendingScanResults(
                                (android.bluetooth.le.ScanCallback)mScanCallback);
                        }
                    }
                    break;
                case SCAN_FAILED_FEATURE_UNSUPPORTED:
                    Logger.w(TAG, "onScanFailed, feature not supported");
                    mScanSettingsFailed = true;
                    break;
                case SCAN_FAILED_INTERNAL_ERROR:
                    Logger.w(TAG, "onScanFailed, internal error");
                    break;
                case SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES:
                default:
                    Logger.w(TAG, "onScanFailed, out of HW resources");
                    break;
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            List<Beacon> beaconsAdvertised = new ArrayList<Beacon>();

            // Batches arrive when a report delay is set; all parsed beacons go through a single
            // ProcessTask.
            for (ScanResult sr : results) {
                ScanRecord adv = sr.getScanRecord();
                Beacon beacon = parseBeacon(adv.getBytes(), sr.getRssi(), Util.currentTime());
                if (beacon != null) {
                    beaconsAdvertised.add(beacon);
                }
            }
            dispatchToProcess(beaconsAdvertised);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            List<Beacon> beaconsAdvertised = new ArrayList<Beacon>();

            ScanRecord adv = result.getScanRecord();
            Beacon beacon = parseBeacon(adv.getBytes(), result.getRssi(), Util.currentTime());
            if (beacon != null) {
                beaconsAdvertised.add(beacon);
            }
            dispatchToProcess(beaconsAdvertised);
        }
    }

    /** Visible to: inner classes */
    final class ProcessTask implements Runnable {

        /**
         * Holds the parsed list until the dispatcher runs the task.
         */
        public ProcessTask(List<Beacon> advertisements) {
            advertisements_ = advertisements;
        }

        @Override
        public void run() {
            processBeaconAdvertisements(advertisements_);
        }

        List<Beacon> advertisements_;
    }
}
