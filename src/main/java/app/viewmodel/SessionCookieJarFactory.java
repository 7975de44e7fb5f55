/*
 * Builds SessionCookieJar instances from five providers. The static create wraps the providers in
 * a new factory. Each get resolves the advertising-id tracker, prefs and remote config at once,
 * but hands over the user and auth controllers as lazy handles. newInstance lets callers that
 * already hold the resolved values build a jar without a factory.
 */
package app.viewmodel;

import app.advertising.AdvertisingIdTracker;
import app.callbacks.AuthController;
import user.UserController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.preferences.DefaultPrefs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCookieJarFactory implements Factory<SessionCookieJar> {
  /**
   * The providers are only stored here. Nothing is resolved until get.
   */
  private final Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<DefaultPrefs> prefsProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public SessionCookieJarFactory(
      Provider<AdvertisingIdTracker> advertisingIdTrackerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<DefaultPrefs> prefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.advertisingIdTrackerProvider = advertisingIdTrackerProvider;
    this.userControllerProvider = userControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static SessionCookieJarFactory create(
      Provider<AdvertisingIdTracker> advertisingIdTrackerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<DefaultPrefs> prefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new SessionCookieJarFactory(advertisingIdTrackerProvider, userControllerProvider, authControllerProvider, prefsProvider, remoteConfigProvider);
  }

  /**
   * Needs ready values for three dependencies and Lazy handles for the two controllers. The jar
   * resolves those controllers only when it uses them.
   */
  public static SessionCookieJar newInstance(AdvertisingIdTracker advertisingIdTracker,
      Lazy<UserController> userController, Lazy<AuthController> authController,
      DefaultPrefs prefs, FirebaseRemoteConfig remoteConfig) {
    return new SessionCookieJar(advertisingIdTracker, userController, authController, prefs, remoteConfig);
  }

  @Override
  public SessionCookieJar get() {
    // Each call builds a new jar. DoubleCheck.lazy resolves each controller on its first get and
    // caches it for that jar only, so the controllers are not created while the jar is being
    // built.
    return newInstance(advertisingIdTrackerProvider.get(), DoubleCheck.lazy(userControllerProvider), DoubleCheck.lazy(authControllerProvider), prefsProvider.get(), remoteConfigProvider.get());
  }
}
