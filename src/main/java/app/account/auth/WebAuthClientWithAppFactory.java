/*
 * Supplies the second WebAuthClient through AuthModule.createOidcSecureWebAuthClient, taking the
 * same Context, Application and EnvironmentManager as WebAuthClientFactory. Both results share the
 * WebAuthClient type, so AuthManagerFactory's position-based parameters are the only thing that
 * separates the secure client from the plain one.
 */
package app.account.auth;

import android.app.Application;
import android.content.Context;

import com.okta.oidc.clients.web.WebAuthClient;

import app.environment.EnvironmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebAuthClientWithAppFactory implements Factory<WebAuthClient> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public WebAuthClientWithAppFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public WebAuthClient get() {
    return provideWebAuthClientWithApp(module, contextProvider.get(), applicationProvider.get(), environmentManagerProvider.get());
  }

  public static WebAuthClientWithAppFactory create(AuthModule module,
      Provider<Context> contextProvider, Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new WebAuthClientWithAppFactory(module, contextProvider, applicationProvider, environmentManagerProvider);
  }

  public static WebAuthClient provideWebAuthClientWithApp(AuthModule instance, Context context,
      Application application, EnvironmentManager environmentManager) {
    // Arguments follow createOidcSecureWebAuthClient's order, Context before Application; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOidcSecureWebAuthClient(context, application, environmentManager));
  }
}
