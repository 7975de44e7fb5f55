package app.auth

import android.app.Activity
import com.okta.authn.sdk.AuthenticationStateHandlerAdapter
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.authn.sdk.resource.FactorType
import com.okta.oidc.clients.AuthClient
import com.okta.oidc.clients.web.WebAuthClient
import java.lang.ref.WeakReference
import session.Token

/**
 * Everything the Okta sign-in actions run against: Okta's authentication API (e-mail sign-in,
 * password recovery) and its OIDC clients (sign-up, sessions, social sign-in in the browser; the
 * secure ones once a member is signed in).
 */
class OktaApi(
    val passwordRecovery: PasswordRecovery,
    val authenticationService: AuthenticationService,
    val authenticationClient: AuthenticationClient,
    val authClient: AuthClient,
    val secureAuthClient: AuthClient,
    val webAuthClient: WebAuthClient,
    val secureWebAuthClient: WebAuthClient,
) {
    /** The social networks whose accounts sign in to Okta in the browser. */
    enum class SocialProvider { FACEBOOK, GOOGLE }

    /** The authentication API reports each state of a transaction; these requests read only its answer. */
    private val stateHandler = object : AuthenticationStateHandlerAdapter() {
        override fun handleUnknown(response: AuthenticationResponse) {}
    }

    /** Signs in with the e-mail and password: Okta's session token (until it expires), no refresh token. */
    fun login(email: String, password: String): Pair<Token?, Token?> {
        val response = authenticationClient.authenticate(email, password.toCharArray(), null, stateHandler)
        return Token(response.sessionToken, null, response.expiresAt?.time ?: 0) to null
    }

    fun logout() = authClient.signOut()

    /** Signs up with the e-mail and password; answers the new account's activation token. */
    fun register(email: String, password: String): String = authClient.register(email, password)

    fun refreshTokens(forceRefresh: Boolean): Token? = authClient.refreshToken(forceRefresh)?.let { Token(it) }

    /** Mails the account's activation link again. */
    fun syncMemberEmail(email: String) = authClient.resendActivation(email)

    fun recoverPassword(email: String) {
        authenticationClient.recoverPassword(email, FactorType.EMAIL, null, stateHandler)
    }

    /** Signs in through the social network in the browser, with the secure client when already signed in. */
    fun socialLogin(activity: WeakReference<Activity>, provider: SocialProvider, alreadySignedIn: Boolean): Token =
        Token((if (alreadySignedIn) secureWebAuthClient else webAuthClient).signIn(activity.get(), provider.name))

    fun socialLogout(activity: WeakReference<out Activity?>) = webAuthClient.signOut(activity.get())
}
