/*
 * Feeds the OktaRegistrationApi into AuthModule.createOktaClient and returns the resulting
 * AuthenticationService. AuthManagerFactory takes that service as one of its inputs to the
 * OktaApi. Each get() reads the OktaRegistrationApi provider again.
 */
package app.account.auth;

import app.auth.AuthenticationService;
import app.auth.OktaRegistrationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthenticationService built on OktaRegistrationApi, which SessionStoreFactory supplies.
 */
public final class SessionFactory implements Factory<AuthenticationService> {
  private final AuthModule module;

  private final Provider<OktaRegistrationApi> oktaRegistrationApiProvider;

  public SessionFactory(AuthModule module, Provider<OktaRegistrationApi> oktaRegistrationApiProvider) {
    this.module = module;
    this.oktaRegistrationApiProvider = oktaRegistrationApiProvider;
  }

  @Override
  public AuthenticationService get() {
    return provideSession(module, oktaRegistrationApiProvider.get());
  }

  public static SessionFactory create(AuthModule module, Provider<OktaRegistrationApi> oktaRegistrationApiProvider) {
    return new SessionFactory(module, oktaRegistrationApiProvider);
  }

  public static AuthenticationService provideSession(AuthModule instance, OktaRegistrationApi oktaRegistrationApi) {
    // Throws NullPointerException if createOktaClient returns null.
    return Preconditions.checkNotNullFromProvides(instance.createOktaClient(oktaRegistrationApi));
  }
}
