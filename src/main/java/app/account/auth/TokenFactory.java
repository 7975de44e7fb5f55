/*
 * Supplies PasswordRecovery built by AuthModule.createMemberProfileClient from an ActivationApi,
 * the type ClientFactory supplies. AuthManagerFactory passes the result on as the first
 * collaborator of the OktaApi.
 */
package app.account.auth;

import activation.ActivationApi;
import app.auth.PasswordRecovery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TokenFactory implements Factory<PasswordRecovery> {
  private final AuthModule module;

  private final Provider<ActivationApi> activationApiProvider;

  public TokenFactory(AuthModule module, Provider<ActivationApi> activationApiProvider) {
    this.module = module;
    this.activationApiProvider = activationApiProvider;
  }

  @Override
  public PasswordRecovery get() {
    return provideToken(module, activationApiProvider.get());
  }

  public static TokenFactory create(AuthModule module,
      Provider<ActivationApi> activationApiProvider) {
    return new TokenFactory(module, activationApiProvider);
  }

  public static PasswordRecovery provideToken(AuthModule instance, ActivationApi activationApi) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createMemberProfileClient(activationApi));
  }
}
