/*
 * A debug screen shows the JWT and secure-JWT status of two sessions held by an injected
 * AuthController: the sign-in server's SessionCookieStore and an Okta SessionManager. Its buttons
 * toggle flags on those sessions and clear, expire or reset their tokens. Private extensions at
 * the end map each session's own API onto one shared set of names, so the fragment's code reads
 * the same for both sessions. Each button handler changes a session, shows a snackbar, then calls
 * refreshState, which rewrites both status texts and rebinds. authController must be assigned and
 * both sessions non-null by onViewCreated, because every access goes through !!.
 */
package app.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.autoClearedValue
import app.callbacks.AuthController
import app.di2.launchCharonDebugFragment
import com.google.android.material.snackbar.Snackbar
import com.zenviren.fenrevio.R
import app.databinding.CharonDebugBinding
import app.session.SessionCookieStore
import com.calvavik.charon.Cookies
import session.SessionCookies
import session.SessionManager
import java.util.Date
import javax.inject.Inject

class CharonDebugFragment : Fragment() {

    private var binding by autoClearedValue<CharonDebugBinding>()

    @Inject
    lateinit var authController: AuthController

    /**
     * Builds two lines, sign-in server first and Okta second, and writes them to the secure-JWT
     * text. Each line picks a format string by whether its token is present. The expiry is passed
     * as an argument either way, and String.format ignores an argument that the chosen string does
     * not use.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSecureJwtStatus() {
        val authSession = authController.authSession!!
        var sjwtStatus = authSession.actions.hasSecureJwt().let {
            if (it) getString(R.string.sjwt_present_with_expiration_format) else getString(
                R.string.no_sjwt
            )
        }
        val sJwtExpiration = authSession.secureJwtExpiration
        // Date takes milliseconds since the epoch, so an expiry of 60000 renders as one minute
        // past the epoch in the device's default time zone.
        sjwtStatus = String.format(sjwtStatus, Date(sJwtExpiration).toString())

        val oktaSession = authController.oktaSession!!
        var oktaSJwtStatus =
            "Okta - " + oktaSession.actions.hasSecureJwt().let {
                if (it) getString(R.string.sjwt_present_with_expiration_format) else getString(
                    R.string.no_sjwt
                )
            }
        oktaSJwtStatus = String.format(oktaSJwtStatus, Date(oktaSession.secureJwtExpiration).toString())
        binding.statusSecureJwt.text = "$sjwtStatus\n$oktaSJwtStatus"
    }

    /**
     * Mirrors updateSecureJwtStatus for the plain JWT: it reads hasJwt and jwtExpiration from each
     * session and writes to the other status text.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJwtStatus() {
        val authSession = authController.authSession!!
        var jwtStatus = authSession.actions.hasJwt().let {
            if (it) getString(R.string.jwt_present_with_expiration_format) else getString(R.string.no_jwt)
        }
        val jwtExpiration = authSession.jwtExpiration
        jwtStatus = String.format(jwtStatus, Date(jwtExpiration).toString())
        val oktaSession = authController.oktaSession!!
        val oktaJwtStatus =
            "Okta - " + oktaSession.actions.hasJwt().let {
                if (it) getString(R.string.jwt_present_with_expiration_format) else getString(
                    R.string.no_jwt
                )
            }
        val oktaJwtExpiration = oktaSession.jwtExpiration
        binding.status.text = "$jwtStatus\n${String.format(oktaJwtStatus, Date(oktaJwtExpiration).toString())}"

    }

    /**
     * Rewrites both texts, then invalidateAll makes data binding re-evaluate its expressions
     * against viewModel, so values that the layout reads from the session also pick up the change.
     */
    private fun refreshState() {
        updateSecureJwtStatus()
        updateJwtStatus()
        binding.invalidateAll()
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        // authController is lateinit and nothing in this class assigns it, so it has to be set
        // before onViewCreated reads it; this call runs ahead of super.onAttach.
        launchCharonDebugFragment()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CharonDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once; the handlers below mutate this same session object, and refreshState rebinds
        // to show the result.
        binding.viewModel = authController.authSession

        binding.buttonToggleVerified.setOnClickListener {
            authController.authSession!!.actions.toggleVerified()
            showSnackbar("Verified toggled")
            refreshState()
        }
        binding.buttonTogglePhoneVerified.setOnClickListener {
            authController.authSession!!.actions.togglePhoneVerified()
            showSnackbar("Phone Verified toggled")
            refreshState()
        }
        binding.buttonToggleWeakPassword.setOnClickListener {
            authController.authSession!!.actions.toggleWeakPassword()
            showSnackbar("Weak Password toggled")
            refreshState()
        }

        binding.buttonResetAuthInfo.setOnClickListener {
            // Each session is reset from a value the controller builds fresh: a device fingerprint
            // for the sign-in server and a session config for Okta.
            authController.authSession!!.actions.reset(authController.buildDeviceFingerprint())
            authController.oktaSession!!.actions.reset(authController.buildOktaSessionConfig())
            showSnackbar("AuthInfo completely reset")
            refreshState()
        }

        // The texts are otherwise written only after a button press, so they are filled once here
        // when the view is first created.
        updateSecureJwtStatus()

        binding.buttonClearSecureJwt.setOnClickListener {
            authController.authSession!!.actions.clearSecureJwt()
            authController.oktaSession!!.actions.clearSecureJwt()
            showSnackbar("Secure JWT Cleared")
            refreshState()
        }
        binding.buttonExpireSecureJwt.setOnClickListener {
            // The controller is told first, then both sessions expire their secure token. The flag
            // is only ever set to true here, never back to false.
            authController.forceSecureJwtExpired(true)
            authController.authSession!!.actions.expireSecureJwt()
            authController.oktaSession!!.actions.expireSecureJwt()
            showSnackbar("Secure JWT Expires NOW")
            refreshState()
        }

        updateJwtStatus()

        binding.buttonClearUnsecureJwt.setOnClickListener {
            authController.authSession!!.actions.clearJwt()
            authController.oktaSession!!.actions.clearJwt()
            showSnackbar("Unsecure JWT Cleared")
            refreshState()
        }
        binding.buttonExpireUnsecureJwt.setOnClickListener {
            authController.forceJwtExpired(true)
            authController.authSession!!.actions.expireJwt()
            authController.oktaSession!!.actions.expireJwt()
            showSnackbar("Unsecure JWT Expires NOW")
            refreshState()
        }

        binding.buttonClearProfile.setOnClickListener {
            // This touches only userSession. refreshState still rebuilds the token texts, which
            // are unaffected by this action, and rebinds the view.
            authController.userSession!!.reset()
            showSnackbar("Profile Cleared")
            refreshState()
        }
    }
}

// The screen's layout names its views after what they show; its binding names them in order.
private val CharonDebugBinding.buttonToggleVerified get() = seventhButton
private val CharonDebugBinding.buttonTogglePhoneVerified get() = eighthButton
private val CharonDebugBinding.buttonToggleWeakPassword get() = ninthButton
private val CharonDebugBinding.buttonResetAuthInfo get() = firstButton
private val CharonDebugBinding.buttonClearSecureJwt get() = fourthButton
private val CharonDebugBinding.buttonExpireSecureJwt get() = sixthButton
private val CharonDebugBinding.buttonClearUnsecureJwt get() = secondButton
private val CharonDebugBinding.buttonExpireUnsecureJwt get() = fifthButton
private val CharonDebugBinding.buttonClearProfile get() = thirdButton
/**
 * secondText holds the secure-JWT lines and firstText holds the JWT lines, as written by the two
 * update methods.
 */
private val CharonDebugBinding.statusSecureJwt get() = secondText
private val CharonDebugBinding.status get() = firstText

// The sign-in server's session (the JWT and the secure JWT), in the terms of this screen.
private val SessionCookieStore.actions get() = getActions()
private val SessionCookieStore.secureJwtExpiration get() = getSecureExpiry()
private val SessionCookieStore.jwtExpiration get() = getUnsecureExpiry()
private fun SessionCookieStore.SessionActions.hasSecureJwt() = isSecureJwtSet()
private fun SessionCookieStore.SessionActions.hasJwt() = isUnsecureJwtSet()
private fun SessionCookieStore.SessionActions.toggleVerified() = toggleAuthenticated()
private fun SessionCookieStore.SessionActions.reset(cookies: Cookies) = replaceCookies(cookies)
private fun SessionCookieStore.SessionActions.expireSecureJwt() = renewSecure()
private fun SessionCookieStore.SessionActions.clearJwt() = clearUnsecureJwt()
private fun SessionCookieStore.SessionActions.expireJwt() = renewUnsecure()

// Okta's session in the same terms: its access token is the JWT, its refresh token the secure one.
private val SessionManager.actions get() = OktaSessionActions(this)
private val SessionManager.secureJwtExpiration get() = refreshExpiresAt
private val SessionManager.jwtExpiration get() = accessExpiresAt

private class OktaSessionActions(private val session: SessionManager) {
    /**
     * A token counts as present exactly when the read returns non-null.
     */
    fun hasSecureJwt() = session.readSecureJwt(true) != null
    fun hasJwt() = session.readUnsecureJwt(true) != null
    fun reset(cookies: SessionCookies) = session.resetCookies(cookies)
    /**
     * Every token operation asks the manager for a new actions object instead of reusing one.
     */
    fun clearSecureJwt() = session.createActions().clearRefreshToken()
    fun expireSecureJwt() = session.createActions().updateRefreshToken()
    fun clearJwt() = session.createActions().clearAccessToken()
    fun expireJwt() = session.createActions().updateAccessToken()
}
