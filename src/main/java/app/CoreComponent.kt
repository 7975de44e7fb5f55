/*
 * Declares the getters that an application-wide dependency graph exposes, from networking and
 * analytics clients to location, ads and database access, together with a nested builder and
 * member-injection methods. The builder takes the Application through application(), which returns
 * the builder so that build() can be chained after it to produce the component. Objects the
 * component does not construct, namely the Braze push receiver, the Crashlytics init job and the
 * metrics service, get their fields filled by passing them to the matching inject method. Several
 * getters are declared nullable, so callers must handle a null result for those.
 */
package app

import android.app.Application
import app.account.auth.AuthGate
import app.advertising.AdvertisingIdTracker
import app.analytics2.AnalyticsStarter
import app.braze.BrazeContentCardsRepository
import app.braze.BrazeController
import app.callbacks.AuthController
import app.di.clients.ApptentiveTracker
import app.di.core.ForterTracker
import app.di.services.Clock
import app.environment.EnvironmentManager
import app.geofence.GeofenceSource
import app.location.LocationPermissions
import app.location.LocationRepository
import app.request.ElteTraApi
import app.viewmodel.ClickApi
import app.di.ConnectivityMonitor
import app.storage.UrlLauncher
import push.PushNotifier
import analytics.PageInfoProvider
import analytics.SessionState
import abtest.ABTestClient
import advertising.AdInteractor
import auth.AccountManager2
import browser.CustomTabsLauncher
import offers.OffersRepository
import remoteconfig.RemoteConfigProvider
import amplitude.AmplitudeEventLogger
import user.UserController
import com.braze.Braze
import com.criteo.publisher.Criteo
import com.google.android.gms.location.LocationRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.database.RmnDatabase
import com.fenrevio.core.database.dao.AdUnitInteractionDao
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.messaging.receivers.BrazePushAnalyticsReceiver
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs
import com.fenrevio.core.services.CrashlyticsInitJob
import com.fenrevio.core.services.OverlordMetricsService
import okhttp3.OkHttpClient

/**
 * Exposes the application's core dependencies.
 */
interface CoreComponent {

    /**
     * Lets other code read the tracker's isInForeground flag, which is true from an activity's
     * start until its pause.
     */
    val activityTracker: ActivityLifecycleTracker

    val application: Application

    val remoteConfigProvider: RemoteConfigProvider

    val elteTraApi: ElteTraApi

    val advertisingIdTracker: AdvertisingIdTracker

    val criteo: Criteo

    val geofenceSource: GeofenceSource

    val socialEnvironment: Environment2

    val apptentiveTracker: ApptentiveTracker

    /**
     * The getters from clock through sessionState are nullable, so each caller needs a null check
     * or a fallback.
     */
    val clock: Clock?
    val environmentManager: EnvironmentManager?
    val abTestClient: ABTestClient?
    val authController: AuthController?
    val locationPermissions: LocationPermissions?
    val authGate: AuthGate?
    val locationRepository: LocationRepository?
    val accountManager2: AccountManager2?
    val amplitudeEventLogger: AmplitudeEventLogger?
    val forterTracker: ForterTracker?
    val adInteractor: AdInteractor?
    val analyticsStarter: AnalyticsStarter?
    val sessionState: SessionState?
    interface AppComponentBuilder {

        fun build(): CoreComponent

        // Supplies the Application the graph is built from, and returns the builder so build() can
        // follow in the same chain.
        fun application(application: Application): AppComponentBuilder
    }

    val okHttpClient: OkHttpClient
    val braze: Braze
    val connectivityMonitor: ConnectivityMonitor
    val firebaseRemoteConfig: FirebaseRemoteConfig
    val pushNotifier: PushNotifier
    val userController: UserController
    val offersRepository: OffersRepository
    val clickApi: ClickApi
    val pageInfoProvider: PageInfoProvider
    val brazeController: BrazeController

    /**
     * The ad environment may be null while apiEnvironment is non-null by type, so only the former
     * needs a null check.
     */
    val adEnvironment: Environment2?
    val apiEnvironment: Environment2
    val locationRequest: LocationRequest
    val brazeContentCardsRepository: BrazeContentCardsRepository?
    val rmnDatabase: RmnDatabase?
    val adUnitInteractionDao: AdUnitInteractionDao
    val remoteConfigDebugOverridePrefs: RemoteConfigDebugOverridePrefs
    /**
     * Has the same type that AppModule.provideAmplitude returns, but is declared nullable here.
     */
    val amplitude: com.amplitude.api.AmplitudeClient?
    // Member injection for classes that are not created by the component
    fun injectBrazePushReceiver(receiver: BrazePushAnalyticsReceiver)
    fun injectCrashlyticsInitJob(crashlyticsInitJob: CrashlyticsInitJob)
    fun injectOverlordMetricsService(overlordMetricsService: OverlordMetricsService)
    val customTabsLauncher: CustomTabsLauncher
    val urlLauncher: UrlLauncher
    val apolloClient: com.apollographql.apollo.ApolloClient
    val adSlotProvider: standins.AdSlotProvider
    val consentManager: standins.ConsentManager
    /**
     * Unlike the surrounding members it takes and returns nothing, so any effect happens inside
     * the implementing component.
     */
    fun topSearchesSync()
}
