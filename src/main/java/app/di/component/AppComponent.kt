/*
 * Declares the accessors through which injectors read the home screen's shared objects, plus a
 * builder that takes a CoreComponent. The unprefixed functions are abstract, and the get-prefixed
 * ones are default methods that call them. An implementation therefore supplies each object once,
 * and both names return whatever that one function returns. DaggerAppComponent reads through the
 * unprefixed forms, for example okHttpClient() and advertisingIdTracker() for its tracking client.
 */
package app.di.component

import amplitude.AmplitudeEventLogger
import app.CoreComponent
import analytics.PageInfoProvider
import android.app.Application
import app.account.auth.AuthGate
import app.advertising.AdvertisingIdTracker
import app.braze.BrazeContentCardsRepository
import app.braze.BrazeController
import app.callbacks.AuthController
import app.di.ConnectivityMonitor
import app.di.clients.ApptentiveTracker
import app.di.core.ForterTracker
import app.di.services.Clock
import app.geofence.GeofenceSource
import app.location.LocationPermissions
import app.location.LocationRepository
import app.request.ElteTraApi
import app.storage.UrlLauncher
import app.viewmodel.ClickApi
import auth.AccountManager2
import com.braze.Braze
import com.fenrevio.core.database.RmnDatabase
import com.fenrevio.core.database.dao.AdUnitInteractionDao
import com.fenrevio.core.externalservices.Environment2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import push.PushNotifier
import user.UserController

/** The home screen's component: what HomeActivity and its fragments read from the app's graph. */
interface AppComponent {
    fun okHttpClient(): OkHttpClient
    fun adUnitInteractionDao(): AdUnitInteractionDao
    fun remoteConfig(): FirebaseRemoteConfig
    /**
     * Accepts Any, so the compiler checks nothing about the target passed in.
     */
    fun inject(target: Any)
    fun locationPermissions(): LocationPermissions
    fun authController(): AuthController
    fun pageInfoProvider(): PageInfoProvider
    fun apptentiveTracker(): ApptentiveTracker
    fun application(): Application
    fun urlLauncher(): UrlLauncher
    /**
     * Read when a ForYouViewModel is built and again in DaggerAppComponent.inject for the
     * fragment's notifications field. Whether the two reads return one instance depends on the
     * implementation.
     */
    fun pushNotifier(): PushNotifier
    fun amplitudeEventLogger(): AmplitudeEventLogger
    fun connectivityMonitor(): ConnectivityMonitor
    fun userController(): UserController
    fun locationRepository(): LocationRepository
    fun authGate(): AuthGate
    fun forterTracker(): ForterTracker
    fun advertisingIdTracker(): AdvertisingIdTracker
    fun brazeContentCardsRepository(): BrazeContentCardsRepository
    fun clickApi(): ClickApi
    fun braze(): Braze
    fun rmnDatabase(): RmnDatabase
    fun geofenceSource(): GeofenceSource
    fun clock(): Clock
    fun brazeController(): BrazeController
    /**
     * DaggerAppComponent passes this to each new UserProfileLoader and AdPreviewFetcher it
     * creates.
     */
    fun elteTraApi(): ElteTraApi
    fun accountManager(): AccountManager2
    fun environment(): Environment2

    /**
     * The same members under the names the screens' generated components read them by.
     */
    fun getApplication(): Application = application()
    /**
     * Each getter calls its accessor on every invocation and caches nothing itself.
     */
    fun getApptentiveTracker(): ApptentiveTracker = apptentiveTracker()
    fun getUrlLauncher(): UrlLauncher = urlLauncher()
    fun getConnectivityMonitor(): ConnectivityMonitor = connectivityMonitor()
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig()
    fun getAdUnitInteractionDao(): AdUnitInteractionDao = adUnitInteractionDao()
    fun getGeofenceSource(): GeofenceSource = geofenceSource()
    fun getLocationRepository(): LocationRepository = locationRepository()
    fun getAmplitudeEventLogger(): AmplitudeEventLogger = amplitudeEventLogger()
    fun getOkHttpClient(): OkHttpClient = okHttpClient()
    fun getPageInfoProvider(): PageInfoProvider = pageInfoProvider()
    fun getRmnDatabase(): RmnDatabase = rmnDatabase()
    fun getElteTraApi(): ElteTraApi = elteTraApi()
    fun getClickApi(): ClickApi = clickApi()
    fun getAdvertisingIdTracker(): AdvertisingIdTracker = advertisingIdTracker()
    fun getUserController(): UserController = userController()

    /**
     * An implementation receives its CoreComponent through setModule, which returns the builder so
     * the call chains into build().
     */
    interface Builder {
        fun setModule(module: CoreComponent): Builder
        fun build(): AppComponent
    }
}
