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

import data.Repository;

/**
 * Static setters for DebugApplication fields. Each one stores its argument as given, so a null
 * argument is kept as null. Every setter must run before the application uses these preferences or
 * the repository. A new field on DebugApplication needs a matching setter here before it gets a
 * value.
 */
public final class AppInjector {
  public static void injectApplication(DebugApplication instance, Application application) {
    instance.application = application;
  }

  public static void injectDebugPrefs(DebugApplication instance, DebugPrefs debugPrefs) {
    instance.debugPrefs = debugPrefs;
  }

  public static void injectDefaultPrefs(DebugApplication instance, DefaultPrefs defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }

  public static void injectEnvironmentPrefs(DebugApplication instance,
      EnvironmentPrefs environmentPrefs) {
    instance.environmentPrefs = environmentPrefs;
  }

  public static void injectGlobalPrefs(DebugApplication instance, GlobalPrefs globalPrefs) {
    instance.globalPrefs = globalPrefs;
  }

  public static void injectRepository(DebugApplication instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectOnboardingPrefs(DebugApplication instance,
      OnboardingPrefs onboardingPrefs) {
    instance.onboardingPrefs = onboardingPrefs;
  }

  public static void injectPushPrefs(DebugApplication instance, PushPrefs pushPrefs) {
    instance.pushPrefs = pushPrefs;
  }

  public static void injectRemoteConfigOverrides(DebugApplication instance,
      RemoteConfigDebugOverridePrefs remoteConfigOverrides) {
    instance.remoteConfigDebugOverridePrefs = remoteConfigOverrides;
  }

  public static void injectStorePrefs(DebugApplication instance, StorePrefs storePrefs) {
    instance.storePrefs = storePrefs;
  }
}
