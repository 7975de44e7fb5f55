package com.zenviren.fenrevio

import analytics.trackEvent
import android.app.Application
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
import com.google.android.gms.ads.MobileAds
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.core.preferences.GlobalPrefs
import com.fenrevio.core.preferences.PushPrefs
import com.fenrevio.core.remoteconfiguration.RemoteConfigRefreshService
import com.fenrevio.core.services.CrashlyticsInitJob
import com.fenrevio.core.services.OverlordMetricsService
import session.HomepageSessionLoader
import i4.d_2
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.AuthDialogLauncher
import onboarding.OnboardingOption
import onboarding.OnboardingScreen
import push.PushUtils

/**
 * Application entry point. It owns the single CoreComponent and registers itself with
 * ProcessLifecycleOwner, so the annotated methods below follow the whole app's foreground state
 * rather than any one activity.
 */
class App : Application(), CoreComponentProvider, LifecycleObserver, AuthDialogLauncher {

    private lateinit var coreComponent: CoreComponent

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope, so later ON_START launches
     * still run. Nothing ever cancels this scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    override fun getCoreComponent(): CoreComponent {
        // Built on the first call and reused. onCreate calls this before super.onCreate(), so
        // every later caller gets the same instance.
        if (!::coreComponent.isInitialized) {
            coreComponent = AppComponentImpl.builder()
                .application(this)
                .build()
        }
        return coreComponent
    }

    override fun onCreate() {
        // Field injection runs before super.onCreate().
        DaggerAppComponent.builder()
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)

        super.onCreate()

        // ProcessLifecycleOwner sends ON_CREATE once per process, and ON_START/ON_STOP each time
        // the app enters or leaves the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        startLocationTracking()

        CrashlyticsInitJob.schedule(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreated() {
        // The steps run in order inside one coroutine. The refresh job is scheduled only when no
        // local remote-config overrides exist, the same check fetchRemoteConfig makes.
        applicationScope.launch {
            updateLaunchCounts(GlobalPrefs(this@App))
            initMessaging()
            initAnalyticsTracking()
            initOffersProvider()
            setupPushAndLocation()
            OverlordMetricsService.scheduleCatchAll(applicationContext)
            if (!getCoreComponent().remoteConfigOverridePrefs.hasOverrides()) {
                RemoteConfigRefreshService.schedule(applicationContext)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        // This runs on every return to the foreground, so each step repeats.
        applicationScope.launch {
            configureImageLoading(this@App)
            initMobileAds()
            fetchRemoteConfig()
            initConsentManager()
            getCoreComponent().topSearchesSync()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        HomepageSessionLoader.clear()
    }

    /**
     * Reading the property makes the component create the instance. The value is discarded.
     */
    private fun initOffersProvider() {
        getCoreComponent().offersProvider
    }

    private fun initConsentManager() {
        getCoreComponent().consentManager
    }

    private fun setupPushAndLocation() {
        val coreComponent = getCoreComponent()
        registerActivityLifecycleCallbacks(coreComponent.activityTracker)
        val geofenceSource = coreComponent.geofenceSource
        val pageRepository = coreComponent.pageRepository

        pageRepository.checkLocationStatus(object : LocationPermissions.LocationStatusListener {
            override fun onStatusChanged(status: Int) {
                // Only status 0 starts geofencing and logs the event. The ad slot reload below
                // runs for every status.
                if (status == 0) {
                    geofenceSource.start()
                    geofenceSource.refresh()
                    coreComponent.apptentiveTracker.logEvent("enable_location")
                    if (!PushUtils.canUseChannels()) {
                        PushPrefs(this@App).getNotificationsNearbyChannelEnabled().set(true)
                    }
                }
                coreComponent.adSlotProvider.reload()
            }
        })
    }

    private fun startLocationTracking() {
        val geofenceSource = getCoreComponent().geofenceSource
        geofenceSource.start()
        geofenceSource.refresh()
    }

    /**
     * The per-version count goes up only when the stored last-run version equals currentVersion.
     * Otherwise the version is stored and that count is left unchanged. The total count goes up on
     * every call.
     */
    private fun updateLaunchCounts(prefs: GlobalPrefs) {
        val lastRunVersion = prefs.getLastRunVersionValue().get()
        val currentVersion = 80501
        if (lastRunVersion != null && lastRunVersion == currentVersion) {
            val versionLaunchCount = prefs.getAppVersionLaunchCount()
            versionLaunchCount.set(prefs.getAppVersionLaunchCount().get()!! + 1)
        } else {
            prefs.getLastRunVersionValue().set(currentVersion)
        }

        val totalLaunchCount = prefs.getTotalAppLaunchCount()
        totalLaunchCount.set(prefs.getTotalAppLaunchCount().get()!! + 1)

        prefs.getLastRunVersionValue().set(lastRunVersion)
    }

    private fun initMobileAds() {
        MobileAds.initialize(this)
    }

    /**
     * Skipped while overrides exist. The fetch completes asynchronously: success tracks the
     * experiment and failure logs an event.
     */
    private fun fetchRemoteConfig() {
        val coreComponent = getCoreComponent()
        if (!coreComponent.remoteConfigOverridePrefs.hasOverrides()) {
            coreComponent.remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    coreComponent.adsRepository
                        .trackExperiment(ABTestExperiment.SESSION_AA_TEST.value)
                }
                .addOnFailureListener {
                    coreComponent.searchRepository.trackEvent("remote_config_fetch_error")
                }
        }
    }

    private fun initMessaging() {
        val amplitude = getCoreComponent().amplitudeClient
        val apiKey = "YOUR_AMPLITUDE_API_KEY"

        amplitude
            .initialize(this, apiKey)
            .enableForegroundTracking(this)
    }

    private fun initAnalyticsTracking() {
        val coreComponent = getCoreComponent()
        // Accessed only to force creation, as in initOffersProvider.
        coreComponent.adSlotProvider
        val pageInfoProvider = coreComponent.lazyBridge

        val activityObserver = a4.a_2(true, true)
        registerActivityLifecycleCallbacks(activityObserver)

        d_2.t()
            .l(InAppMessageListener(pageInfoProvider))
    }

    override fun showAuthDialog(context: AppCompatActivity, list: EnumSet<OnboardingOption>, screen: Int, str: Int, eventCode: Int) {
        OnboardingActivity.launchFromActivity(context, list, OnboardingScreen.LOGIN, screen, str, eventCode)
    }
}
