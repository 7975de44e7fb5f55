/*
 * Runs an Android account authenticator as a bound service. onCreate injects userController
 * through AuthenticatorComponent, and because a service's onCreate runs before onBind, the
 * controller is set before any authenticator call can reach it. onBind hands out the binder of one
 * lazily built Authenticator, whose methods read tokens and clear user info through that
 * controller. Calls that need a login answer with an intent to OnboardingActivity that carries the
 * system's response object.
 */
package com.fenrevio.authentication.services

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.core.os.bundleOf
import app.CoreComponentLocator
import app.auth.injection.AuthenticatorComponent
import auth.Account2
import com.fenrevio.authentication.ui.OnboardingActivity
import onboarding.OnboardingScreen
import user.UserController

/**
 * The authenticator of the app's account type, which the system's account settings bind to: adding
 * an account opens onboarding's login step, a token is the one stored with the signed-in account,
 * and removing the account signs the user out.
 */
class AuthenticatorService : Service() {

    /**
     * Assigned by inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userController: UserController

    /**
     * Built on the first onBind, and the same instance serves every later bind of this service.
     */
    private val authenticator by lazy { Authenticator() }

    override fun onCreate() {
        super.onCreate()
        AuthenticatorComponent.builder()
            .setSettings(CoreComponentLocator.getCoreComponent(applicationContext))
            .build()
            .inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder

    private inner class Authenticator : AbstractAccountAuthenticator(this@AuthenticatorService) {

        override fun addAccount(
            response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
            requiredFeatures: Array<out String>?, options: Bundle?
        ): Bundle = bundleOf(AccountManager.KEY_INTENT to loginIntent(response))

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?, account: Account, authTokenType: String?, options: Bundle?
        ): Bundle {
            // The system Account is rewrapped as Account2 by name and type; a null accountManager
            // and a missing token both take the elvis branch and return the login intent instead
            // of a token.
            val token = userController.accountManager?.peekAuthToken(Account2(account.name, account.type), authTokenType)
                ?: return bundleOf(AccountManager.KEY_INTENT to loginIntent(response))
            return bundleOf(
                AccountManager.KEY_ACCOUNT_NAME to account.name,
                AccountManager.KEY_ACCOUNT_TYPE to account.type,
                AccountManager.KEY_AUTHTOKEN to token
            )
        }

        override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account?): Bundle {
            // userInfo is cleared before answering, so the signed-in state is dropped as soon as
            // removal is asked, and the true result lets the system proceed.
            userController.userInfo = null
            return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to true)
        }

        /**
         * The label shown for a token type is the type string itself, unchanged.
         */
        override fun getAuthTokenLabel(authTokenType: String?): String? = authTokenType

        /**
         * Always reports that the account lacks the requested features, whatever is asked.
         */
        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
            bundleOf(AccountManager.KEY_BOOLEAN_RESULT to false)

        /**
         * This method and the next two return null bundles and do not use the response object.
         */
        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
        ): Bundle? = null

        /**
         * Carries the response so the opened activity can report back to the caller waiting on
         * AccountManager, plus extras selecting the login screen and a non-guest login.
         */
        private fun loginIntent(response: AccountAuthenticatorResponse?) =
            Intent(this@AuthenticatorService, OnboardingActivity::class.java)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra("destination", OnboardingScreen.LOGIN)
                .putExtra("isGuestUserLogin", false)
    }
}
