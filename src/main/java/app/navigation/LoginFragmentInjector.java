package app.navigation;

import app.core2.ViewModelFactory;
import com.fenrevio.authentication.ui.LoginValuePropFragment;

/** Fills the injected view model factory of a LoginValuePropFragment. */
public final class LoginFragmentInjector {
  private LoginFragmentInjector() {
  }

  public static void inject(LoginValuePropFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
