package app.debug;

import android.app.Application;

import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.core.externalservices.EnvironmentPrefs;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.fenrevio.core.preferences.PushPrefs;
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs;
import com.fenrevio.store.data.StorePrefs;

import com.zenviren.fenrevio.preferences.HomePrefs;

/**
 * Static setters for DebugPreferencesFragment fields. Each one stores its argument as given, so a null
 * argument is kept as null. Every setter must run before the fragment uses these preferences.
 * A new field on DebugPreferencesFragment needs a matching setter here before it gets a
 * value.
 */
public final class AppInjector {
  public static void injectApplication(DebugPreferencesFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectDebugPrefs(DebugPreferencesFragment instance, DebugPrefs debugPrefs) {
    instance.debugPrefs = debugPrefs;
  }

  public static void injectDefaultPrefs(DebugPreferencesFragment instance, DefaultPrefs defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }

  public static void injectEnvironmentPrefs(DebugPreferencesFragment instance,
      EnvironmentPrefs environmentPrefs) {
    instance.environmentPrefs = environmentPrefs;
  }

  public static void injectGlobalPrefs(DebugPreferencesFragment instance, GlobalPrefs globalPrefs) {
    instance.globalPrefs = globalPrefs;
  }

  public static void injectHomePrefs(DebugPreferencesFragment instance, HomePrefs homePrefs) {
    instance.homePrefs = homePrefs;
  }

  public static void injectOnboardingPrefs(DebugPreferencesFragment instance,
      OnboardingPrefs onboardingPrefs) {
    instance.onboardingPrefs = onboardingPrefs;
  }

  public static void injectPushPrefs(DebugPreferencesFragment instance, PushPrefs pushPrefs) {
    instance.pushPrefs = pushPrefs;
  }

  public static void injectRemoteConfigOverrides(DebugPreferencesFragment instance,
      RemoteConfigDebugOverridePrefs remoteConfigOverrides) {
    instance.remoteConfigDebugOverridePrefs = remoteConfigOverrides;
  }

  public static void injectStorePrefs(DebugPreferencesFragment instance, StorePrefs storePrefs) {
    instance.storePrefs = storePrefs;
  }
}
