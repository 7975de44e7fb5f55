package analyticsmodule;

import analytics.SessionState;
import app.di3.AppComponentModule;
import com.fenrevio.core.preferences.DebugPrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppComponentModule_ProvideFeatureFlagsFactory implements Factory<SessionState> {
  private final AppComponentModule module;

  private final Provider<DebugPrefs> debugPrefsProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public AppComponentModule_ProvideFeatureFlagsFactory(AppComponentModule module, Provider<DebugPrefs> debugPrefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.debugPrefsProvider = debugPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SessionState get() {
    return provide(module, debugPrefsProvider.get(), remoteConfigProvider.get());
  }

  public static AppComponentModule_ProvideFeatureFlagsFactory create(AppComponentModule module, Provider<DebugPrefs> debugPrefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new AppComponentModule_ProvideFeatureFlagsFactory(module, debugPrefsProvider, remoteConfigProvider);
  }

  public static SessionState provide(AppComponentModule module, DebugPrefs debugPrefs, FirebaseRemoteConfig remoteConfig) {
    return module.createAnalyticsPolicy(debugPrefs, remoteConfig);
  }
}
