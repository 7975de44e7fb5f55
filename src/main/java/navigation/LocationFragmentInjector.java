package navigation;

import app.core2.ViewModelFactory;
import app.di.clients.ApptentiveTracker;
import app.location.LocationPermissions;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.LocationValuePropFragment;

/** Fills the injected fields of a LocationValuePropFragment. */
public final class LocationFragmentInjector {
  private LocationFragmentInjector() {
  }

  public static void injectLocationAccess(LocationValuePropFragment instance, LocationPermissions locationAccess) {
    instance.locationAccess = locationAccess;
  }

  public static void injectOnboardingPrefs(LocationValuePropFragment instance, OnboardingPrefs onboardingPrefs) {
    instance.onboardingPrefs = onboardingPrefs;
  }

  public static void injectApptentiveTracker(LocationValuePropFragment instance, ApptentiveTracker apptentiveTracker) {
    instance.apptentiveTracker = apptentiveTracker;
  }

  public static void injectViewModelFactory(LocationValuePropFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
