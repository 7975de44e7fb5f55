/*
 * A Dagger factory for FirebaseRemoteConfig. get() asks both providers for a Context and the debug
 * override prefs and passes them to provide(), which hands them to
 * RemoteConfigProvider.createRemoteConfig. create() builds the factory from the two providers, and
 * the static provide() lets that same building run without a factory.
 */
package remoteconfig;

import android.content.Context;
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigDebugOverridePrefs> overridePrefsProvider;

  public FirebaseRemoteConfigFactory(Provider<Context> contextProvider, Provider<RemoteConfigDebugOverridePrefs> overridePrefsProvider) {
    this.contextProvider = contextProvider;
    this.overridePrefsProvider = overridePrefsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Both providers are asked anew on each call, and this factory keeps nothing between calls.
    return provide(contextProvider.get(), overridePrefsProvider.get());
  }

  public static FirebaseRemoteConfigFactory create(Provider<Context> contextProvider, Provider<RemoteConfigDebugOverridePrefs> overridePrefsProvider) {
    return new FirebaseRemoteConfigFactory(contextProvider, overridePrefsProvider);
  }

  public static FirebaseRemoteConfig provide(Context context, RemoteConfigDebugOverridePrefs overridePrefs) {
    return RemoteConfigProvider.createRemoteConfig(context, overridePrefs);
  }
}
