/*
 * Declares the app-wide dependency graph: one injection entry point that takes any object, plus
 * read-only accessors for shared services. Its Builder receives a CoreComponent through setConfig
 * and returns the graph from build. Subcomponent builders take the built AppComponent.
 */
package app.auth.injection

import android.app.Application
import app.CoreComponent
import app.callbacks.AuthController
import app.di.ConnectivityMonitor
import app.di.clients.ApptentiveTracker
import app.di.core.ForterTracker
import app.environment.EnvironmentManager
import app.location.LocationPermissions
import app.storage.UrlLauncher
import analytics.PageInfoProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.externalservices.Environment2
import amplitude.AmplitudeEventLogger
import onboarding.OnboardingState
import push.PushNotifier
import user.UserController

/**
 * Exposes app-wide objects to the subcomponents whose builders take an AppComponent.
 * Built from a CoreComponent.
 */
interface AppComponent {
    /**
     * Takes Any, so the compiler does not check which types can be injected through this entry
     * point.
     */
    fun inject(instance: Any)
    val application: Application
    val remoteConfig: FirebaseRemoteConfig
    val pushNotifier: PushNotifier
    val urlLauncher: UrlLauncher
    val pageInfoProvider: PageInfoProvider
    val connectivityMonitor: ConnectivityMonitor
    val amplitudeEventLogger: AmplitudeEventLogger
    val locationPermissions: LocationPermissions
    val authController: AuthController
    /**
     * The Environment2 instance, exposed under this property name.
     */
    val socialEnvironment: Environment2
    val apptentiveTracker: ApptentiveTracker
    val forterTracker: ForterTracker
    val environmentManager: EnvironmentManager
    val onboardingState: OnboardingState
    val userController: UserController

    /**
     * setConfig returns the Builder, so it chains straight into build.
     */
    interface Builder {
        fun setConfig(config: CoreComponent): Builder
        fun build(): AppComponent
    }
}
