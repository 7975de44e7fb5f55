/*
 * Builds an AuthGate straight from its constructor, using an AuthController and a
 * FirebaseRemoteConfig, without going through AuthModule. Both inputs are resolved eagerly on each
 * get(), so asking for an AuthGate also obtains an AuthController at that moment.
 */
package app.account.auth;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.AuthController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteConfigServiceFactory implements Factory<AuthGate> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigServiceFactory(Provider<AuthController> authControllerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.authControllerProvider = authControllerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AuthGate get() {
    return provideRemoteConfigService(authControllerProvider.get(), remoteConfigProvider.get());
  }

  public static RemoteConfigServiceFactory create(
      Provider<AuthController> authControllerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigServiceFactory(authControllerProvider, remoteConfigProvider);
  }

  public static AuthGate provideRemoteConfigService(AuthController authController,
      FirebaseRemoteConfig remoteConfig) {
    // No null check is needed because a constructor result cannot be null.
    return new AuthGate(authController, remoteConfig);
  }
}
