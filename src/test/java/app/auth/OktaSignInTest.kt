package app.auth

import android.app.Activity
import android.view.View
import app.CoreComponentLocator
import app.account.auth.GlobalAuthListener
import app.callbacks.AuthController
import com.fenrevio.core.preferences.DefaultPrefs
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.oidc.clients.web.WebAuthClient
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs
import remoteconfig.RemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.SignInTest.Companion.openEmailForm
import com.zenviren.fenrevio.SignInTest.Companion.type
import com.zenviren.fenrevio.SignInTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import session.SessionManager
import standins.SignInService
import stubs.StubBackend

/**
 * With the `okta_auth_enabled` remote flag on, the e-mail form signs in through Okta's sign-in
 * action, which Okta's stand-in refuses, with the app pointed at the backend stand-in. The flag is
 * set with the debug menu's remote config override, in a sandbox of this class's own (remote config
 * is a process singleton). An Okta that accepts (the test's own answers) leaves the app signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.auth.okta"])
class OktaSignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend = StubBackend()

    @After
    fun stopBackend() = backend.close()

    @Test
    fun anOktaSignInIsRefusedByTheStandInAndShownAsTheLoginError() {
        val overrides = RemoteConfigDebugOverridePrefs(app)
        overrides.sharedPrefs.edit().putString("okta_auth_enabled", "true").commit()
        Phone.startProcess(backend)
        RemoteConfigProvider.createRemoteConfig(app, overrides)
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean("okta_auth_enabled") }

        val onboarding = openEmailForm()
        onboarding.type(R.id.emailEt, "member@example.com")
        onboarding.type(R.id.passwordEt, "member-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        waitFor { Phone.texts(onboarding).contains(app.getString(R.string.okta_login_error)) }
        val core = CoreComponentLocator.getCoreComponent(app)
        assertFalse(core.authGate!!.isSignedIn())

        // The refusal is Okta's client's (the stand-in's), handed to the callback by the action.
        var refusal: OktaAuthActionException? = null
        core.authController!!.loginWithEmailOkta("member@example.com", "member-pass-1",
            object : OktaAuthCallback<SessionManager, OktaAuthActionException> {
                override fun onError(error: OktaAuthActionException) { refusal = error }
            })
        waitFor { refusal != null }
        assertTrue(refusal!!.cause!!.message!!.startsWith("${SignInService.UNAVAILABLE}: okta "))
        assertEquals(false, core.authController!!.oktaSession!!.hasCookies)
    }

    @Test
    fun anOktaSignInThatOktaAcceptsLeavesTheListenersSignedIn() {
        Phone.startProcess(backend)
        val components = CoreComponentLocator.getCoreComponent(app)
        val core = components.authController!!
        // Okta's answers to an accepted sign-in: a session token, and a social network's token.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationResponse::class.java)) { _, method, _ ->
            if (method.name == "getSessionToken") "okta-session-token" else null
        }
        val authentication = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationClient::class.java)) { _, method, _ ->
            if (method.name == "authenticate") session else throw UnsupportedOperationException(method.name)
        } as AuthenticationClient
        val social = object : WebAuthClient("") {
            override fun signIn(activity: Activity?, identityProvider: String) = "okta-social-token"
        }
        val okta = core.oktaApi!!.run {
            OktaApi(passwordRecovery, authenticationService, authentication, authClient, secureAuthClient, social, secureWebAuthClient)
        }
        // What the app's listener heard, in order: a sign-out reads its dispatchers, a sign-in the session.
        val heard = mutableListOf<String>()
        val listener = GlobalAuthListener({ heard += "logout"; core.dispatchers }, { null }, { null },
            components.apptentiveTracker, { heard += "login"; core }, DefaultPrefs(app))
        // The app's controller over that Okta and that listener.
        val controller = AuthController(core.accountManager, core.platformAccounts, core.dispatchers, core.context,
            core.debugPrefs, core.environmentManager, core.facebookLogout, { listener }, core.googleLogout, { okta },
            core.preferences, core.elteTraApi, core.advertisingIdTracker)

        fun signIn(start: (OktaAuthCallback<SessionManager, OktaAuthActionException>) -> Unit) {
            var done = false
            val before = heard.size
            start(object : OktaAuthCallback<SessionManager, OktaAuthActionException> {
                override fun onSuccess(result: SessionManager) { done = true }
            })
            waitFor { done }
            assertEquals("login", heard.last())
            assertEquals(1, heard.drop(before).count { it == "login" })
        }
        // Each accepted sign-in, by e-mail and by a social network, ends with the listener told of one sign-in.
        signIn { controller.loginWithEmailOkta("member@example.com", "member-pass-1", it) }
        signIn { controller.loginWithGoogle(it, false, WeakReference<Activity>(null)) }
    }
}
