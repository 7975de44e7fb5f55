/*
 * Shows a value-proposition screen with a join-now button and an already-have-an-account button,
 * both leading to the same login destination. inject() fills viewModelFactory before anything
 * reads the view model. onViewCreated reads the guestUserLogin nav argument, swaps the artwork and
 * text when it is true, and passes the flag to both click handlers. Each resume logs a page view,
 * and each click logs an event on the activity-scoped OnboardingViewModel before navigating.
 */
package com.fenrevio.authentication.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrevio.authentication.R
import databinding.FragmentLoginValuePropBinding
import app.core2.ViewModelFactory
import extensions.navigateSafely
import javax.inject.Inject
import app.navigation.LoginValuePropFragmentArgs
import app.navigation.inject
import app.autoClearedValue
import app.factory.OnboardingViewModel

class LoginValuePropFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to the activity, so other fragments in the same activity get this
     * instance. The factory is read lazily on first access, after inject() has set it.
     */
    private val viewModel: OnboardingViewModel by activityViewModels { viewModelFactory }
    private var binding by autoClearedValue<FragmentLoginValuePropBinding>()

    override fun onAttach(context: Context) {
        // inject() runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step touches viewModel.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginValuePropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only guestUserLogin is read. When it is false, the image and text defined in the layout
        // stay as they are.
        val args by navArgs<LoginValuePropFragmentArgs>()
        val isGuestUserLogin = args.guestUserLogin
        if (isGuestUserLogin) {
            binding.iconView.setImageResource(R.drawable.img_login_hero)
            binding.subtitleView.text = getString(R.string.login_value_prop_guest_subtitle)
            binding.titleView.text = getString(R.string.login_value_prop_guest_title)
        }

        // The flag is captured once here, so both listeners pass the value read when the view was
        // created.
        binding.secondaryButton.setOnClickListener { onAlreadyHaveAccountClicked(isGuestUserLogin) }
        binding.primaryButton.setOnClickListener { onJoinNowClicked(isGuestUserLogin) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen logs the page view again.
        viewModel.trackPageView("/loginvalueprop")
    }

    /**
     * The two click handlers differ only in the event name and the isSignup value. The bundle keys
     * are plain strings rather than generated args, so a rename on either side is not checked at
     * compile time.
     */
    private fun onJoinNowClicked(isGuestUserLogin: Boolean) {
        viewModel.trackEvent("join now")
        findNavController().navigateSafely(
            R.id.action_loginValuePropFragment_to_loginFragment,
            bundleOf(
                "isSignup" to true,
                "isGuestUserLogin" to isGuestUserLogin
            )
        )
    }

    private fun onAlreadyHaveAccountClicked(isGuestUserLogin: Boolean) {
        viewModel.trackEvent("already have an account")
        findNavController().navigateSafely(
            R.id.action_loginValuePropFragment_to_loginFragment,
            bundleOf(
                "isSignup" to false,
                "isGuestUserLogin" to isGuestUserLogin
            )
        )
    }
}
