/*
 * Shows the login and sign-up screen and runs email, Facebook and Google sign-in from it. The
 * email button navigates to a separate screen; each social button either hands the whole login to
 * loginViewModel when the remote-config flag is on, or starts the Facebook SDK or Google Sign-In
 * flow here, whose result comes back through onActivityResult and is passed to loginViewModel.
 * Outcomes arrive as events on loginViewModel's LiveData: success calls postDestination on the
 * activity-shared onboardingViewModel, and a failed login result signs out of both providers and
 * shows an error or offline dialog that can retry. progressDialog is created in onActivityCreated,
 * shown when a login starts and dismissed when its outcome arrives or the view is destroyed.
 */
package com.fenrevio.authentication.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.LoginFragmentArgs
import app.navigation.inject
import app.injection.browser.browserIntentForPrivacy
import app.injection.browser.browserIntentForTerms
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.databinding.FragmentLoginBinding
import com.fenrevio.core.browser.InternalBrowserActivity
import com.fenrevio.core.externalservices.Environment2
import app.di.ConnectivityMonitor
import app.autoClearedValue
import dialog.ProgressDialog
import views.hide
import extensions.navigateSafely
import views.show
import keyboard.hideKeyboard
import app.factory.OnboardingViewModel
import app.factory.SocialLoginViewModel
import dialogs.OfflineErrorDialog
import resources.R
import app.storage.UrlLauncher
import app.geo.ClickSpan
import util.dpToPx
import util.startIntent
import app.core2.ViewModelFactory
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LoginFragment : Fragment() {
    /**
     * These fields are set by inject() in onAttach, so they are available from onCreate on,
     * including to the view-model factory producers below.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var environment: Environment2
    @Inject lateinit var urlLauncher: UrlLauncher
    @Inject lateinit var connectivityMonitor: ConnectivityMonitor
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Scoped to this fragment, while onboardingViewModel is shared with the activity that reacts to
     * onLoginCompleted.
     */
    private val loginViewModel: SocialLoginViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )
    private val onboardingViewModel: OnboardingViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    private var binding: FragmentLoginBinding by autoClearedValue()
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set in onCreate from the navigation arguments and read in onActivityCreated for the up
     * arrow; for example, guestUserLogin true and secureLogin false give true.
     */
    private var showBackNavigation = false

    /**
     * Holds whether the last Facebook activity result was RESULT_CANCELED, so
     * FacebookLoginCallback.onCancel can report it; reset to false at the start of each SDK login.
     */
    private val facebookCanceled = AtomicBoolean()
    /**
     * Kept so a failed login result can sign the Google client out.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Non-null only between starting an SDK Facebook login and receiving its activity result;
     * onActivityResult uses that as the sign that a result belongs to Facebook.
     */
    private var facebookCallbackManager: CallbackManager? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // callback reads them.
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args by navArgs<LoginFragmentArgs>()
        // The signup argument reaches loginViewModel here, before onCreateView reads isSignup().
        loginViewModel.setOnboardingCompleted(args.signup)
        showBackNavigation = args.guestUserLogin || args.secureLogin
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentLoginBinding.inflate(inflater, container, false).let {
            binding = it
            binding.isExpanded = loginViewModel.isSignup()
            return binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        loginViewModel.onResume()
    }

    override fun onDestroyView() {
        // progressDialog is only assigned in onActivityCreated, so the guard avoids touching an
        // uninitialized lateinit; dismissing keeps the dialog from outliving the view.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.refreshLoginUi()

        // Pad the right side by the icon's width so the label stays centred
        binding.acceptButton.apply {
            // Example: left padding 16, icon width 24 and icon padding 8 give a right padding of
            // 48, balancing the icon on the left.
            setPadding(paddingLeft, paddingTop, paddingLeft + icon.intrinsicWidth + iconPadding, paddingBottom)
        }

        // Open the privacy and terms links of the fine print in the in-app browser
        binding.finePrint.links.forEach { link ->
            val span = ClickSpan(requireContext()) {
                // Only these two URLs open the internal browser; a click on any other link in the
                // fine print does nothing.
                when (link.url) {
                    "https://www.coupons.example/static/privacy?plain=true" ->
                        startIntent(InternalBrowserActivity.InternalBrowserIntentBuilder().browserIntentForPrivacy(requireContext(), link.url), requireContext())
                    "https://www.coupons.example/static/terms?plain=true" ->
                        startIntent(InternalBrowserActivity.InternalBrowserIntentBuilder().browserIntentForTerms(requireContext(), link.url), requireContext())
                }
            }
            binding.finePrint.editSpans().replace(link, span).commit()
        }

        bindClickListeners()

        // Unlike getLoginResult below, a failed outcome here only closes the progress dialog, with
        // no sign-out or error dialog.
        loginViewModel.getSocialOutcome().observe(viewLifecycleOwner) { event ->
            event.consume { result ->
                progressDialog.dismiss()
                if (result.isSuccess()) {
                    onboardingViewModel.postDestination()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(showBackNavigation)

        progressDialog = ProgressDialog(requireActivity())

        // Falls back to the plain login header when onboardingViewModel has no current progress
        // string.
        val progressCurrent = onboardingViewModel.getProgressCurrent() ?: R.string.login_header
        val progressTotal = onboardingViewModel.getProgressTotal()

        loginViewModel.getLoginUi()
            .observe(viewLifecycleOwner) { loginUi ->
            if (loginViewModel.isSignupErrorVisible(progressTotal)) {
                binding.titleView.text = getString(progressCurrent)
                binding.loginSubHeader.text = getString(progressTotal!!)

                (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = dpToPx(8)
                }.also {
                    binding.titleView.layoutParams = it
                }

                binding.loginSubHeader.show()
            } else {
                binding.titleView.setText(loginUi.loginHeader)

                (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = dpToPx(28)
                }.also {
                    binding.titleView.layoutParams = it
                }
                binding.loginSubHeader.hide()
            }
            // declineButton carries the Facebook label, secondaryButton the Google label and
            // actionButton the sign-up/login toggle, matching the click handlers in
            // bindClickListeners.
            binding.declineButton.setText(loginUi.facebookBtnText)
            binding.secondaryButton.setText(loginUi.googleBtnText)
            binding.bodyView.setText(loginUi.toggleText)
            binding.actionButton.setText(loginUi.toggleBtnText)
            binding.finePrint.isVisible = loginUi.isSignup
        }
        loginViewModel.getLoginResult().observe(viewLifecycleOwner) { event ->
            event.consume { result ->
                progressDialog.dismiss()
                if (result.isSuccess()) {
                    onboardingViewModel.postDestination()
                } else {
                    // Both providers are signed out on any failure, so a retry starts from a
                    // signed-out SDK state whichever provider failed.
                    LoginManager.getInstance().logOut()
                    googleSignInClient?.signOut()
                    showError(result.getErrorTitle(), result.getErrorMessage(), result.getLogInType())
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener {
            binding.rootLayout.hideKeyboard()
            loginViewModel.toggleSignupMode()
        }
        binding.acceptButton.setOnClickListener {
            // Onboarding is marked pending for the email path only in sign-up mode; both social
            // paths always pass false.
            loginViewModel.setOnboardingPending(loginViewModel.isSignup())
            findNavController().navigateSafely(R.id.action_login_to_email, bundleOf(KEY_EMAIL to ""))
            loginViewModel.trackTapEvent(KEY_EMAIL)
        }
        binding.declineButton.setOnClickListener {
            loginViewModel.setOnboardingPending(false)
            loginViewModel.trackTapEvent("facebook")
            signInWithFacebook()
        }
        binding.secondaryButton.setOnClickListener {
            loginViewModel.setOnboardingPending(false)
            loginViewModel.trackTapEvent("google")
            signInWithGoogle()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RC_SIGN_IN_GOOGLE marks the result of the intent started in signInWithGoogle; any other
        // request code is passed to the Facebook callback manager, if one is pending.
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            if (resultCode == Activity.RESULT_OK) {
                GoogleSignIn.getSignedInAccountFromIntent(data)
                    .let {
                        progressDialog.show()
                        loginViewModel.onGoogleSignInResult(it)
                    }
            } else {
                // A non-OK Google result shows the offline dialog with a retry when there is no
                // connection; when connected nothing is shown.
                showOfflineDialogIfNeeded { signInWithGoogle() }
            }
        } else if (facebookCallbackManager != null) {
            // The flag must be set before the manager dispatches, because onCancel reads it during
            // that dispatch.
            facebookCanceled.getAndSet(resultCode == Activity.RESULT_CANCELED)
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
            // Cleared so later activity results are not passed to a finished Facebook login.
            facebookCallbackManager = null
        }
    }

    private fun signInWithFacebook() {
        // With the flag on, the view model runs the login and the progress dialog shows at once;
        // in the SDK path it shows only after onSuccess.
        if (remoteConfig.getBoolean(OKTA_AUTH_ENABLED)) {
            progressDialog.show()
            loginViewModel.startFacebookLogin(WeakReference(requireActivity()))
        } else {
            facebookCanceled.getAndSet(false)
            // A new callback manager is made for each attempt and registered with LoginManager
            // before the login starts, so the result has a receiver.
            facebookCallbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance()
                .registerCallback(facebookCallbackManager, FacebookLoginCallback())
            LoginManager.getInstance()
                .logInWithReadPermissions(this, setOf("email"))
        }
    }

    private inner class FacebookLoginCallback : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            progressDialog.show()
            loginViewModel.onFacebookLoginSuccess(result)
        }

        override fun onCancel() {
            loginViewModel.onFacebookPermissionsResult(facebookCanceled.get())
        }

        override fun onError(error: FacebookException) {
            // When offline the dialog offers a retry and the error is not reported; when connected
            // it is passed to loginViewModel.
            if (!showOfflineDialogIfNeeded { signInWithFacebook() }) {
                loginViewModel.onFacebookLoginError(error)
            }
        }
    }

    private fun signInWithGoogle() {
        if (remoteConfig.getBoolean(OKTA_AUTH_ENABLED)){
            progressDialog.show()
            loginViewModel.startGoogleLogin(WeakReference(requireActivity()))
        } else {
        GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(googleClientId)
            .requestEmail()
            .build()
            .let {
                // The client is stored so the failure branch of the login-result observer can sign
                // it out.
                GoogleSignIn.getClient(requireActivity(), it).apply {
                    googleSignInClient = this
                    startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE)
                }
            }
        }
    }

    /**
     * partnerName chooses both the retry and the text in the message: R.string.facebook retries
     * Facebook and formats the message with that string, while any other value, including null,
     * retries Google, and null is passed as the format argument.
     */
    private fun showError(@StringRes title: Int, @StringRes message: Int, @StringRes partnerName: Int?) {
        if (!showOfflineDialogIfNeeded {
                when (partnerName) {
                    R.string.facebook -> signInWithFacebook()
                    else -> signInWithGoogle()
                }
            }) {
            AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(getString(message, partnerName?.let(::getString)))
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
    }

    /**
     * Returns true when the offline dialog was shown, in which case callers skip their own error
     * handling; block is handed to OfflineErrorDialog.
     */
    private fun showOfflineDialogIfNeeded(block: () -> Unit): Boolean {
        if (!connectivityMonitor.isConnected) {
            OfflineErrorDialog(block).show(requireActivity().supportFragmentManager, "offline")
            return true
        }
        return false
    }

    /**
     * Chosen by environment; every environment other than PROD and TEST gets the stage client ID.
     */
    private val googleClientId
        get() = when (environment) {
            Environment2.PROD -> {
                "GOOGLE_CLIENT_ID_PROD.apps.googleusercontent.com"
            }
            Environment2.TEST -> {
                "GOOGLE_CLIENT_ID_TEST.apps.googleusercontent.com"
            }
            else -> {
                "GOOGLE_CLIENT_ID_STAGE.apps.googleusercontent.com"
            }
        }

    companion object {
        private const val KEY_EMAIL = "email"
        private const val RC_SIGN_IN_GOOGLE = 1
        /**
         * Read on each Facebook or Google tap, so a fetched change to this flag applies on the
         * next tap without recreating the fragment.
         */
        private const val OKTA_AUTH_ENABLED = "okta_auth_enabled"
    }
}
