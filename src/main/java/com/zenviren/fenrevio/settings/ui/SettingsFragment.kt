/*
 * Runs a settings screen for push notifications, per-channel notification switches and location
 * access, backed by NotificationSettingsViewModel. Once the view exists, it styles the status bar,
 * applies window insets, sets up the toolbar, wires the click handlers and observes the view
 * model's LiveData, each of which writes back into the binding. Every onResume re-reads location
 * availability and reloads the channels. The first channel list builds one switch per channel, and
 * later lists only update those switches by position. The click handlers live in the companion
 * object and forward to the view model, the permission requester or the system app-settings page.
 */
package com.zenviren.fenrevio.settings.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zenviren.fenrevio.R
import app.databinding.SettingsBinding
import app.autoClearedValue
import app.geo.clearLightStatusBar
import app.geo.resetStatusBarColor
import app.geo.setInsetsListenerExcept
import app.core2.ViewModelFactory
import injection.FragmentInjector
import app.location.LocationPermissions
import app.notifications.NotificationSettingsViewModel
import push.PushNotifier
import androidx.core.content.res.ResourcesCompat
import system.AppSettingsLauncher
import views.ViewMarginHelper

class SettingsFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var locationAccess: LocationPermissions

    private val viewModel by viewModels<NotificationSettingsViewModel> {
        viewModelFactory
    }

    private var binding: SettingsBinding by autoClearedValue()

    override fun onAttach(context: Context) {
        // Injection comes first so the lazy view model finds its factory when onViewCreated first
        // touches it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the system settings page refreshes both the
        // location switch and the channel list.
        updateSwitchState()
        viewModel.openSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            clearLightStatusBar()
            resetStatusBarColor()
        }
        applyWindowInsets()
        setupToolbar()
        bindClickListeners()

        viewModel.getEnabledEvent().observe(viewLifecycleOwner) { hasAccess ->
            hasAccess.consume {
                PushNotifier.refresh(this)
            }
        }

        // The enabled flag applies to all channel switches at once.
        viewModel.enabled.observe(viewLifecycleOwner) { shouldEnable ->
            setChannelViewsEnabled(shouldEnable)
        }

        viewModel.appNotificationsEnabled.observe(viewLifecycleOwner) { isChecked ->
            binding.pushSwitch.isChecked = isChecked
        }

        viewModel.channels.observe(viewLifecycleOwner, ::onChannelsChanged)
    }

    /**
     * The toolbar is excluded from the listener, and this code sizes it instead. Its top padding
     * grows by the status bar inset, and its height grows by heightInset. For example, with a 24px
     * status bar inset and a 32px cutout safe inset on API 28 or later, the padding gains 24 and
     * the height gains 32. Below API 28 both gain 24. The scroll view's bottom padding also gains
     * the top inset.
     */
    private fun applyWindowInsets() {
        (binding.root as CoordinatorLayout).setInsetsListenerExcept(
            binding.toolbar
        ) { insets ->
            var heightInset = insets.systemWindowInsetTop
            // A display cutout's safe inset takes the place of the status bar inset for the toolbar height
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // With no cutout, displayCutout is null and heightInset keeps the status bar
                // inset.
                insets.displayCutout?.safeInsetTop?.also {
                    heightInset = it
                }
            }
            binding.toolbar.run {
                setPadding(paddingLeft, paddingTop + insets.systemWindowInsetTop, paddingRight, paddingBottom)
                layoutParams = layoutParams.apply {
                    height += heightInset
                }
            }
            binding.scrollView.run {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + insets.systemWindowInsetTop)
            }
        }
    }

    private fun setupToolbar() {
        activity?.run {
            val montserratExtraBold = ResourcesCompat.getFont(this, R.font.montserrat_extrabold)
            val montserratBold = ResourcesCompat.getFont(this, R.font.montserrat_bold)
            binding.collapsingToolbar.run {
                setExpandedTitleTypeface(montserratExtraBold)
                setCollapsedTitleTypeface(montserratBold)
            }
            // The support action bar is set only when the host is an AppCompatActivity, but the
            // navigation click listener below is attached either way.
            if (this is AppCompatActivity) {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_white)
                }
            }
            // The navigation click goes to the activity's onBackPressed.
            binding.toolbar.setNavigationOnClickListener { v -> onToolbarNavigationClick(this, v) }
        }
    }

    private fun bindClickListeners() {
        binding.notificationBtn.root.setOnClickListener { view -> onNotificationButtonClicked(this, view) }
        binding.pushSwitch.setOnClickListener { view -> onAllNotificationsToggled(this, view) }
        binding.notificationsSwitch.setOnClickListener { view -> onLocationToggleClicked(this, view) }
    }

    private fun updateSwitchState() {
        // The switch shows whether location is currently available, not what the user last tapped.
        binding.notificationsSwitch.isChecked = LocationPermissions.isLocationAvailable(requireContext())
        viewModel.loadChannels()
    }

    private fun setChannelViewsEnabled(isEnabled: Boolean) {
        // The `as?` cast skips any child that is not a SwitchMaterial.
        binding.channelViews.children.forEach {
            (it as? SwitchMaterial)?.isEnabled = isEnabled
        }
    }

    /**
     * Switches are built only while the container is empty, which swaps the notification button
     * for the options section. Every delivery then sets the checked states by index. For example,
     * a first list of 3 channels creates 3 switches. A later list of 3 updates switch i from
     * channels[i] and does not re-read the names. An empty first list adds nothing, so the swap
     * runs again on the next delivery.
     */
    private fun onChannelsChanged(channels: List<NotificationSettingsViewModel.ChannelUiModel>) {
        if (binding.channelViews.childCount == 0) {
            ViewMarginHelper.hide(binding.notificationBtn.root)
            ViewMarginHelper.show(binding.notificationAllOptions)
            addChannelSwitches(channels)
        }
        repeat(binding.channelViews.childCount) { idx ->
            (binding.channelViews.getChildAt(idx) as? SwitchMaterial)?.run {
                isChecked = channels[idx].isChecked
            }
        }
    }

    private fun addChannelSwitches(channels: List<NotificationSettingsViewModel.ChannelUiModel>) {
        val context = binding.channelViews.context
        channels.forEach { ui ->
            val rootView = SwitchMaterial(context)
            binding.channelViews.addView(rootView)
            // The cast works only because addView has already given the switch its LinearLayout
            // parent's default params, so addView must come before it.
            rootView.layoutParams = (rootView.layoutParams as LinearLayout.LayoutParams).apply {
                val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.list_item_vertical_margin)
                height = context.resources.getDimensionPixelSize(R.dimen.list_item_height)
                // Only the bottom margin changes, set to the list item vertical margin; the other
                // margins are kept.
                setMargins(leftMargin, topMargin, rightMargin, paddingVertical)
            }
            rootView.text = ui.name
            rootView.setOnClickListener {
                // The switch has already toggled when the click fires, so isChecked is the new
                // requested state for that channel id.
                viewModel.setChannelEnabled(ui.id, rootView.isChecked)
            }
        }
    }

    private companion object {

        private fun onToolbarNavigationClick(activity: FragmentActivity, view: View) = activity.onBackPressed()

        private fun onNotificationButtonClicked(fragment: SettingsFragment, view: View) {
            fragment.viewModel.setNotificationsEnabled()
        }

        private fun onLocationToggleClicked(fragment: SettingsFragment, view: View) {
            // After the tap, a checked switch means the user is turning location on, so permission
            // is requested and the channels reload if it is granted. A denial does nothing here,
            // and onResume re-syncs the switch later. Unchecking instead opens the app's system
            // settings page.
            if (fragment.binding.notificationsSwitch.isChecked) {
                fragment.locationAccess.requestPermissions(fragment.requireActivity(), object : LocationPermissions.PermissionCallback {
                    override fun onGranted(status: Int) {
                        fragment.viewModel.loadChannels()
                    }

                    override fun onDenied(status: Int) = Unit
                })
            } else {
                AppSettingsLauncher.openAppSettings(view.context)
            }
        }

        private fun onAllNotificationsToggled(fragment: SettingsFragment, view: View) {
            // This passes the push switch's state after the tap.
            fragment.viewModel.setNotificationsEnabled(fragment.binding.pushSwitch.isChecked)
        }
    }
}

// The screen's layout names these views after what they hold; its binding names them otherwise.
private val SettingsBinding.channelViews get() = infoLayout
private val SettingsBinding.notificationAllOptions get() = accountLayout
private val SettingsBinding.notificationBtn get() = includedDebugView
