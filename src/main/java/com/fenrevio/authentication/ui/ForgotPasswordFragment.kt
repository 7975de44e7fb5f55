/*
 * Lets the user enter an email address and request a password reset, then shows the outcome
 * inline. Each edit is stored in email and passed to viewModel.onEmailChanged, whose emailValid
 * LiveData enables actionButton. Tapping the button hides the keyboard, shows a progress dialog
 * and requests the reset with the field's current text. The resetResult observer dismisses the
 * dialog and shows either the success message, with the entered address formatted into it, or the
 * error message. The email is saved in the instance state and written back into the field on
 * recreation.
 */
package com.fenrevio.authentication.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navigation.inject
import com.fenrevio.authentication.R
import com.fenrevio.authentication.databinding.FragmentForgotPasswordBinding
import dialog.ProgressDialog
import app.geo.KeyboardUtils
import extensions.TextWatcherAdapter
import extensions.resolveColorAttr
import app.core2.ViewModelFactory
import app.autoClearedValue
import app.factory.ForgotPasswordViewModel
import extensions.ViewMarginHelper

class ForgotPasswordFragment : Fragment() {
  /**
   * Assigned by inject() in onAttach, before the viewModels delegate first reads it.
   */
  lateinit var viewModelFactory: ViewModelFactory

  private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }

  private lateinit var progressDialog: ProgressDialog

  /**
   * Mirrors inputField's text; saved under KEY_EMAIL.
   */
  private var email = ""

  private var binding by autoClearedValue<FragmentForgotPasswordBinding>()

  override fun onAttach(context: Context) {
    inject()
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onDestroyView() {
    // progressDialog is assigned only in onViewCreated, so the check avoids an
    // UninitializedPropertyAccessException.
    if (::progressDialog.isInitialized) progressDialog.dismiss()

    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()

    activity?.run { KeyboardUtils.hideKeyboard(this) }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putString(KEY_EMAIL, email)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

    progressDialog = ProgressDialog(requireActivity())

    binding.inputField.addTextChangedListener(object : TextWatcherAdapter() {
      override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        email = sequence.toString()

        viewModel.onEmailChanged(email = email)
      }
    })

    binding.actionButton.setOnClickListener {
      activity?.run { KeyboardUtils.hideKeyboard(this) }

      progressDialog.show()

      viewModel.requestPasswordReset(binding.inputField.text.toString())

      // Clears the previous message and colours right after the request; the resetResult observer
      // applies the new state when the result arrives.
      resetStatus()
    }

    viewModel.emailValid.observe(viewLifecycleOwner) { valid -> binding.actionButton.isEnabled = valid }

    viewModel.resetResult.observe(viewLifecycleOwner) { result ->
      progressDialog.dismiss()

      // A null error selects the success branch; any other value shows errorMessageRes.
      if (result.error == null) {
        // If the fragment is detached, context is null and a null message is passed on.
        showSuccessMessage(context?.getString(result.successMessageRes, binding.inputField.text))
      } else {
        showErrorMessage(context?.getString(result.errorMessageRes))
      }
    }

    // Runs after the watcher is attached, so setText forwards the restored address to
    // onEmailChanged and recomputes emailValid.
    if (savedInstanceState != null) {
      email = savedInstanceState.getString(KEY_EMAIL, "")

      binding.inputField.setText(email)
    }
  }

  private fun resetStatus() {
    ViewMarginHelper.hide(binding.errorMessage)
    ViewMarginHelper.hide(binding.successMessage)

    val color = requireContext().resolveColorAttr(R.attr.inputDefaultColor)

    // mutate() gives this field its own drawable state, so the colour filter does not tint other
    // views that share the same background drawable.
    binding.inputField.background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    val textColor = requireContext().resolveColorAttr(android.R.attr.textColorPrimary)

    binding.labelView.setTextColor(textColor)
  }

  private fun showSuccessMessage(message: String?) {
    val color = requireContext().resolveColorAttr(R.attr.successColor)

    binding.inputField.background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // The success text is shown in footerText, while showErrorMessage writes its text to
    // subtitleView.
    binding.footerText.text = message

    ViewMarginHelper.hide(binding.errorMessage)
    ViewMarginHelper.show(binding.successMessage)
  }

  private fun showErrorMessage(message: String?) {
    val color = requireContext().resolveColorAttr(R.attr.errorColor)

    binding.labelView.setTextColor(color)
    binding.inputField.background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    binding.subtitleView.text = message

    ViewMarginHelper.hide(binding.successMessage)
    ViewMarginHelper.show(binding.errorMessage)
  }

  private companion object {
    private const val KEY_EMAIL = "email"
  }
}
