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
 * Exposes app-wide objects to the subcomponents whose builders take an AppComponent. Each
 * property's declared type is what callers receive, whatever its name. Built from a CoreComponent.
 */
interface AppComponent {
    fun inject(instance: Any)
    val application: Application
    val remoteConfig: FirebaseRemoteConfig
    val imageLoader: PushNotifier
    val userRepository: UrlLauncher
    val networkClient: PageInfoProvider
    val sessionManager: ConnectivityMonitor
    val database: AmplitudeEventLogger
    val analytics: LocationPermissions
    val billing: AuthController
    val externalServices: Environment2
    val preferences: ApptentiveTracker
    val navigator: ForterTracker
    val tracker: EnvironmentManager
    val flags: OnboardingState
    val locationProvider: UserController

    interface Builder {
        fun setConfig(config: CoreComponent): Builder
        fun build(): AppComponent
    }
}
