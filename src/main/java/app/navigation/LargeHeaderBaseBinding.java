/*
 * Static setters that write the view model factory, onboarding prefs and ApptentiveTracker into an
 * OnboardingActivity's fields. They don't check for null and can run in any order, but each must
 * run before the activity reads its field.
 */
package app.navigation;

import app.core2.ViewModelFactory;
import app.di.clients.ApptentiveTracker;
import com.fenrevio.authentication.data.OnboardingPrefs;
import com.fenrevio.authentication.ui.OnboardingActivity;

/** Fills the injected fields of an OnboardingActivity. */
public final class LargeHeaderBaseBinding {
  private LargeHeaderBaseBinding() {
  }

  public static void injectViewModelFactory(OnboardingActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOnboardingPrefs(OnboardingActivity instance, OnboardingPrefs onboardingPrefs) {
    instance.onboardingPrefs = onboardingPrefs;
  }

  public static void injectApptentiveTracker(OnboardingActivity instance, ApptentiveTracker apptentiveTracker) {
    instance.apptentiveTracker = apptentiveTracker;
  }
}
