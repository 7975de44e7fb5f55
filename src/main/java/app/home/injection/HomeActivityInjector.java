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
 * Each method stores one dependency straight into a HomeActivity field. The argument's type, not
 * its name, decides which field is written. There is no null check, and a repeated call overwrites
 * the earlier value.
 */
public final class HomeActivityInjector {
  public static void injectConfigStore(HomeActivity instance,
      ForcedUpdateChecker configStore) {
    instance.forcedUpdateChecker = configStore;
  }

  public static void injectSession(HomeActivity instance,
      ApptentiveTracker analytics) {
    instance.apptentiveTracker = analytics;
  }

  public static void injectLocation(HomeActivity instance,
      AuthGate location) {
    instance.authGate = location;
  }

  public static void injectAnalytics(HomeActivity instance,
      ConnectivityMonitor analytics) {
    instance.connectivityMonitor = analytics;
  }

  public static void injectEventBus(HomeActivity instance, CustomTabsLauncher eventBus) {
    instance.customTabsLauncher = eventBus;
  }

  public static void injectRemoteConfig(HomeActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAdvertising(HomeActivity instance, UrlLauncher advertising) {
    instance.urlLauncher = advertising;
  }

  public static void injectOfferRepository(HomeActivity instance,
      ViewModelFactory offerRepository) {
    instance.viewModelFactory = offerRepository;
  }
}
