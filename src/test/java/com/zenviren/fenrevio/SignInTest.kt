package com.zenviren.fenrevio

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.CoreComponentLocator
import login.AccountType
import com.facebook.login.LoginResult
import com.facebook.AccessToken
import app.factory.SocialLoginViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import com.fenrevio.core.browser.OktaActivationActivity
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.net.URL

/**
 * Onboarding's sign-in steps against the sign-in server's stand-in, reached as the app routes them:
 * the /login deep link opens the login step, whose e-mail button opens the e-mail form.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = StubBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()

        /** Runs the main thread until [done] holds: the sign-in requests answer on other threads. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Phone.idle()
                Thread.sleep(20)
            }
        }

        /** The e-mail form of the login step that the /login (or /signup) deep link opens. */
        fun openEmailForm(path: String = "/login"): Activity {
            val (_, next) = Phone.start(Phone.launchIntent(Uri.parse("https://secure.dealsapp.example$path")))
            val (onboarding, _) = Phone.start(next!!)
            onboarding.findViewById<View>(R.id.acceptButton).performClick()
            Phone.idle()
            return onboarding
        }

        /** The mails that the sign-in server's stand-in sent to [email]. */
        fun outbox(email: String): JSONArray =
            JSONArray(URL("${backend.charonUrl}/outbox?email=$email").readText())

        fun Activity.type(id: Int, text: String) {
            findViewById<EditText>(id).setText(text)
            Phone.idle()
        }
    }

    @Before
    fun startProcess() {
        Phone.startProviders()
        backend.pointAppAtStandIn(RuntimeEnvironment.getApplication())
    }

    private val core get() = CoreComponentLocator.getCoreComponent(RuntimeEnvironment.getApplication())
    private val authGate get() = core.authGate!!

    @Test
    fun aListedMemberSignsInByEmailAndAWrongPasswordIsRefused() {
        val onboarding = openEmailForm()
        onboarding.type(R.id.emailEt, "member@example.com")
        onboarding.type(R.id.passwordEt, "wrong-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        waitFor { onboarding.findViewById<View>(R.id.loginErrorMsg).isShown }
        assertFalse(authGate.isSignedIn())

        onboarding.type(R.id.passwordEt, "member-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        // Signed in, onboarding has no step left: the home screen follows.
        waitFor { onboarding.isFinishing }
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(authGate.isSignedIn())
        assertTrue(authGate.hasEnrollment())
        assertEquals("member@example.com", core.userController.getUserId())
    }

    @Test
    fun theFormWantsAnEmail() {
        val onboarding = openEmailForm()
        onboarding.type(R.id.passwordEt, "member-pass-1")
        assertFalse(onboarding.findViewById<View>(R.id.loginBtn).isEnabled)
        // Leaving a field that holds no e-mail tells what it needs.
        onboarding.findViewById<View>(R.id.emailEt).requestFocus()
        onboarding.type(R.id.emailEt, "member")
        onboarding.findViewById<View>(R.id.passwordEt).requestFocus()
        Phone.idle()
        assertTrue(onboarding.findViewById<View>(R.id.emailReqMsg).isShown)
    }

    @Test
    fun aNewMemberSignsUpAndVerifiesTheEmailWithTheMailedCode() {
        val onboarding = openEmailForm("/signup")
        onboarding.type(R.id.emailEt, "fresh.member@example.com")
        onboarding.type(R.id.passwordEt, "fresh-pass-3")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        // Signed up, onboarding asks for the code that the server mailed.
        waitFor { Phone.texts(onboarding).contains(onboarding.getString(R.string.account_verification_title)) }
        assertTrue(authGate.isSignedIn())
        assertFalse(authGate.hasEnrollment())

        onboarding.type(R.id.codeEt, "000000")
        onboarding.findViewById<View>(R.id.closeButton).performClick()
        waitFor { onboarding.findViewById<View>(R.id.errorMessage).isShown }

        val code = outbox("fresh.member@example.com").getJSONObject(0).getString("code")
        onboarding.type(R.id.codeEt, code)
        onboarding.findViewById<View>(R.id.closeButton).performClick()
        waitFor { onboarding.isFinishing }
        assertTrue(authGate.hasEnrollment())
        assertEquals("fresh.member@example.com", core.userController.getUserId())
    }

    @Test
    fun aForgottenPasswordIsResetByMailForAKnownEmailOnly() {
        val onboarding = openEmailForm()
        onboarding.findViewById<View>(R.id.forgotPasswordBtn).performClick()
        Phone.idle()
        onboarding.type(R.id.inputField, "nobody@example.com")
        onboarding.findViewById<View>(R.id.actionButton).performClick()
        waitFor { onboarding.findViewById<View>(R.id.errorMessage).isShown }

        onboarding.type(R.id.inputField, "member@example.com")
        onboarding.findViewById<View>(R.id.actionButton).performClick()
        waitFor { onboarding.findViewById<View>(R.id.successMessage).isShown }
        assertEquals("password reset", outbox("member@example.com").getJSONObject(0).getString("kind"))
    }

    @Test
    fun aTokenVerifyLinkOpensTheAccountActivation() {
        val (_, next) = Phone.start(Phone.launchIntent(Uri.parse("https://secure.dealsapp.example/tokens/a1b2/verify")))
        val (_, activation) = Phone.start(next!!)
        assertEquals(OktaActivationActivity::class.java.name, activation!!.component!!.className)
        assertEquals("https://secure.dealsapp.example/tokens/a1b2/verify", activation.getStringExtra("com.fenrevio.core.EXTRA_URL"))
    }

    @Test
    fun aFacebookTokenSignsItsMemberInAndAnUnknownOneIsRefused() {
        val (_, next) = Phone.start(Phone.launchIntent(Uri.parse("https://secure.dealsapp.example/login")))
        val (onboarding, _) = Phone.start(next!!)
        val login = (onboarding as FragmentActivity).supportFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        // What the login step's Facebook callback hands on once Facebook's sign-in answered.
        val social = ViewModelProvider(login)[SocialLoginViewModel::class.java]
        fun facebook(token: String) = LoginResult(
            AccessToken(token, "app", "user", listOf("email"), null, null, null, null, null, null), null, setOf("email"), emptySet())

        social.onFacebookLoginSuccess(facebook("facebook-token-nobody"))
        waitFor { social.getSocialOutcome().value != null || social.getLoginResult().value != null }
        assertFalse(authGate.isSignedIn())

        social.onFacebookLoginSuccess(facebook("facebook-token-mia"))
        waitFor { onboarding.isFinishing }
        assertEquals("member@example.com", core.userController.getUserId())
        assertEquals(AccountType.FACEBOOK, core.userController.userInfo!!.accountType)
    }
}
