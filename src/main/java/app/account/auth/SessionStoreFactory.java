/*
 * Hands the current EnvironmentManager to AuthModule.createOktaService and returns the
 * OktaRegistrationApi it builds. That is the first step of a chain: SessionFactory wraps the
 * result in an AuthenticationService, and AuthManagerFactory passes that service to the OktaApi.
 */
package app.account.auth;

import app.auth.OktaRegistrationApi;
import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies OktaRegistrationApi configured from EnvironmentManager. SessionFactory builds
 * AuthenticationService on top of it.
 */
public final class SessionStoreFactory implements Factory<OktaRegistrationApi> {
  private final AuthModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SessionStoreFactory(AuthModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public OktaRegistrationApi get() {
    return provideSessionStore(module, environmentManagerProvider.get());
  }

  public static SessionStoreFactory create(AuthModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SessionStoreFactory(module, environmentManagerProvider);
  }

  public static OktaRegistrationApi provideSessionStore(AuthModule instance,
      EnvironmentManager environmentManager) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createOktaService(environmentManager));
  }
}
