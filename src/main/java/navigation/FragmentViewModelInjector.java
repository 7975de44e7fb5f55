package navigation;

import app.core2.ViewModelFactory;
import com.fenrevio.authentication.ui.ForgotPasswordFragment;

/** Fills the injected field of a ForgotPasswordFragment. */
public final class FragmentViewModelInjector {
  private FragmentViewModelInjector() {
  }

  public static void injectViewModelFactory(ForgotPasswordFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
