/*
 * Runs the email and password sign-in screen. It sends each edit to a fragment-scoped
 * SignInViewModel and reacts to that model's LiveData events: validity flags drive inline error
 * styling and the login button, while error, success, recaptcha, progress and reset events open
 * dialogs, snackbars or a recaptcha check, or notify the activity-scoped OnboardingViewModel.
 * Dependencies are injected in onAttach, and the view models read viewModelFactory lazily, so
 * injection must come first. Layout and focus listeners on the root view's tree are added in
 * onResume and removed in onPause. The layout listener slides the form up over a faded header
 * while the soft keyboard is large.
 */
package com.fenrevio.authentication.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.R
import com.fenrevio.authentication.databinding.FragmentEmailLoginBinding
import com.fenrevio.core.views.snackbar.SnackbarType
import com.calvavik.charon.exception.PasswordInsecureException
import com.calvavik.charon.exception.PrimaryOrVerifiedEmailExistsException
import com.calvavik.charon.exception.UnauthorizedException
import app.di.ConnectivityMonitor
import app.autoClearedValue
import dialogs.GenericErrorDialog
import dialogs.OfflineErrorDialog
import views.hide
import extensions.navigateSafely
import views.show
import app.core2.ViewModelFactory
import login.EmailLoginFragmentArgs
import app.navigation.inject
import dialog.ProgressDialog
import recaptcha.RecaptchaUtil
import app.snackbar.SnackbarFactory
import app.factory.OnboardingViewModel
import app.factory.SignInViewModel
import app.geo.KeyboardUtils
import extensions.TextWatcherAdapter
import extensions.resolveColorAttr
import app.geo.tintBackground

class EmailLoginFragment : Fragment() {

    /**
     * Lazily set in onCreateView; every binding access in the callbacks below assumes the view
     * still exists.
     */
    private var binding: FragmentEmailLoginBinding by autoClearedValue()

    private val loginViewModel: SignInViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so onAuthenticated and onForgotPasswordClicked reach observers
     * outside this fragment.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

    /**
     * Filled by inject() in onAttach; the viewModels factory lambdas read viewModelFactory on
     * first access, which happens after that.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var connectivityMonitor: ConnectivityMonitor
    lateinit var recaptchaUtil: RecaptchaUtil

    /**
     * Mirrors the text fields through the watchers; the recaptcha success callback and the
     * login-instead navigation read these rather than the views.
     */
    private var email = ""
    private var password = ""

    private lateinit var progressDialog: ProgressDialog

    private lateinit var globalLayoutListener: KeyboardVisibilityListener
    /**
     * True while the header is shown and the form is in its resting position; this guard makes
     * hideHeader and showHeader act once per change.
     */
    private var layoutRestored = true
    /**
     * Header height captured when the header is hidden, used as the form's y when it slides back.
     */
    private var formHeight = 0F
    private var snackbar: Snackbar? = null
    /**
     * Any focus move in the window dismisses an open error snackbar.
     */
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        snackbar?.dismiss()
    }

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalLayoutListener = KeyboardVisibilityListener()
        // The nav args are read once here, so the argument email seeds the field only when the
        // fragment is created.
        val args: EmailLoginFragmentArgs by navArgs()
        email = args.email
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailLoginBinding.inflate(inflater, container, false)
        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = loginViewModel
        return binding.root
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        // progressDialog is only assigned in onViewCreated, so a view torn down before that leaves
        // it uninitialized.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        // Unregisters exactly what onResume registers, so each resume/pause pair leaves the
        // observer as it found it.
        view?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        view?.rootView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onResume() {
        super.onResume()
        view?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        view?.rootView?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressDialog = ProgressDialog(view.context)

        // Returning false lets the scroll view still handle the touch; the listener only dismisses
        // the snackbar.
        binding.scrollView.setOnTouchListener { _, _ ->
            snackbar?.dismiss()
            false
        }

        binding.emailEt.setText(email)

        // The text watcher is attached after setText, so it never sees this prefill; the view
        // model is told explicitly, except when the email is blank.
        if (!email.isBlank()) {
            loginViewModel.onEmailChanged(email)
        }

        binding.emailEt.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // requireContext() and similar calls throw IllegalStateException when the fragment
                // is detached, and the empty catches drop the callback in that case.
                try {
                    clearFormErrors()
                } catch (e: IllegalStateException) {
                }
                email = s.toString()
                loginViewModel.onEmailChanged(email)
            }
        })

        binding.passwordEt.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    clearFormErrors()
                } catch (e: IllegalStateException) {
                }
                password = s.toString()
                loginViewModel.onPasswordChanged(password)
            }
        })

        // On gaining focus, the requirement hint and all error styling are cleared. On losing
        // focus, the hint and error colour appear only when emailValid is exactly false, so a null
        // value (not yet checked) shows nothing.
        binding.emailEt.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus) {
                    binding.emailReqMsg.hide()
                    clearEmailError()
                    clearFormErrors()
                } else {
                    if (loginViewModel.emailValid.value == false) {
                        binding.emailReqMsg.show()
                        setEmailErrorColor()
                    }
                }
            } catch (e: IllegalStateException) {
            }
        }

        // On focus, a shown password error is swapped back to the neutral requirement hint. On
        // losing focus, the error is shown only in sign-up mode with an invalid password, so plain
        // login never flags password format.
        binding.passwordEt.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus) {
                    if (binding.passwordReqErrorMsg.isVisible) {
                        binding.passwordReqMsg.show()
                        binding.passwordReqErrorMsg.hide()
                        clearPasswordError()
                    }
                    clearFormErrors()
                } else {
                    if (loginViewModel.isSignUp && loginViewModel.passwordValid.value == false) {
                        binding.passwordReqMsg.hide()
                        binding.passwordReqErrorMsg.show()
                        showPasswordError()
                    }
                }
            } catch (e: IllegalStateException) {
            }
        }

        binding.loginBtn.setOnClickListener {
            try {
                submitLogin()
            } catch (e: IllegalStateException) {
            }

            // Runs after submitLogin in every case, including offline and when submitLogin's work
            // was dropped by the catch.
            loginViewModel.onLoginClicked()
        }

        binding.forgotPasswordBtn.setOnClickListener {
            onboardingViewModel.onForgotPasswordClicked()
        }

        // Only a valid email clears styling here; invalid styling is applied on focus loss, not
        // while typing.
        loginViewModel.emailValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid) {
                clearEmailError()
            }
        }

        loginViewModel.passwordValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid) {
                clearPasswordError()
            } else if (loginViewModel.isSignUp) {
                binding.passwordReqMsg.show()
            }
        }

        loginViewModel.formValid.observe(viewLifecycleOwner) { isValid ->
            binding.loginBtn.isEnabled = isValid
        }

        // Offline is checked first, then the remote config flag "okta_auth_enabled", then the
        // mode. For example, with the flag false, sign-up on and a cause of
        // PasswordInsecureException, handleOktaError marks the password field; with the flag true,
        // either mode gets the snackbar instead.
        loginViewModel.loginError.observe(viewLifecycleOwner) { result ->
            result.handle {
                progressDialog.dismiss()

                if (!connectivityMonitor.isConnected()) {
                    OfflineErrorDialog(onTryAgainPressed = { submitLogin() })
                        .show(requireActivity().supportFragmentManager, "offline_error")
                } else {
                    if (remoteConfig.getBoolean("okta_auth_enabled")) {
                        showErrorSnackbar(loginViewModel.isSignUp)
                    } else if (loginViewModel.isSignUp) {
                        handleOktaError(it)
                    } else {
                        handleLoginError(it)
                    }
                }
            }
        }

        loginViewModel.loginSuccess.observe(viewLifecycleOwner) {
            it.handle {
                progressDialog.dismiss()
                onboardingViewModel.onAuthenticated()
            }
        }

        loginViewModel.recaptchaRequired.observe(viewLifecycleOwner) {
            it.handle {
                // The recaptcha result goes back to the view model, and success retries login with
                // the stored email and password plus the token.
                recaptchaUtil.verify(activity as FragmentActivity, object : RecaptchaUtil.Callback {
                    override fun onError(e: Exception) {
                        loginViewModel.onRecaptchaError(e)
                    }

                    override fun onSuccess(recaptchaToken: String) {
                        loginViewModel.loginWithRecaptcha(email, password, recaptchaToken)
                    }
                })
            }
        }

        loginViewModel.showProgress.observe(viewLifecycleOwner) {
            it.handle { progressDialog.show() }
        }

        // true shows a short success snackbar; false offers a retry through the view model.
        loginViewModel.resetEmailSent.observe(viewLifecycleOwner) {
            it.handle { success ->

                if (success) {
                    SnackbarFactory.make(
                        requireContext(), requireView(), getString(R.string.email_sent),
                        Snackbar.LENGTH_SHORT, SnackbarType.SUCCESS
                    ).show()
                } else {
                    GenericErrorDialog(onTryAgainPressed = { loginViewModel.retry() })
                        .show(requireActivity().supportFragmentManager, "generic_error")
                }
            }
        }

        // Restored values override the argument email; the defaults keep current values when a key
        // is absent. setText runs after the watchers are attached, so the view model is updated
        // too.
        if (savedInstanceState != null) {
            email = savedInstanceState.getString(SAVE_KEY_EMAIL, email)
            password = savedInstanceState.getString(SAVE_KEY_PASSWORD, password)
            binding.emailEt.setText(email)
            binding.passwordEt.setText(password)
        }
    }

    private fun showHeader() {
        if (layoutRestored) return

        layoutRestored = true
        // Moves the form back to y equal to the header height, directly below the header, using
        // the height captured in hideHeader.
        binding.formContainer.animate().y(formHeight)
        binding.header.animate().alpha(1f)
    }

    private fun hideHeader() {
        if (layoutRestored.not()) return

        layoutRestored = false
        // Captured before the fade starts, while the header still has its laid-out height.
        formHeight = binding.header.height.toFloat()
        binding.header.animate().alpha(0f)
        binding.formContainer.animate().y(0f)
    }

    private fun handleLoginError(error: Exception) {
        // The type of error.cause is checked, not the error itself. UnauthorizedException marks
        // both fields and shows the inline message; any other cause gets a dialog whose retry
        // resubmits.
        when (error.cause) {
            is UnauthorizedException -> {
                setEmailErrorColor()
                showPasswordError()
                binding.loginErrorMsg.show()
            }
            else -> GenericErrorDialog(onTryAgainPressed = { submitLogin() })
                .show(requireActivity().supportFragmentManager, "generic_error")
        }
    }

    /**
     * Handles sign-up failures by the type of the cause. An existing email wires loginInsteadBtn
     * to leave sign-up mode, reset the view model and navigate with the current email under the
     * key "email".
     */
    private fun handleOktaError(error: Exception) {
        when (error.cause) {
            is PasswordInsecureException -> {
                showPasswordError()
                binding.passwordErrorMsg.show()
            }
            is PrimaryOrVerifiedEmailExistsException -> {
                setEmailErrorColor()
                binding.accountExistsErrorMsg.show()
                binding.loginInsteadBtn.setOnClickListener {
                    loginViewModel.setSignUpMode(false)
                    loginViewModel.reset()
                    findNavController().navigateSafely(
                        R.id.authentication_navigation,
                        bundleOf("email" to email)
                    )
                }
            }
            else -> GenericErrorDialog(onTryAgainPressed = { submitLogin() })
                .show(requireActivity().supportFragmentManager, "generic_error")
        }
    }

    private fun submitLogin() {
        if (!connectivityMonitor.isConnected()) {
            OfflineErrorDialog(onTryAgainPressed = { submitLogin() })
                .show(requireActivity().supportFragmentManager, "offline_error")
        } else {
            try {
                // The progress dialog is shown here only when the flag is on or in sign-up mode;
                // in other cases nothing in this method shows it.
                if (remoteConfig.getBoolean("okta_auth_enabled") || loginViewModel.isSignUp) {
                    progressDialog.show()
                }

                // Reads the fields directly, not the email and password copies.
                loginViewModel.submit(binding.emailEt.text.toString(), binding.passwordEt.text.toString())
                activity?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
            } catch (e: IllegalStateException) {
            }
        }
    }

    private fun setEmailErrorColor() {
        val errorColor = requireContext().resolveColorAttr(R.attr.colorError)
        binding.emailLabel.setTextColor(errorColor)
        binding.emailEt.tintBackground(errorColor)
    }

    private fun showPasswordError() {
        val errorColor = requireContext().resolveColorAttr(R.attr.colorError)
        binding.passwordLabel.setTextColor(errorColor)
        // A single-space error puts the TextInputLayout into its error state without visible
        // message text; clearPasswordError sets null to leave that state.
        binding.passwordTil.error = " "
    }

    private fun clearEmailError() {
        binding.emailReqMsg.hide()
        val textColor = requireContext().resolveColorAttr(android.R.attr.textColorPrimary)
        binding.emailLabel.setTextColor(textColor)
        binding.emailEt.tintBackground(textColor)
    }

    private fun clearPasswordError() {
        binding.passwordReqMsg.hide()
        val textColor = requireContext().resolveColorAttr(android.R.attr.textColorPrimary)
        binding.passwordLabel.setTextColor(textColor)
        binding.passwordTil.error = null
    }

    /**
     * Returns early when neither form-level message is shown, so typing does not wipe field
     * styling set by the focus checks.
     */
    private fun clearFormErrors() {
        if (binding.loginErrorMsg.isGone && binding.passwordErrorMsg.isGone) return
        binding.loginErrorMsg.hide()
        binding.passwordErrorMsg.hide()
        clearEmailError()
        clearPasswordError()
    }

    private fun showErrorSnackbar(isSignUp: Boolean) {
        val errorString = getString(
            if (isSignUp) {
                R.string.email_recover_error
            } else {
                R.string.okta_login_error
            }
        )
        // LENGTH_INDEFINITE keeps the snackbar up until its retry action, a focus change, a scroll
        // touch or onDestroyView dismisses it.
        snackbar = SnackbarFactory.make(
            requireContext(),
            requireView(),
            errorString,
            Snackbar.LENGTH_INDEFINITE,
            SnackbarType.ERROR
        )
            .setAction(R.string.retry) {
                // Clearing the reference after the retry stops the focus and touch listeners from
                // dismissing a snackbar that is already gone.
                loginViewModel.retry()
                snackbar?.dismiss()
                snackbar = null
            }
        snackbar?.show()
    }

    /**
     * Hides the header while the soft keyboard covers more than a third of the screen.
     */
    private inner class KeyboardVisibilityListener : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs only while registered between onResume and onPause. The keyboard height is the root
         * height minus the visible frame height. For example, with a screen of 1920 and a visible
         * frame of 1000, the keypad is 920, which is more than 640, so the header hides; with a
         * frame of 1800 the keypad is 120, so the header shows.
         */
        override fun onGlobalLayout() {
            val rect = Rect()

            view!!.rootView.getWindowVisibleDisplayFrame(rect)

            val screenHeight = view!!.rootView.height

            val keypadHeight = screenHeight - (rect.bottom - rect.top)

            if (keypadHeight > screenHeight / 3) {
                hideHeader()
            } else {
                showHeader()
            }
        }
    }

    private companion object {
        /**
         * Keys looked up in savedInstanceState when restoring the fields in onViewCreated.
         */
        private const val SAVE_KEY_EMAIL = "email"
        private const val SAVE_KEY_PASSWORD = "password"
    }
}
