/*
 * Supplies an OIDC AuthClient by passing the current Context and EnvironmentManager to
 * AuthModule.createOidcAuthClient. Each get() reads both providers again and goes through the
 * static provideAuthClient, which can also be called directly with plain values.
 */
package app.account.auth;

import android.content.Context;

import com.okta.oidc.clients.AuthClient;

import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthClientFactory implements Factory<AuthClient> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AuthClientFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AuthClient get() {
    return provideAuthClient(module, contextProvider.get(), environmentManagerProvider.get());
  }

  public static AuthClientFactory create(AuthModule module, Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AuthClientFactory(module, contextProvider, environmentManagerProvider);
  }

  public static AuthClient provideAuthClient(AuthModule instance, Context context,
      EnvironmentManager environmentManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.createOidcAuthClient(context, environmentManager));
  }
}
