/*
 * Shows an onboarding screen that asks the user to allow location access, with three buttons that
 * each log an event and then call postDestination on the view model shared with the activity.
 * Dependencies are injected in onAttach, the binding is inflated in onCreateView, and the click
 * listeners are wired once the activity exists. The action bar is hidden while the screen is
 * resumed and restored on stop.
 */
package com.fenrevio.authentication.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenrevio.authentication.data.OnboardingPrefs
import com.fenrevio.authentication.databinding.FragmentLocationValuePropBinding
import app.navigation.inject
import javax.inject.Inject
import app.location.LocationPermissions
import app.factory.OnboardingViewModel
import app.di.clients.ApptentiveTracker
import app.autoClearedValue
import app.core2.ViewModelFactory

class LocationValuePropFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationAccess: LocationPermissions

    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker

    @Inject
    lateinit var onboardingPrefs: OnboardingPrefs

    // Shared with the hosting activity
    private val viewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

    private var binding: FragmentLocationValuePropBinding by autoClearedValue()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before
        // activityViewModels first needs it.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLocationValuePropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.primaryButton.setOnClickListener(this::onLocationClicked)
        binding.secondaryButton.setOnClickListener(this::onNoThanksClicked)
        binding.tertiaryButton.setOnClickListener(this::onSkipClicked)
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
        viewModel.trackPageView("/locationvalueprop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning to this screen sets the flag to true
        // again.
        onboardingPrefs.onboardingLocationPromptShown.set(true)
    }

    override fun onStop() {
        (activity as AppCompatActivity).supportActionBar?.show()
        super.onStop()
    }

    private fun onLocationClicked(view: View) {
        viewModel.trackEvent("enable location")
        // Both callbacks continue onboarding, so the flow moves on whatever the user answers, and
        // the status code is ignored.
        locationAccess.requestPermissions(requireActivity(), object : LocationPermissions.PermissionCallback {
            override fun onGranted(status: Int) {
                trackLocationChoice(true)
                viewModel.postDestination()
            }

            override fun onDenied(status: Int) {
                trackLocationChoice(false)
                viewModel.postDestination()
            }
        })
    }

    private fun onNoThanksClicked(view: View) {
        // Unlike skip, "no thanks" also sends a declined choice to the tracker.
        trackLocationChoice(false)
        viewModel.trackEvent("no thanks")
        viewModel.postDestination()
    }

    private fun onSkipClicked(view: View) {
        viewModel.trackEvent("skip")
        viewModel.postDestination()
    }

    private fun trackLocationChoice(enable: Boolean) {
        // If the fragment is detached when a callback arrives, no tracker event is sent, but
        // postDestination still runs.
        activity?.let { activity ->
            val eventName = when (enable) {
                true -> "onboarding_location_accepted"
                else -> "onboarding_location_declined"
            }

            apptentiveTracker.engage(eventName, activity = activity)
        }
    }
}
