/*
 * One static setter that assigns the view model factory to an OktaAccountVerificationFragment
 * before it reads the field.
 */
package app.navigation;

import app.core2.ViewModelFactory;
import com.fenrevio.authentication.ui.OktaAccountVerificationFragment;

/** Fills the injected field of an OktaAccountVerificationFragment. */
public final class OktaFragmentInjector {
  private OktaFragmentInjector() {
  }

  public static void inject(OktaAccountVerificationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
