/*
 * Assembles the OktaApi from seven collaborators: PasswordRecovery, AuthenticationService,
 * AuthenticationClient, two AuthClient and two WebAuthClient values, all handed to
 * AuthModule.createOktaApi. get() resolves every provider eagerly, so building an OktaApi also
 * obtains all seven inputs at that moment. TokenFactory, SessionFactory,
 * AuthenticationClientFactory and the AuthClient and WebAuthClient factories here each supply an
 * object of one of these input types.
 */
package app.account.auth;

import com.okta.authn.sdk.client.AuthenticationClient;
import com.okta.oidc.clients.AuthClient;
import com.okta.oidc.clients.web.WebAuthClient;

import app.auth.AuthenticationService;
import app.auth.OktaApi;
import app.auth.PasswordRecovery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<OktaApi> {
  private final AuthModule module;

  private final Provider<PasswordRecovery> passwordRecoveryProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<AuthClient> authClientProvider;

  /**
   * Same type as authClientProvider, so only its position separates them; swapping the two in the
   * constructor or create still compiles but passes the clients the wrong way round.
   */
  private final Provider<AuthClient> secureAuthClientProvider;

  private final Provider<WebAuthClient> webAuthClientProvider;

  /**
   * Shares its type with webAuthClientProvider; as with the AuthClient pair, argument position is
   * the only thing that keeps the plain and secure web clients apart.
   */
  private final Provider<WebAuthClient> secureWebAuthClientProvider;

  public AuthManagerFactory(AuthModule module,
      Provider<PasswordRecovery> passwordRecoveryProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<AuthClient> authClientProvider, Provider<AuthClient> secureAuthClientProvider,
      Provider<WebAuthClient> webAuthClientProvider,
      Provider<WebAuthClient> secureWebAuthClientProvider) {
    this.module = module;
    this.passwordRecoveryProvider = passwordRecoveryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.authenticationClientProvider = authenticationClientProvider;
    this.authClientProvider = authClientProvider;
    this.secureAuthClientProvider = secureAuthClientProvider;
    this.webAuthClientProvider = webAuthClientProvider;
    this.secureWebAuthClientProvider = secureWebAuthClientProvider;
  }

  @Override
  public OktaApi get() {
    // Providers are read left to right in parameter order; each call may build new inputs unless a
    // provider caches its value.
    return provideAuthManager(module, passwordRecoveryProvider.get(), authenticationServiceProvider.get(), authenticationClientProvider.get(), authClientProvider.get(), secureAuthClientProvider.get(), webAuthClientProvider.get(), secureWebAuthClientProvider.get());
  }

  public static AuthManagerFactory create(AuthModule module,
      Provider<PasswordRecovery> passwordRecoveryProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<AuthClient> authClientProvider, Provider<AuthClient> secureAuthClientProvider,
      Provider<WebAuthClient> webAuthClientProvider,
      Provider<WebAuthClient> secureWebAuthClientProvider) {
    return new AuthManagerFactory(module, passwordRecoveryProvider, authenticationServiceProvider, authenticationClientProvider, authClientProvider, secureAuthClientProvider, webAuthClientProvider, secureWebAuthClientProvider);
  }

  public static OktaApi provideAuthManager(AuthModule instance,
      PasswordRecovery passwordRecovery, AuthenticationService authenticationService,
      AuthenticationClient authenticationClient, AuthClient authClient, AuthClient secureAuthClient,
      WebAuthClient webAuthClient, WebAuthClient secureWebAuthClient) {
    // The order must match createOktaApi: the plain client comes before the secure one for both
    // AuthClient and WebAuthClient. A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOktaApi(passwordRecovery, authenticationService, authenticationClient, authClient, secureAuthClient, webAuthClient, secureWebAuthClient));
  }
}
