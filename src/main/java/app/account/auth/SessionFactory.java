package app.account.auth;

import app.auth.AuthenticationService;
import app.auth.OktaApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthenticationService built on OktaApi2, which SessionStoreFactory supplies.
 */
public final class SessionFactory implements Factory<AuthenticationService> {
  private final AuthModule module;

  private final Provider<OktaApi2> oktaApi2Provider;

  public SessionFactory(AuthModule module, Provider<OktaApi2> oktaApi2Provider) {
    this.module = module;
    this.oktaApi2Provider = oktaApi2Provider;
  }

  @Override
  public AuthenticationService get() {
    return provideSession(module, oktaApi2Provider.get());
  }

  public static SessionFactory create(AuthModule module, Provider<OktaApi2> oktaApi2Provider) {
    return new SessionFactory(module, oktaApi2Provider);
  }

  public static AuthenticationService provideSession(AuthModule instance, OktaApi2 oktaApi2) {
    // A null client from createOktaClient throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOktaClient(oktaApi2));
  }
}
