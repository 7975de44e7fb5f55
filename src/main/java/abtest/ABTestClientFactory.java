/*
 * Dagger factory that builds an ABTestClient from Firebase Remote Config and the debug override
 * preferences. get() resolves both providers on every call and passes the values to provide, which
 * constructs a new ABTestClient each time, so this factory never shares an instance. provide also
 * lets code that already holds both values skip the providers.
 */
package abtest;

import com.fenrevio.core.preferences.ABTestDebugOverridePrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ABTestClientFactory implements Factory<ABTestClient> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<ABTestDebugOverridePrefs> overridePrefsProvider;

  public ABTestClientFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<ABTestDebugOverridePrefs> overridePrefsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.overridePrefsProvider = overridePrefsProvider;
  }

  @Override
  public ABTestClient get() {
    return provide(remoteConfigProvider.get(), overridePrefsProvider.get());
  }

  public static ABTestClientFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<ABTestDebugOverridePrefs> overridePrefsProvider) {
    return new ABTestClientFactory(remoteConfigProvider, overridePrefsProvider);
  }

  public static ABTestClient provide(FirebaseRemoteConfig remoteConfig, ABTestDebugOverridePrefs overridePrefs) {
    return new ABTestClient(remoteConfig, overridePrefs);
  }
}
