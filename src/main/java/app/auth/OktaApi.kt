package app.auth

import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.AuthClient
import com.okta.oidc.clients.web.WebAuthClient

/** Everything the Okta sign-in actions run against. */
class OktaApi(
    val passwordRecovery: PasswordRecovery,
    val authenticationService: AuthenticationService,
    val authenticationClient: AuthenticationClient,
    val authClient: AuthClient,
    val secureAuthClient: AuthClient,
    val webAuthClient: WebAuthClient,
    val secureWebAuthClient: WebAuthClient,
)
