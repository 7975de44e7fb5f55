/*
 * Provides a SessionState by passing a DebugPrefs and a FirebaseRemoteConfig to
 * AppComponentModule.createAnalyticsPolicy. get() resolves both providers on every call and
 * delegates to newInstance, so no value is cached between calls. AnalyticsFactory in this package
 * takes a SessionState among its inputs.
 */
package app.di3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.preferences.DebugPrefs;

import analytics.SessionState;

public final class ConfigFactory implements dagger.internal.Factory<SessionState> {
    private final AppComponentModule module;
    private final javax.inject.Provider<DebugPrefs> debugPrefsProvider;
    private final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public ConfigFactory(
            AppComponentModule module,
            javax.inject.Provider<DebugPrefs> debugPrefsProvider,
            javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.module = module;
        this.debugPrefsProvider = debugPrefsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static ConfigFactory create(
            AppComponentModule module,
            javax.inject.Provider<DebugPrefs> debugPrefsProvider,
            javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new ConfigFactory(module, debugPrefsProvider, remoteConfigProvider);
    }

    public static SessionState newInstance(
            AppComponentModule module,
            DebugPrefs debugPrefs,
            FirebaseRemoteConfig remoteConfig) {
        // Only the module's result is checked; a null return becomes a NullPointerException, while
        // null inputs are passed through untouched.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAnalyticsPolicy(debugPrefs, remoteConfig));
    }

    @Override
    public SessionState get() {
        return newInstance(module, debugPrefsProvider.get(), remoteConfigProvider.get());
    }
}
