package legacy;

import app.di.clients.ApptentiveTracker;
import app.location.LocationPermissions;
import com.zenviren.fenrevio.prinevik.ui.PrineVikFragment;

/**
 * Members injector of PrineVikFragment's own fields (the base class's fields have
 * BaseFragmentInjector): plain static setters, as DaggerPrineVikComponent calls them.
 */
public final class LegacyFragmentInjector {
  private LegacyFragmentInjector() {
  }

  public static void injectAppState(PrineVikFragment instance, LocationPermissions appState) {
    instance.locationAccess = appState;
  }

  public static void injectAppConfig(PrineVikFragment instance, ApptentiveTracker appConfig) {
    instance.apptentiveTracker = appConfig;
  }
}
