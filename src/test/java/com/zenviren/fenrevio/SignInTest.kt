/*
 * Runs onboarding's sign-in flows end to end against a StubBackend: e-mail sign-in, sign-up with
 * code verification, password reset, token verify links, the fine-print links, and Google and
 * Facebook sign-in. Each test restarts the process through Phone.startProcess and reaches the
 * login step by launching a deep link and following the activity it starts. It then fills fields,
 * clicks, and polls the main looper with waitFor until network replies arrive. Outcomes are read
 * from the core component's authGate and userController, and from the mails the backend records in
 * its outbox.
 */
package com.zenviren.fenrevio

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.widget.TextView
import app.geo.ClickSpan
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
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
            // After 15 seconds of real time check throws IllegalStateException. Until then each
            // round drains the looper and sleeps 20 ms so replies from other threads can post
            // back.
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Phone.idle()
                Thread.sleep(20)
            }
        }

        /** The login step that the /login (or /signup) deep link opens. */
        fun openLoginStep(path: String = "/login"): Activity {
            // The deep link's activity starts another activity, and starting that one gives the
            // login step. next!! fails if the link's activity starts nothing.
            val (_, next) = Phone.start(Phone.launchIntent(Uri.parse("https://secure.dealsapp.example$path")))
            return Phone.start(next!!).first
        }

        /** The e-mail form of that login step. */
        fun openEmailForm(path: String = "/login"): Activity {
            val onboarding = openLoginStep(path)
            // On the login step acceptButton leads to the e-mail form; the idle call lets the form
            // appear.
            onboarding.findViewById<View>(R.id.acceptButton).performClick()
            Phone.idle()
            return onboarding
        }

        /** The mails that the sign-in server's stand-in sent to [email]. */
        fun outbox(email: String): JSONArray =
            JSONArray(URL("${backend.charonUrl}outbox?email=$email").readText())

        fun Activity.type(id: Int, text: String) {
            // Idling after setText lets any work the text change posts run before the next step.
            findViewById<EditText>(id).setText(text)
            Phone.idle()
        }
    }

    @Before
    fun startProcess() {
        // The application outlives a test, so its services and providers are rebuilt here; a
        // sign-in from one test then does not show in the next.
        Phone.startProcess(backend)
    }

    /**
     * Getters, not stored values, so each read sees the component rebuilt by startProcess;
     * authGate!! fails if the component has none.
     */
    private val core get() = CoreComponentLocator.getCoreComponent(RuntimeEnvironment.getApplication())
    private val authGate get() = core.authGate!!

    @Test
    fun aListedMemberSignsInByEmailAndAWrongPasswordIsRefused() {
        val onboarding = openEmailForm()
        onboarding.type(R.id.emailEt, "member@example.com")
        onboarding.type(R.id.passwordEt, "wrong-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        // The error message showing is the sign that the refused request has returned.
        waitFor { onboarding.findViewById<View>(R.id.loginErrorMsg).isShown }
        assertFalse(authGate.isSignedIn())

        onboarding.type(R.id.passwordEt, "member-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        // Signed in, onboarding has no step left: the home screen follows.
        waitFor { onboarding.isFinishing }
        // nextStartedActivity is the intent that onboarding started as it finished.
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(authGate.isSignedIn())
        // hasEnrollment separates a finished account from one that is only signed in; the sign-up
        // test sees the two disagree.
        assertTrue(authGate.hasEnrollment())
        assertEquals("member@example.com", core.userController.getUserId())
    }

    @Test
    fun theFormWantsAnEmail() {
        val onboarding = openEmailForm()
        onboarding.type(R.id.passwordEt, "member-pass-1")
        // With a password but no e-mail the button stays disabled.
        assertFalse(onboarding.findViewById<View>(R.id.loginBtn).isEnabled)
        // Leaving a field that holds no e-mail tells what it needs.
        onboarding.findViewById<View>(R.id.emailEt).requestFocus()
        onboarding.type(R.id.emailEt, "member")
        // Moving focus off emailEt while it holds no address is the step being checked.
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
        // Right after sign-up the user counts as signed in, but not enrolled until the mailed code
        // is accepted.
        assertTrue(authGate.isSignedIn())
        assertFalse(authGate.hasEnrollment())

        onboarding.type(R.id.codeEt, "000000")
        // closeButton submits the code here, and the first code is refused, shown by errorMessage.
        onboarding.findViewById<View>(R.id.closeButton).performClick()
        waitFor { onboarding.findViewById<View>(R.id.errorMessage).isShown }

        // The code comes from the first mail the backend recorded for this address, the one
        // sign-up sent.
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
        // Forgot password swaps the form for one with inputField and actionButton.
        onboarding.findViewById<View>(R.id.forgotPasswordBtn).performClick()
        Phone.idle()
        onboarding.type(R.id.inputField, "nobody@example.com")
        onboarding.findViewById<View>(R.id.actionButton).performClick()
        // An address the backend does not know ends in errorMessage, not successMessage.
        waitFor { onboarding.findViewById<View>(R.id.errorMessage).isShown }

        onboarding.type(R.id.inputField, "member@example.com")
        onboarding.findViewById<View>(R.id.actionButton).performClick()
        waitFor { onboarding.findViewById<View>(R.id.successMessage).isShown }
        // The first mail recorded for the known address must have kind "password reset".
        assertEquals("password reset", outbox("member@example.com").getJSONObject(0).getString("kind"))
    }

    @Test
    fun aTokenVerifyLinkOpensTheAccountActivation() {
        // A verify link also takes two starts. The second activity's next intent must open
        // OktaActivationActivity with the whole link as EXTRA_URL.
        val (_, next) = Phone.start(Phone.launchIntent(Uri.parse("https://secure.dealsapp.example/tokens/a1b2/verify")))
        val (_, activation) = Phone.start(next!!)
        assertEquals(OktaActivationActivity::class.java.name, activation!!.component!!.className)
        assertEquals("https://secure.dealsapp.example/tokens/a1b2/verify", activation.getStringExtra("com.fenrevio.core.EXTRA_URL"))
    }

    @Test
    fun signingUpWithAMembersEmailOffersSigningInWithIt() {
        val onboarding = openEmailForm("/signup")
        onboarding.type(R.id.emailEt, "member@example.com")
        onboarding.type(R.id.passwordEt, "another-pass-4")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        // Signing up with an existing member's e-mail shows accountExistsErrorMsg; loginInsteadBtn
        // then switches to sign-in.
        waitFor { onboarding.findViewById<View>(R.id.accountExistsErrorMsg).isShown }
        onboarding.findViewById<View>(R.id.loginInsteadBtn).performClick()
        Phone.idle()
        // The sign-in form, with the e-mail.
        assertEquals("member@example.com", onboarding.findViewById<EditText>(R.id.emailEt).text.toString())
        onboarding.type(R.id.passwordEt, "member-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        waitFor { onboarding.isFinishing }
        assertTrue(authGate.isSignedIn())
    }

    @Test
    fun theSignUpFinePrintOpensTheTermsAndThePrivacyPolicy() {
        // Opened at /signup, the login step shows the fine print that the test reads.
        val finePrint = openLoginStep("/signup").findViewById<TextView>(R.id.finePrint)
        val text = finePrint.text as Spanned
        // Sorting by span start puts the pages in reading order. Each onClick starts an activity
        // whose EXTRA_TITLE names the page.
        val pages = text.getSpans(0, text.length, ClickSpan::class.java).sortedBy(text::getSpanStart).map {
            it.onClick(finePrint)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("com.fenrevio.core.EXTRA_TITLE")
        }
        assertEquals(listOf("Terms of use", "Privacy policy"), pages)
    }

    @Test
    fun googleSignInStartsAndItsTokenSignsItsMemberIn() {
        val onboarding = openLoginStep()
        // secondaryButton starts Google's sign-in for a result.
        onboarding.findViewById<View>(R.id.secondaryButton).performClick()
        // The intent is kept so receiveResult can answer that exact request.
        val google = shadowOf(onboarding).nextStartedActivityForResult.intent
        assertEquals(SignInHubActivity::class.java.name, google.component!!.className)
        // What Google's sign-in answers: the account with its id token.
        val account = GoogleSignInAccount.zab("""{"tokenId": "google-id-token-mia", "expirationTime": "4102444800",
            "obfuscatedIdentifier": "mia", "grantedScopes": []}""")
        // The answer carries the account under the googleSignInAccount extra, and onboarding
        // finishing marks the sign-in done.
        shadowOf(onboarding).receiveResult(google, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor { onboarding.isFinishing }
        assertEquals("member@example.com", core.userController.getUserId())
        assertEquals(AccountType.GOOGLE, core.userController.userInfo!!.accountType)
    }

    @Test
    fun aFacebookTokenSignsItsMemberInAndAnUnknownOneIsRefused() {
        val onboarding = openLoginStep()
        // declineButton starts FacebookActivity, which the test does not drive; it hands the view
        // model a result directly.
        onboarding.findViewById<View>(R.id.declineButton).performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // The login step is the only child fragment of the activity's only fragment; single throws
        // if there are more.
        val login = (onboarding as FragmentActivity).supportFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        // What the login step's Facebook callback hands on once Facebook's sign-in answered.
        val social = ViewModelProvider(login)[SocialLoginViewModel::class.java]
        // Only the token string differs between the two calls; the other AccessToken fields stay
        // the same.
        fun facebook(token: String) = LoginResult(
            AccessToken(token, "app", "user", listOf("email"), null, null, null, null, null, null), null, setOf("email"), emptySet())

        social.onFacebookLoginSuccess(facebook("facebook-token-nobody"))
        // An unknown token ends in one of the view model's two outcomes, still without a sign-in.
        waitFor { social.getSocialOutcome().value != null || social.getLoginResult().value != null }
        assertFalse(authGate.isSignedIn())

        social.onFacebookLoginSuccess(facebook("facebook-token-mia"))
        // A known token signs the member in, and the account type records Facebook.
        waitFor { onboarding.isFinishing }
        assertEquals("member@example.com", core.userController.getUserId())
        assertEquals(AccountType.FACEBOOK, core.userController.userInfo!!.accountType)
    }
}
