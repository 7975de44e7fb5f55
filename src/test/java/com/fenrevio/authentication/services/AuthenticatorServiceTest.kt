/*
 * Checks that the manifest registers AuthenticatorService for the account authenticator intent. It
 * also checks that adding an account through the service's binder answers with an intent opening
 * OnboardingActivity at its LOGIN destination. The binder is used in-process through
 * IAccountAuthenticator.Stub.asInterface. The test reads answer right after addAccount, so it
 * relies on the response arriving during that call.
 */
package com.fenrevio.authentication.services

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import com.fenrevio.authentication.ui.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account type's authenticator, as the system binds it from the manifest. */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorServiceTest {
    @Test
    fun addingAnAccountOpensTheLoginStep() {
        val app = RuntimeEnvironment.getApplication()
        // The system's account manager binds it with this permission.
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        // single() fails unless exactly one service in the app's package answers this action.
        val resolved = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        assertEquals(AuthenticatorService::class.java.name, resolved.name)

        val service = Robolectric.buildService(AuthenticatorService::class.java).create().get()
        val binder = android.accounts.IAccountAuthenticator.Stub.asInterface(service.onBind(intent))
        var answer: Bundle? = null
        binder.addAccount(object : android.accounts.IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle?) { answer = value }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String?) {}
        }, "com.zenviren.fenrevio.auth", null, null, null)
        // The answer holds an intent under KEY_INTENT rather than an account; that intent is the
        // login screen the system would start.
        val login = answer!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(OnboardingActivity::class.java.name, login.component!!.className)
        assertEquals("LOGIN", login.getSerializableExtra("destination").toString())
    }
}
