package app.account.auth

import app.callbacks.AuthController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Entry point for checking a user's authentication state.
 * Exposes all possible states of a user's authentication progress in the app.
 */
class AuthGate internal constructor(
    private val authController: AuthController,
    private val remoteConfig: FirebaseRemoteConfig
) {
    /**
     * Does the user have auth access and enrollment?
     * With [Flags.ValidateSession] set, the session must also be valid (see [hasValidSession]).
     */
    fun isAuthorized(flags: Int = Flags.None) = when {
        // Has phone verification requirement...
        (flags and Flags.ValidateSession) != 0 -> hasAuthAccess() && hasEnrollment() && hasValidSession()
        else -> hasAuthAccess() && hasEnrollment()
    }

    /**
     * Does the user have auth access gained either via an unsecure JWT or a valid Okta access token
     */
    fun isSignedIn(): Boolean {
        // Signed in means an unsecure JWT is enough, or an Okta access token when Okta is enabled.
        // A missing session counts as false.
        return authController.authSession?.hasValidUnsecureJwt == true ||
                isOktaEnabled() && authController.oktaSession?.isAccessTokenValid == true
    }

    /**
     * Does the user have a valid secure JWT or, with Okta enabled, a valid Okta refresh token.
     */
    fun hasAuthAccess() = authController.authSession?.hasValidSecureJwt == true ||
            isOktaEnabled() && authController.oktaSession?.isRefreshTokenValid == true

    /**
     * Is this user allowed to use Okta JWTs
     */
    fun canUseOkta() = isOktaEnabled() && authController.oktaSession?.isAccessTokenValid == true

    /**
     * Required for phone verification: Okta is enabled or the phone is verified. Triggered in the [isAuthorized] function
     */
    private fun hasValidSession() =
        isOktaEnabled() || authController.authSession?.isPhoneVerified == true

    /**
     * Is the user authenticated or, with Okta enabled, does the Okta session have cookies. Triggered in the [isAuthorized] function
     */
    fun hasEnrollment(): Boolean {
        // Enrollment is separate from access: isAuthorized needs both, so a valid JWT alone is not
        // enough.
        return authController.authSession?.isAuthenticated == true ||
                isOktaEnabled() && authController.oktaSession?.hasCookies == true
    }

    /**
     * The remote config flag is read on every check, so a newly activated value applies to the
     * next call.
     */
    private fun isOktaEnabled() = remoteConfig.getBoolean("okta_auth_enabled")

    object Flags {
        const val None = 0
        // Bit flag with value 1. Combine with `or`; isAuthorized tests it with `and`.
        const val ValidateSession = 1 shl 0
    }
}
