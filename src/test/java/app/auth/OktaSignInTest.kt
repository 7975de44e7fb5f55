package app.auth

import android.view.View
import app.CoreComponentLocator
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
import session.SessionManager
import standins.SignInService
import stubs.StubBackend

/**
 * With the `okta_auth_enabled` remote flag on, the e-mail form signs in through Okta's sign-in
 * action, which Okta's stand-in refuses, with the app pointed at the backend stand-in. The flag is
 * set with the debug menu's remote config override, in a sandbox of this class's own (remote config
 * is a process singleton).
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
}
