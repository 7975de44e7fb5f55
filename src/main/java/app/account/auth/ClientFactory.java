/*
 * Supplies the ActivationApi that AuthModule.createMemberProfileService builds from the
 * EnvironmentManager. TokenFactory turns an ActivationApi into the PasswordRecovery that
 * AuthManagerFactory passes on to the OktaApi.
 */
package app.account.auth;

import app.environment.EnvironmentManager;
import activation.ActivationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ActivationApi> {
  private final AuthModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public ClientFactory(AuthModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public ActivationApi get() {
    return provideClient(module, environmentManagerProvider.get());
  }

  public static ClientFactory create(AuthModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new ClientFactory(module, environmentManagerProvider);
  }

  public static ActivationApi provideClient(AuthModule instance,
      EnvironmentManager environmentManager) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMemberProfileService(environmentManager));
  }
}
