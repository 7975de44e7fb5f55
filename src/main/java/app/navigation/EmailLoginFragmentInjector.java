/*
 * Static setters that assign dependencies straight into EmailLoginFragment's fields, one setter
 * per field, for a component to call with instances it built. They don't check for null and can
 * run in any order, but each must run before the fragment reads its field.
 */
package app.navigation;

import app.core2.ViewModelFactory;
import app.di.ConnectivityMonitor;
import com.fenrevio.authentication.ui.EmailLoginFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import recaptcha.RecaptchaUtil;

/** Fills the injected fields of an EmailLoginFragment. */
public final class EmailLoginFragmentInjector {
  /**
   * Only static members, so the class is not instantiated.
   */
  private EmailLoginFragmentInjector() {
  }

  public static void injectViewModelFactory(EmailLoginFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConnectivityMonitor(EmailLoginFragment instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectRecaptchaUtil(EmailLoginFragment instance, RecaptchaUtil recaptchaUtil) {
    instance.recaptchaUtil = recaptchaUtil;
  }

  public static void injectRemoteConfig(EmailLoginFragment instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
