/*
 * Starts the app process. It builds the shared core component on first demand, injects the
 * application, and hooks process lifecycle events to start services. onCreate sets the static
 * instance, injects, starts geofence tracking and schedules crash-reporting setup. The process
 * ON_CREATE and ON_START events then each launch one coroutine in applicationScope that runs its
 * setup steps one after another. Every step pulls its collaborators from coreComponent, which is
 * the only shared state besides the static instance read by the companion accessors; ON_STOP
 * clears the homepage session cache, and showAuthDialog sends auth requests to the onboarding
 * login screen.
 */
package com.zenviren.fenrevio

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppComponentImpl
import app.CoreComponent
import app.CoreComponentProvider
import abtest.ABTestExperiment
import app.braze.InAppMessageListener
import app.di.clients.logEvent
import app.di.component.DaggerAppComponent
import app.image.configureImageLoading
import app.location.LocationPermissions
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.ads.MobileAds
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.core.preferences.GlobalPrefs
import com.fenrevio.core.preferences.PushPrefs
import com.fenrevio.core.remoteconfiguration.RemoteConfigRefreshService
import com.fenrevio.core.services.CrashlyticsInitJob
import com.fenrevio.core.services.OverlordMetricsService
import session.HomepageSessionLoader
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.AuthDialogLauncher
import onboarding.OnboardingOption
import onboarding.OnboardingScreen
import push.PushUtils

class App : Application(), CoreComponentProvider, LifecycleObserver, AuthDialogLauncher {

    private lateinit var appComponent: CoreComponent

    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default. The
     * SupervisorJob keeps one failed launch from cancelling the other, and nothing cancels this
     * scope, so it lives as long as the process.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    override val coreComponent: CoreComponent
        get() {
            // Built on the first call and reused. onCreate reads this before super.onCreate(), so
            // every later caller gets the same instance.
            if (!::appComponent.isInitialized) {
                appComponent = AppComponentImpl.builder()
                    .application(this)
                    .build()
            }
            return appComponent
        }

    override fun onCreate() {
        // Set first so the companion accessors work for anything reached during injection; because
        // instance is lateinit, calling them before this line throws
        // UninitializedPropertyAccessException.
        instance = this
        // The injected graph takes coreComponent as its module source, which builds that component
        // here if nothing has yet; injection finishes before super.onCreate().
        DaggerAppComponent.builder()
            .setModule(coreComponent)
            .build()
            .inject(this)

        super.onCreate()

        // ProcessLifecycleOwner delivers ON_CREATE once per process and ON_START/ON_STOP as the
        // whole app enters and leaves the foreground. A newly added observer is also brought up to
        // the current state.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Geofencing starts at process start whatever the location status; setupPushAndLocation
        // starts and refreshes it again when the status turns 0.
        startLocationTracking()

        CrashlyticsInitJob.scheduleJob(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreated() {
        // Steps run in order inside one coroutine off the main thread, so an exception in one
        // skips the rest of this block but not the ON_START work. Activity callbacks registered by
        // later steps only see activity events after their registration.
        applicationScope.launch {
            updateLaunchCounts(GlobalPrefs(this@App))
            initMessaging()
            initAnalyticsTracking()
            initOffersProvider()
            setupPushAndLocation()
            OverlordMetricsService.scheduleCatchAll(applicationContext)
            // Refresh is scheduled only when no debug overrides are stored, the same guard that
            // fetchRemoteConfig applies.
            if (!coreComponent.remoteConfigDebugOverridePrefs.hasOverrides()) {
                RemoteConfigRefreshService.schedule(applicationContext)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        // Runs on every foreground entry, so image setup, the remote config fetch and the
        // top-search sync repeat each time the app comes back from background.
        applicationScope.launch {
            configureImageLoading(this@App)
            initMobileAds()
            fetchRemoteConfig()
            initConsentManager()
            coreComponent.topSearchesSync()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        HomepageSessionLoader.clear()
    }

    /**
     * Only reads the property and discards the value; any effect comes from what the component
     * does when asked for it.
     */
    private fun initOffersProvider() {
        coreComponent.offersRepository
    }

    /**
     * Same pattern as initOffersProvider: a read whose value is unused.
     */
    private fun initConsentManager() {
        coreComponent.consentManager
    }

    private fun setupPushAndLocation() {
        val coreComponent = this.coreComponent
        registerActivityLifecycleCallbacks(coreComponent.activityTracker)
        val geofenceSource = coreComponent.geofenceSource
        val pageRepository = coreComponent.locationPermissions

        // When locationPermissions is null no listener is added. Otherwise each status change
        // reloads ad slots, and status 0 also restarts geofencing, logs the event and, where
        // notification channels can't be used, turns on the nearby-notifications pref.
        pageRepository?.addListener(object : LocationPermissions.LocationStatusListener {
            override fun onStatusChanged(status: Int) {
                if (status == 0) {
                    geofenceSource.start()
                    geofenceSource.refresh()
                    coreComponent.apptentiveTracker.logEvent("enable_location")
                    if (!PushUtils.canUseChannels()) {
                        PushPrefs(this@App).notificationsNearbyChannelEnabled.set(true)
                    }
                }
                coreComponent.adSlotProvider.reload()
            }
        })
    }

    private fun startLocationTracking() {
        val geofenceSource = coreComponent.geofenceSource
        geofenceSource.start()
        geofenceSource.refresh()
    }

    /**
     * Example: stored 80501 and per-version count 4 gives a count of 5; stored null or any other
     * value sets the stored value to 80501 and leaves the per-version count as is. The total count
     * grows by one either way, and both get()!! calls throw if the prefs return null.
     */
    private fun updateLaunchCounts(prefs: GlobalPrefs) {
        val lastRunVersion = prefs.lastRunVersionValue.get()
        val currentVersion = 80501
        if (lastRunVersion != null && lastRunVersion == currentVersion) {
            val versionLaunchCount = prefs.appVersionLaunchCount
            versionLaunchCount.set(prefs.appVersionLaunchCount.get()!! + 1)
        } else {
            prefs.lastRunVersionValue.set(currentVersion)
        }

        val totalLaunchCount = prefs.totalAppLaunchCount
        totalLaunchCount.set(prefs.totalAppLaunchCount.get()!! + 1)
    }

    private fun initMobileAds() {
        MobileAds.initialize(this)
    }

    /**
     * fetchAndActivate is asynchronous. On success the session A/A experiment's variation is
     * requested, with its result unused; on failure an error event is logged. Either callback does
     * nothing when its client is null.
     */
    private fun fetchRemoteConfig() {
        val coreComponent = this.coreComponent
        if (!coreComponent.remoteConfigDebugOverridePrefs.hasOverrides()) {
            coreComponent.firebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    coreComponent.abTestClient
                        ?.getVariation(ABTestExperiment.SESSION_AA_TEST.getValue())
                }
                .addOnFailureListener {
                    coreComponent.amplitudeEventLogger?.logEvent("remote_config_fetch_error")
                }
        }
    }

    private fun initMessaging() {
        val amplitude = coreComponent.amplitude
        val apiKey = "YOUR_AMPLITUDE_API_KEY"

        amplitude
            ?.initialize(this, apiKey)
            ?.enableForegroundTracking(this)
    }

    private fun initAnalyticsTracking() {
        val coreComponent = this.coreComponent
        coreComponent.adSlotProvider
        val pageInfoProvider = coreComponent.pageInfoProvider

        val activityObserver = BrazeActivityLifecycleCallbackListener(true, true)
        registerActivityLifecycleCallbacks(activityObserver)

        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageManagerListener(InAppMessageListener(pageInfoProvider))
    }

    /**
     * Always opens the LOGIN screen and passes the header resources and requestCode through to
     * OnboardingActivity.
     */
    override fun showAuthDialog(activity: AppCompatActivity, options: EnumSet<OnboardingOption>, customLoginHeader: Int, customLoginSubHeader: Int, requestCode: Int) {
        OnboardingActivity.launchFromActivity(activity, options, OnboardingScreen.LOGIN, customLoginHeader, customLoginSubHeader, requestCode)
    }

    /**
     * The older versions' greenDAO database, opened on first use through DaoMaster's own helper. Its
     * schema renames the tables of the old local store (LocalStoreProvider), so it keeps that
     * store's file name.
     */
    private val greenDaoSession by lazy {
        com.zenviren.fenrevio.database.generated.DaoMaster(
            com.zenviren.fenrevio.database.generated.DaoMaster.DevOpenHelper(this, "localstore.db", null).writableDatabase
        ).newSession()
    }

    /** The older versions' classes reach the application through these statics. */
    companion object {
        private lateinit var instance: App
        private val mapper by lazy { ObjectMapper() }

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getObjectMapper(): ObjectMapper = mapper

        /**
         * Opens the database on the first call; Kotlin's default synchronized lazy means only one
         * session is made even across threads.
         */
        @JvmStatic
        fun getDaoSession(): com.zenviren.fenrevio.database.generated.DaoSession = instance.greenDaoSession

        /** The installed version's name, as the package manager reports it. */
        @JvmStatic
        fun getVersionName(): String? =
            instance.packageManager.getPackageInfo(instance.packageName, 0).versionName

        /** The package of the store that installed the app, or null when none did. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getInstallerName(): String? =
            instance.packageManager.getInstallerPackageName(instance.packageName)

        /** The installed Flash plugin's version, or "" when the plugin is not installed. */
        @JvmStatic
        fun getFlashVersion(): String = try {
            instance.packageManager.getPackageInfo("com.adobe.flashplayer", 0).versionName ?: ""
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            ""
        }
    }
}
