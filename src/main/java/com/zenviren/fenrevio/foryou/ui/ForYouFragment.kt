/*
 * Shows a For You page for the offer UUID taken from navigation arguments and switches between a
 * shimmer skeleton, the content list, an error view and an offline view through the onShow*
 * overrides. Loading starts once in onCreate and again on each retry, both through
 * viewModel.loadForYouPage. bindContent sets the page title and wires the notification subheader
 * to the view model. The MotionLayout toolbar-collapse transition is enabled only in the content
 * state, and its progress is saved in onPause and reapplied in onResume. The binding is
 * auto-cleared, so it can only be used while the view exists.
 */
package com.zenviren.fenrevio.foryou.ui

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.autoClearedValue
import app.databinding2.retryButton
import app.home.injection.EvvaRiaFragment
import app.foryou.ForYouFragmentArgs
import app.response2.ForYouPageResponse
import app.response2.PageResponse
import app.di.DaggerAppComponent
import app.di.clients.ApptentiveTracker
import views.hide
import views.fadeIn
import views.show
import push.PushNotifier
import wg.viewmodel.ForYouViewModel
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.R
import app.databinding.ForYouBinding
import javax.inject.Inject

class ForYouFragment : EvvaRiaFragment<ForYouPageResponse, ForYouViewModel>() {

    override val scrollView: NestedScrollView
        get() = binding.scrollView
    override val recyclerView: RecyclerView
        get() = binding.recycler
    override val toolbar: Toolbar
        get() = binding.toolbar
    @Inject
    lateinit var notifications: PushNotifier
    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker
    /**
     * Holds the MotionLayout progress from the last onPause; it starts at 0f, so the first
     * onResume sets progress to 0f.
     */
    private var savedProgress = 0f

    private val args by navArgs<ForYouFragmentArgs>()
    private var binding by autoClearedValue<ForYouBinding>()

    /**
     * The content state enables this transition, the loading and retry states disable it, and the
     * error state leaves it as it was.
     */
    private fun transitionToolbar(enable: Boolean) {
        binding.motionLayout.getTransition(R.id.transition_collapsed_toolbar_w_subheader).setEnable(enable)
    }

    private fun hideLoading() {
        // Showing and hiding the scroll view is paired with starting and stopping both shimmers,
        // here and in showLoading.
        binding.scrollView.hide()
        binding.skeleton.also {
            it.headerShimmer.stopShimmer()
            it.listShimmer.stopShimmer()
        }
    }

    private fun bindSubheader() {
        // Seeds the switch from the current push setting; the LiveData observer below then keeps
        // it in step with the view model.
        binding.subheader.notificationsEnabled = notifications.isPushEnabled()
        binding.subheader.notificationSwitch.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // isChecked is read inside the click handler, so it is the state after the toggle;
            // PushNotifier.refresh then runs with this fragment.
            viewModel.setNotificationsEnabled(binding.subheader.notificationSwitch.isChecked)
            PushNotifier.refresh(this)
        }
        viewModel.getNotificationsEnabledLiveData().observe(viewLifecycleOwner) {
            binding.subheader.notificationSwitch.isChecked = it
        }
    }

    private fun showLoading() {
        binding.scrollView.show()
        binding.skeleton.also {
            it.headerShimmer.startShimmer()
            it.listShimmer.startShimmer()
        }
    }

    private fun bindClickListeners() {
        // Error retry reloads directly, while offline retry first refreshes the connectivity
        // monitor with this fragment's observer and then reloads.
        binding.errorView.retryButton.setOnClickListener { onConnectionRestored() }
        binding.offlineView.retryButton.setOnClickListener {
            connectivityMonitor.refresh(getConnectivityObserver())
            onConnectionRestored()
        }
    }

    private fun setupInsets() {
        binding.motionLayout.let { layout ->
            ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
                layout.applyToolbarInsets(insets)
            }
            // Applies the current insets right away, because insets dispatched before the listener
            // was set would otherwise be missed; rootWindowInsets is null when the view is not
            // attached.
            layout.rootWindowInsets?.let { layout.dispatchApplyWindowInsets(it) }
        }
    }

    override fun initDependencies() {
        // The as cast throws ClassCastException if the host activity is not a HomeActivity.
        val homeComponent = (activity as HomeActivity).appComponent
        DaggerAppComponent.builder().homeComponent(homeComponent).build()
            .inject(this)
    }

    override fun bindContent(response: ForYouPageResponse) {
        bindSubheader()
        (response as? ForYouPageResponse)?.let {
            binding.query = it.title
        }
    }

    override fun onConnectionRestored() {
        viewModel.loadForYouPage(args.offerUuid)
    }

    override fun onShowContent() {
        hideLoading()
        binding.recycler.fadeIn()
        binding.subheader.root.show()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
        transitionToolbar(true)
    }

    override fun onShowError() {
        hideLoading()
        binding.recycler.hide()
        binding.subheader.root.hide()
        binding.errorView.root.show()
        binding.offlineView.root.hide()
    }

    override fun onShowLoading() {
        showLoading()
        binding.recycler.hide()
        binding.subheader.root.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
        transitionToolbar(false)
    }

    override fun onShowRetry() {
        hideLoading()
        binding.recycler.hide()
        binding.subheader.root.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.show()
        transitionToolbar(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so recreating the view alone does not reload the page.
        viewModel.loadForYouPage(args.offerUuid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Read while the binding still exists, before the view can be torn down.
        savedProgress = binding.motionLayout.progress
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshNotificationsEnabled()
        // Restore the transition progress saved in onPause.
        binding.motionLayout.progress = savedProgress
        // The event is tracked on every resume, not once per page load.
        apptentiveTracker.trackEvent("view_foryou", activity = requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupInsets()

        // Each new view gets its own listener on its own MotionLayout and recycler.
        val onTransitionStart = MotionImpressionListener(binding.recycler)
        binding.motionLayout.addTransitionListener(onTransitionStart)
    }

    /**
     * Applies [insets] to the toolbar's top constraint in the collapsed and expanded sets.
     */
    private fun MotionLayout.applyToolbarInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both sets get the same top margin, so an inset of 63 px puts the toolbar 63 px down in
        // both the collapsed and the expanded state; the insets are returned unchanged.
        getConstraintSet(R.id.collapsed)?.setMargin(R.id.toolbar, ConstraintSet.TOP, insets.systemWindowInsetTop)
        getConstraintSet(R.id.expanded).setMargin(R.id.toolbar, ConstraintSet.TOP, insets.systemWindowInsetTop)
        return insets
    }

}
