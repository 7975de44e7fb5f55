/*
 * Shows an account-verification screen where the user can resend an activation link, skip as a
 * guest, or go to login. The fragment-scoped ActivationViewModel handles the verification actions,
 * supplies the masked email and is bound into the layout. The activity-scoped OnboardingViewModel
 * handles continuing as a guest and posting the LOGIN destination. A null value from
 * activationError shows the success message, while a non-null error changes nothing here. The
 * toolbar is set up only when onboarding has been shown, and its app bar's visibility follows the
 * skippable nav argument.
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
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import com.fenrevio.authentication.databinding.FragmentOktaAccountVerificationBinding
import app.core2.ViewModelFactory
import extensions.ViewMarginHelper
import javax.inject.Inject
import app.navigation.AccountVerificationFragmentArgs
import app.navigation.inject
import onboarding.OnboardingScreen
import app.geo.resetStatusBarColor
import app.geo.setLightStatusBar
import app.autoClearedValue
import app.factory.ActivationViewModel
import app.factory.OnboardingViewModel

class OktaAccountVerificationFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * This view model is scoped to this fragment, unlike viewModel, which is shared through the
     * activity.
     */
    private val verificationViewModel by viewModels<ActivationViewModel> { viewModelFactory }
    private val viewModel: OnboardingViewModel by activityViewModels { viewModelFactory }
    private var binding by autoClearedValue<FragmentOktaAccountVerificationBinding>()

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOktaAccountVerificationBinding.inflate(inflater, container, false)
        // Hands the view model to the layout's data binding, so binding expressions in the layout
        // can read it.
        binding.viewModel = verificationViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The == true check treats null and false alike, so the toolbar is set up only for a true
        // value.
        if (viewModel.hasShownOnboarding == true) {
            setupToolbar()
        }
        // The resource string is formatted with maskedEmail and then parsed as legacy HTML, so
        // markup in the resource renders as styled text.
        binding.title.text = HtmlCompat.fromHtml(
            requireContext().getString(com.fenrevio.authentication.R.string.account_activation_subtitle, verificationViewModel.maskedEmail),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // negativeButton sends the activation link, and actionButton skips verification and
        // continues as a guest.
        binding.negativeButton.setOnClickListener { onPrimaryButtonClicked(it) }
        binding.actionButton.setOnClickListener { onSecondaryButtonClicked(it) }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        verificationViewModel.activationError.observe(viewLifecycleOwner) {
            onAuthResult(it)
        }

        binding.positiveButton.setOnClickListener { onLoginClicked(it) }
    }

    override fun onResume() {
        super.onResume()
        // This is called on every resume, not once, so returning to the screen calls it again.
        verificationViewModel.openVerifyAccount()
    }

    private fun onSecondaryButtonClicked(view: View) {
        // The skip is recorded on the activation view model before the onboarding flow continues
        // as a guest.
        verificationViewModel.skipVerification()
        viewModel.continueAsGuest()
    }

    private fun onPrimaryButtonClicked(view: View) {
        verificationViewModel.sendActivationLink()
    }

    private fun onLoginClicked(view: View) {
        viewModel.postDestination(OnboardingScreen.LOGIN)
    }

    private fun showSuccessMessage() {
        // Calls hideSuccessMessage first, so a message that is already visible goes through hide
        // and then show again.
        hideSuccessMessage()
        ViewMarginHelper.show(binding.successMessage)
    }

    private fun hideSuccessMessage() {
        // Returns early when the message is already gone, so ViewMarginHelper.hide is applied only
        // to a message that is not gone.
        if (binding.successMessage.isGone) return

        ViewMarginHelper.hide(binding.successMessage)
    }

    private fun onAuthResult(error: OktaAuthActionException?) {
        // Only null is handled. Any exception leaves the screen unchanged.
        when (error) {
            null -> showSuccessMessage()
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).apply {
            setLightStatusBar()
            resetStatusBarColor()
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                // The title is empty, so the toolbar shows only the up arrow.
                title = ""
                setDisplayHomeAsUpEnabled(true)
            }

            // The navigation icon hands off to the activity's back handling.
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        val args by navArgs<AccountVerificationFragmentArgs>()
        // INVISIBLE rather than GONE keeps the app bar's space in the layout when the screen is
        // not skippable.
        binding.appBar.visibility = if (args.skippable) View.VISIBLE else View.INVISIBLE
    }
}
