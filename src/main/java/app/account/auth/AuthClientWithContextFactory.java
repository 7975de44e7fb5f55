/*
 * Takes the same inputs as AuthClientFactory but builds the client with
 * AuthModule.createOidcSecureAuthClient. Both factories yield the AuthClient type, so only the
 * wiring keeps the two apart. Each get() reads the Context and EnvironmentManager providers
 * afresh.
 */
package app.account.auth;

import android.content.Context;

import com.okta.oidc.clients.AuthClient;

import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthClientWithContextFactory implements Factory<AuthClient> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AuthClientWithContextFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AuthClient get() {
    return provideAuthClientWithContext(module, contextProvider.get(), environmentManagerProvider.get());
  }

  public static AuthClientWithContextFactory create(AuthModule module,
      Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AuthClientWithContextFactory(module, contextProvider, environmentManagerProvider);
  }

  public static AuthClient provideAuthClientWithContext(AuthModule instance, Context context,
      EnvironmentManager environmentManager) {
    // A null from createOidcSecureAuthClient becomes a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createOidcSecureAuthClient(context, environmentManager));
  }
}
