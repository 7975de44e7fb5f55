/*
 * Static setters that let the injection code write each dependency into a HomeActivity field
 * directly. Each of the eight methods assigns one field with no null check, no return value and no
 * required order.
 */
package app.home.injection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenviren.fenrevio.HomeActivity;

import app.account.auth.AuthGate;
import app.di.clients.ApptentiveTracker;
import app.di.ConnectivityMonitor;
import app.storage.UrlLauncher;

import browser.CustomTabsLauncher;

import app.core2.ViewModelFactory;

/**
 * HomeActivity lives in a different package from this class, so every field assigned here has to
 * be public for these assignments to compile.
 */
public final class HomeActivityInjector {
  public static void injectForcedUpdateChecker(HomeActivity instance,
      ForcedUpdateChecker forcedUpdateChecker) {
    instance.forcedUpdateChecker = forcedUpdateChecker;
  }

  public static void injectApptentiveTracker(HomeActivity instance,
      ApptentiveTracker apptentiveTracker) {
    instance.apptentiveTracker = apptentiveTracker;
  }

  public static void injectAuthGate(HomeActivity instance,
      AuthGate authGate) {
    instance.authGate = authGate;
  }

  public static void injectConnectivityMonitor(HomeActivity instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectCustomTabsLauncher(HomeActivity instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectRemoteConfig(HomeActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    // A null remoteConfig is stored as is. Any null check has to happen in the caller, as the
    // generated components do with checkNotNullFromComponent.
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUrlLauncher(HomeActivity instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
