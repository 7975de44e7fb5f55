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

  public static void injectLocationAccess(PrineVikFragment instance, LocationPermissions locationAccess) {
    instance.locationAccess = locationAccess;
  }

  public static void injectApptentiveTracker(PrineVikFragment instance, ApptentiveTracker apptentiveTracker) {
    instance.apptentiveTracker = apptentiveTracker;
  }
}
