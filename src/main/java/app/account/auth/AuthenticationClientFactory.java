/*
 * Supplies the AuthenticationClient that AuthModule.createOktaAuthClient builds from the
 * EnvironmentManager. AuthManagerFactory takes this type as one of its inputs to the OktaApi, and
 * each get() here reads the EnvironmentManager provider again.
 */
package app.account.auth;

import com.okta.authn.sdk.client.AuthenticationClient;

import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationClientFactory implements Factory<AuthenticationClient> {
  private final AuthModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AuthenticationClientFactory(AuthModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AuthenticationClient get() {
    return provideAuthenticationClient(module, environmentManagerProvider.get());
  }

  public static AuthenticationClientFactory create(AuthModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AuthenticationClientFactory(module, environmentManagerProvider);
  }

  public static AuthenticationClient provideAuthenticationClient(AuthModule instance,
      EnvironmentManager environmentManager) {
    // Throws NullPointerException if createOktaAuthClient returns null.
    return Preconditions.checkNotNullFromProvides(instance.createOktaAuthClient(environmentManager));
  }
}
