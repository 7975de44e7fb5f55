/*
 * Lets the user type an account verification code, submit it, request a new link or skip, and
 * reflects each outcome in the status messages and colours. Each edit of codeEt is stored in
 * verificationCode and passed to authViewModel.onCodeChanged, whose codeValid LiveData enables
 * closeButton. Tapping closeButton shows a progress dialog and calls verifyCode. The verifyError
 * observer then dismisses the dialog and either calls onboardingViewModel.proceed or shows the
 * error state. The code survives recreation through the saved instance state, and the restore runs
 * after every listener is attached.
 */
package com.fenrevio.authentication.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation.AccountVerificationFragmentArgs
import app.navigation.inject
import com.fenrevio.authentication.R
import com.fenrevio.authentication.databinding.FragmentAccountVerificationBinding
import dialog.ProgressDialog
import app.geo.KeyboardUtils
import extensions.TextWatcherAdapter
import app.geo.resetStatusBarColor
import extensions.resolveColorAttr
import app.geo.setLightStatusBar
import app.geo.tintBackground
import app.core2.ViewModelFactory
import app.autoClearedValue
import app.factory.OnboardingViewModel
import app.factory.SignUpViewModel
import extensions.ViewMarginHelper

class AccountVerificationFragment : Fragment() {
  /**
   * Assigned by inject() in onAttach; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: ViewModelFactory

  private val authViewModel: SignUpViewModel by viewModels { viewModelFactory }

  /**
   * Scoped to the activity, so calls to proceed() reach the same instance that other fragments of
   * that activity obtain with activityViewModels.
   */
  private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

  private lateinit var progressDialog: ProgressDialog

  private var binding by autoClearedValue<FragmentAccountVerificationBinding>()

  /**
   * Latest text of codeEt, empty until the user types or a saved state restores it; this is what
   * verifyCode receives.
   */
  private var verificationCode = ""

  override fun onAttach(context: Context) {
    // The view model delegates read viewModelFactory on first access, so injection has to finish
    // before anything touches authViewModel or onboardingViewModel.
    inject()
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentAccountVerificationBinding.inflate(inflater, container, false)

    // Exposes the view model to the layout's data-binding expressions.
    binding.model = authViewModel

    return binding.root
  }

  override fun onDestroyView() {
    // progressDialog is assigned only in onViewCreated, so the guard avoids an
    // UninitializedPropertyAccessException if the view is torn down before that point.
    if (::progressDialog.isInitialized) progressDialog.dismiss()

    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()

    activity?.run { KeyboardUtils.hideKeyboard(this) }
  }

  override fun onResume() {
    super.onResume()

    authViewModel.navigateToVerifyAccount()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putString(KEY_CODE, verificationCode)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // hasShownOnboarding is compared with true, so a null value is treated like false and the
    // toolbar is left unset.
    if (onboardingViewModel.hasShownOnboarding == true) {
      setupToolbar()
    }

    progressDialog = ProgressDialog(requireActivity())

    // The masked email is formatted into the string resource, and the result is parsed as HTML so
    // its markup renders as styled text.
    binding.subtitleText.text = HtmlCompat.fromHtml(requireContext().getString(R.string.account_verification_message, authViewModel.getMaskedEmail()), HtmlCompat.FROM_HTML_MODE_LEGACY)

    binding.codeEt.addTextChangedListener(object : TextWatcherAdapter() {
      override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        resetMessages()

        verificationCode = sequence.toString()

        authViewModel.onCodeChanged(verificationCode)
      }
    })

    binding.codeEt.setOnFocusChangeListener { view, hasFocus ->
      if (hasFocus) {
        ViewMarginHelper.show(binding.verificationRequirementsMessage)

        resetMessages()
      } else {
        ViewMarginHelper.hide(binding.verificationRequirementsMessage)
      }
    }

    binding.closeButton.setOnClickListener {
      // The dialog stays up until the verifyError observer dismisses it.
      progressDialog.show()

      authViewModel.verifyCode(verificationCode)

      resetMessages()
    }

    binding.primaryButton.setOnClickListener { authViewModel.resendActivationLink() }

    binding.secondaryButton.setOnClickListener {
      authViewModel.skip()

      onboardingViewModel.proceed()
    }

    authViewModel.codeValid.observe(viewLifecycleOwner) { valid -> binding.closeButton.isEnabled = valid }

    // Only a null error changes the UI; a non-null error leaves the current messages as they are.
    authViewModel.resendError.observe(viewLifecycleOwner) { error ->
      if (error == null) {
        showSuccessState()
      }
    }

    authViewModel.verifyError.observe(viewLifecycleOwner) { error ->
      progressDialog.dismiss()

      if (error == null) {
        onboardingViewModel.proceed()
      } else {
        showErrorState()
      }
    }

    // Restoring after the watcher is attached means setText fires onTextChanged, which sends the
    // code to onCodeChanged again and recomputes codeValid.
    if (savedInstanceState != null) {
      verificationCode = savedInstanceState.getString(KEY_CODE, "")

      binding.codeEt.setText(verificationCode)
    }
  }

  private fun resetMessages() {
    // Nothing to reset while no status message is showing
    if (binding.successMessage.isGone && binding.errorMessage.isGone) return

    // Both messages are hidden and the default text colour is restored, undoing either
    // showErrorState or showSuccessState.
    ViewMarginHelper.hide(binding.errorMessage)
    ViewMarginHelper.hide(binding.successMessage)

    val color = requireContext().resolveColorAttr(android.R.attr.textColorPrimary)

    binding.codeEt.tintBackground(color)
    binding.captionText.setTextColor(color)
  }

  private fun setupToolbar() {
    // Throws ClassCastException if the host activity is not an AppCompatActivity.
    val activity = activity as AppCompatActivity

    activity.setLightStatusBar()
    activity.resetStatusBarColor()
    activity.setSupportActionBar(binding.toolbar)

    activity.supportActionBar?.apply {
      title = ""

      setDisplayHomeAsUpEnabled(true)
    }

    binding.toolbar.setNavigationOnClickListener { activity.onBackPressed() }

    val args: AccountVerificationFragmentArgs by navArgs()

    // INVISIBLE hides the app bar but keeps its space in the layout, unlike GONE.
    binding.appBar.visibility = if (args.skippable) View.VISIBLE else View.INVISIBLE
  }

  private fun showErrorState() {
    // Resets first so the error colour below replaces any earlier styling.
    resetMessages()

    val color = requireContext().resolveColorAttr(R.attr.errorColor)

    binding.captionText.setTextColor(color)
    binding.codeEt.tintBackground(color)

    ViewMarginHelper.hide(binding.successMessage)
    ViewMarginHelper.hide(binding.verificationRequirementsMessage)

    ViewMarginHelper.show(binding.errorMessage)
  }

  private fun showSuccessState() {
    resetMessages()

    ViewMarginHelper.hide(binding.errorMessage)
    ViewMarginHelper.hide(binding.verificationRequirementsMessage)

    ViewMarginHelper.show(binding.successMessage)
  }

  private companion object {
    private const val KEY_CODE = "code"
  }
}
