package navigation;

import app.core2.ViewModelFactory;
import app.di.ConnectivityMonitor;
import app.storage.UrlLauncher;
import com.fenrevio.authentication.ui.LoginFragment;
import com.fenrevio.core.externalservices.Environment2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Fills the injected fields of a LoginFragment. */
public final class LoginFragmentInjector {
  private LoginFragmentInjector() {
  }

  public static void injectViewModelFactory(LoginFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEnvironment(LoginFragment instance, Environment2 environment) {
    instance.environment = environment;
  }

  public static void injectUrlLauncher(LoginFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectConnectivityMonitor(LoginFragment instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectRemoteConfig(LoginFragment instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
