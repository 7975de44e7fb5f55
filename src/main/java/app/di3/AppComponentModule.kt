/*
 * Builds the analytics objects for the app from dependencies passed in, keeping no state of its
 * own. createAnalyticsPolicy and createParamsDecorator make two of the inputs to
 * createAppComponent, which puts together the AnalyticsComponent through its generated builder.
 * provideHttpClient derives a client that carries HttpInterceptor. provideEventLogger and
 * provideAnalytics only read the transport and tracker out of a component that already exists, so
 * createAppComponent must run before either of them.
 */
package app.di3

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import app.ActivityLifecycleTracker
import app.analytics.AnalyticsComponent
import app.analytics.AnalyticsModule
import app.analytics.DaggerAppComponent
import app.di.ConnectivityMonitor
import app.environment.EnvironmentManager
import app.geofence.GeofenceSource
import app.http.HttpInterceptor
import app.tracking.OverlordConfig
import app.tracking.TrackingPayloadFactory
import analytics.LocationProvider
import analytics.Logger
import analytics.MetricsBatchUploader
import analytics.PageInfoProvider
import analytics.SessionState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.externalservices.ExternalService
import com.fenrevio.core.preferences.DebugPrefs
import okhttp3.OkHttpClient
import push.PushNotifier
import device.StorageHelper
import user.UserController

class AppComponentModule {

    fun createAppComponent(
        context : Context,
        buildInfo : StorageHelper,
        analyticsPolicy : SessionState,
        environmentManager : EnvironmentManager,
        httpClient : OkHttpClient,
        contextFactory : TrackingPayloadFactory,
        loggerDelegate : Logger,
        paramsDecorator: ParamsDecorator,
        connectivityMonitor : ConnectivityMonitor,
        locationDelegate : LocationProvider,
        firebaseAnalytics : FirebaseAnalytics,
        handler : Handler
    ) : AnalyticsComponent {
        // The builder gets one setter per argument. AnalyticsModule receives the version name and
        // the environment's OVERLORD service value as they are read when this method runs. Only
        // getVersionName is used from buildInfo.
        return DaggerAppComponent.builder()
            .setContext( context )
            .setModule( AnalyticsModule( buildInfo.getVersionName(), environmentManager.getServiceValue( ExternalService.OVERLORD )))
            .setAnalyticsPolicy( analyticsPolicy )
            .setHttpClient( httpClient )
            .setContextFactory( contextFactory )
            .setLoggerDelegate( loggerDelegate )
            .setParamsDecorator( paramsDecorator )
            .setConnectionTypeDelegate( connectivityMonitor )
            .setLocationDelegate( locationDelegate )
            .setFirebaseAnalytics( firebaseAnalytics )
            .setHandler( handler )
            .build()
    }

    /**
     * Each call wraps the debug prefs and the remote config in a new OverlordConfig and returns it
     * as the SessionState that createAppComponent expects.
     */
    fun createAnalyticsPolicy(debugPrefs : DebugPrefs, firebaseRemoteConfig : FirebaseRemoteConfig ) : SessionState
            = OverlordConfig( debugPrefs, firebaseRemoteConfig )

    fun createParamsDecorator(
        context : Context,
        userController : UserController,
        geofenceProvider : GeofenceSource,
        adapter : BluetoothAdapter?,
        notifications : PushNotifier,
        appLifecycleAnalytics : ActivityLifecycleTracker )
    : ParamsDecorator
            = ParamsDecorator(
        context,
        userController,
        geofenceProvider,
        adapter,
        notifications,
        appLifecycleAnalytics)

    /**
     * newBuilder gives a client that shares the connection pool and dispatcher of the given one
     * and adds HttpInterceptor after its existing interceptors. The client passed in is left as it
     * was.
     */
    fun provideHttpClient( httpClient : OkHttpClient ) : OkHttpClient {

        return httpClient.newBuilder()
            .addInterceptor(HttpInterceptor())
            .build()
    }

    /**
     * The component must already be built. The result is whatever getTransport returns.
     */
    fun provideEventLogger( component : AnalyticsComponent ): MetricsBatchUploader =
        component.getTransport()

    fun provideAnalytics( component : AnalyticsComponent ) : PageInfoProvider =
        component.getTracker()
}
