package app.config2

import amplitude.AmplitudeEventLogger
import app.storage.DefaultUrlNavigator
import app.storage.UrlLauncher
import browser.CustomTabsLauncher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Provides the launcher that opens web links, in the app's browser or outside it. */
class CustomTabsServiceProvider {
    fun provideUrlLauncher(
        customTabsLauncher: CustomTabsLauncher,
        remoteConfig: FirebaseRemoteConfig,
        amplitudeEventLogger: AmplitudeEventLogger,
    ): UrlLauncher = UrlLauncher(DefaultUrlNavigator(), amplitudeEventLogger)
}
