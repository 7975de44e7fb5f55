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

/**
 * Builds a new SessionCookieJar on every get(). Nothing is cached at this level.
 */
public final class SessionCookieJarFactory implements Factory<SessionCookieJar> {
  /**
   * userProvider supplies the AdvertisingIdTracker, trackerProvider the UserController and
   * configProvider the AuthController. The constructor and create keep that pairing.
   */
  private final Provider<AdvertisingIdTracker> userProvider;

  private final Provider<UserController> trackerProvider;

  private final Provider<AuthController> configProvider;

  private final Provider<DefaultPrefs> prefsProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public SessionCookieJarFactory(
      Provider<AdvertisingIdTracker> userProvider, Provider<UserController> trackerProvider, Provider<AuthController> configProvider, Provider<DefaultPrefs> prefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static SessionCookieJarFactory create(
      Provider<AdvertisingIdTracker> userProvider, Provider<UserController> trackerProvider, Provider<AuthController> configProvider, Provider<DefaultPrefs> prefsProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new SessionCookieJarFactory(userProvider, trackerProvider, configProvider, prefsProvider, remoteConfigProvider);
  }

  public static SessionCookieJar newInstance(AdvertisingIdTracker advertisingIdTracker,
      Lazy<UserController> userController, Lazy<AuthController> authController,
      DefaultPrefs prefs, FirebaseRemoteConfig remoteConfig) {
    return new SessionCookieJar(advertisingIdTracker, userController, authController, prefs, remoteConfig);
  }

  @Override
  public SessionCookieJar get() {
    // The tracker, prefs and remote config are fetched now. UserController and AuthController are
    // wrapped in DoubleCheck.lazy, so each is requested only on first use and that instance is
    // then reused by the jar.
    return newInstance(userProvider.get(), DoubleCheck.lazy(trackerProvider), DoubleCheck.lazy(configProvider), prefsProvider.get(), remoteConfigProvider.get());
  }
}
