package web;

import app.advertising.AdvertisingIdTracker;
import app.callbacks.AuthController;
import app.viewmodel.SessionCookieJar;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserController;

public final class SessionCookieJarFactory implements Factory<SessionCookieJar> {
  private final Provider<AdvertisingIdTracker> trackerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<DefaultPrefs> defaultPrefsProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public SessionCookieJarFactory(Provider<AdvertisingIdTracker> trackerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<DefaultPrefs> defaultPrefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.trackerProvider = trackerProvider;
    this.userControllerProvider = userControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.defaultPrefsProvider = defaultPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SessionCookieJar get() {
    return provide(trackerProvider.get(), DoubleCheck.lazy(userControllerProvider), DoubleCheck.lazy(authControllerProvider), defaultPrefsProvider.get(), remoteConfigProvider.get());
  }

  public static SessionCookieJarFactory create(Provider<AdvertisingIdTracker> trackerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<DefaultPrefs> defaultPrefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new SessionCookieJarFactory(trackerProvider, userControllerProvider, authControllerProvider, defaultPrefsProvider, remoteConfigProvider);
  }

  public static SessionCookieJar provide(AdvertisingIdTracker tracker, Lazy<UserController> userController, Lazy<AuthController> authController, DefaultPrefs defaultPrefs, FirebaseRemoteConfig remoteConfig) {
    return new SessionCookieJar(tracker, userController, authController, defaultPrefs, remoteConfig);
  }
}
