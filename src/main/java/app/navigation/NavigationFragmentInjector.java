/*
 * One static setter that assigns the view model factory to an AccountVerificationFragment before
 * the fragment uses it.
 */
package app.navigation;

import app.core2.ViewModelFactory;
import com.fenrevio.authentication.ui.AccountVerificationFragment;

/** Fills the injected field of an AccountVerificationFragment. */
public final class NavigationFragmentInjector {
  private NavigationFragmentInjector() {
  }

  public static void injectViewModelFactory(AccountVerificationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
