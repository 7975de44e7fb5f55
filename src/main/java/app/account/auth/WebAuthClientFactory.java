/*
 * Supplies a WebAuthClient from AuthModule.createOidcWebAuthClient, passing the Context, the
 * Application and the EnvironmentManager as separate arguments. WebAuthClientWithAppFactory takes
 * the same three inputs but uses the secure variant. AuthManagerFactory takes one WebAuthClient of
 * each kind, told apart only by position.
 */
package app.account.auth;

import android.app.Application;
import android.content.Context;

import com.okta.oidc.clients.web.WebAuthClient;

import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebAuthClientFactory implements Factory<WebAuthClient> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public WebAuthClientFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public WebAuthClient get() {
    return provideWebAuthClient(module, contextProvider.get(), applicationProvider.get(), environmentManagerProvider.get());
  }

  public static WebAuthClientFactory create(AuthModule module, Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new WebAuthClientFactory(module, contextProvider, applicationProvider, environmentManagerProvider);
  }

  public static WebAuthClient provideWebAuthClient(AuthModule instance, Context context,
      Application application, EnvironmentManager environmentManager) {
    // Context comes before Application here, matching createOidcWebAuthClient's parameters; a null
    // client throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOidcWebAuthClient(context, application, environmentManager));
  }
}
