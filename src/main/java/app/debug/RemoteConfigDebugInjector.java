/*
 * Static setters for RemoteConfigDebugFragment: one stores the FirebaseRemoteConfig, the other
 * puts the override preferences into remoteConfigDebugOverridePrefs. Each assigns its argument
 * unchanged, and they may run in either order.
 */
package app.debug;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs;

public final class RemoteConfigDebugInjector {
  public static void injectRemoteConfig(RemoteConfigDebugFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectRemoteConfigOverrides(RemoteConfigDebugFragment instance,
      RemoteConfigDebugOverridePrefs remoteConfigOverrides) {
    instance.remoteConfigDebugOverridePrefs = remoteConfigOverrides;
  }
}
