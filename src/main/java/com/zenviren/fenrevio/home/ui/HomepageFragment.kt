/*
 * Drives the home screen: it inflates the binding, wires the view models and observers, and
 * switches the page between a shimmering skeleton, an error view, an offline view and the content,
 * based on the homepage view model's load status. Recommender lists are observed only after a
 * query context arrives. Each list emission builds a new adapter, restores the saved scroll state
 * and attaches the impression tracker, which the inner listeners feed with visible-rect changes
 * and enter/exit events. A rewards pill in the greeting follows the activity-scoped rewards model
 * and sends taps to rewards, account or onboarding. Onboarding results return through request
 * codes.
 */
package com.zenviren.fenrevio.home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import account2.AccountViewModel
import app.di.clients.ApptentiveTracker
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.account.auth.AuthGate
import app.storage.UrlLauncher
import app.search.categories.CategoriesViewModel
import app.search.categories.CategoryLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.eltetra.model.CategoryPreview
import com.fenrevio.eltetra.model.RecommenderList
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.R
import app.databinding.HomepageBinding
import app.lifecycle2.StoreOwnerViewModelFactory
import app.lifecycle2.OnceValue
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import app.core.CoroutineDispatchers
import dialogs.RewardsDialog
import views.hide
import views.invisible
import views.show
import home.HomepageViewModel
import app.location.LocationRepository
import app.braze.InAppMessageListener
import navigation.NavigationListener
import app.offers.RecommenderAdapter
import onboarding.OnboardingOptions
import onboarding.OnboardingScreen
import session.HomepageSessionLoader
import com.zenviren.fenrevio.preferences.HomePrefs
import app.recommender.viewmodel.ViewModelFactory as RecommenderViewModelFactory
import app.di.factories.RewardsBalanceViewModel.RewardAmountsPromptModel
import app.di.factories.RewardsBalanceViewModel
import app.callbacks.AuthController
import app.tracking.ListVisibilityTracker
import app.tracking.VisibilityListener
import app.autoClearedValue
import app.geo.AppBarOffsetListener
import app.databinding2.retryButton
import app.di4.injectHomepageFragment
import app.geo.resetStatusBarColor
import app.geo.setLightStatusBar
import app.core2.ViewModelFactory

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * The injected fields are filled in onAttach, so every later callback can read them.
 */
class HomepageFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var recommenderListViewModelFactory: RecommenderViewModelFactory
    @Inject lateinit var authStatus: AuthGate
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var dispatchers: CoroutineDispatchers
    @Inject lateinit var connectivityMonitor: ConnectivityMonitor
    @Inject lateinit var urlLauncher: UrlLauncher
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var authController: AuthController
    @Inject lateinit var apptentiveTracker: ApptentiveTracker
    @Inject lateinit var homePrefs: HomePrefs

    /**
     * Set only when the attached context implements NavigationListener, so the host activity must
     * implement it before search, category or list navigation can use this lateinit field.
     */
    private lateinit var appRouter: NavigationListener
    /**
     * A nullable router resolved in onActivityCreated. Rewards and account routing go through it
     * with safe calls, so nothing happens when the host is not a NavigationListener.
     */
    private var activityRouter: NavigationListener? = null
    /**
     * Kept as a field so updateGreetingButtons can read the current app bar expansion state.
     */
    private var appBarStateListener: AppBarOffsetListener? = null

    /**
     * The homepage, account and category models are scoped to this fragment. The rewards model
     * below is scoped to the hosting activity, so every fragment of that activity receives the
     * same instance.
     */
    private val homepageViewModel: HomepageViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    private val accountViewModel: AccountViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    private val categoryViewModel: CategoriesViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    private val rewardAmountsViewModel: RewardsBalanceViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * One instance is reused each time a failure happens while offline.
     */
    private val connectivityObserver: ConnectivityObserver = ConnectivityObserver()
    private val impressionTracker: ListVisibilityTracker = ListVisibilityTracker()
    /**
     * Valid only from onCreateView until the view is torn down. Callbacks that can fire later wrap
     * their binding access in try/catch.
     */
    private var binding: HomepageBinding by autoClearedValue()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = HomepageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeQueryContext runs last, so by the time recommender lists can bind, the recycler
        // already has its layout manager and scroll listener.
        observeRewardState()
        setupAppBarListener()
        setupObservers()
        setupSearchListener()
        setupRecyclerView()
        setupClickListeners()
        observeQueryContext()
    }

    // region Initialization

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityRouter = activity as? NavigationListener
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that all @Inject fields are ready before any
        // later lifecycle callback reads them.
        injectHomepageFragment()
        super.onAttach(context)

        if (context is NavigationListener) {
            appRouter = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts a performance session. It ends either on a load failure in the status observer or
        // after a list is bound in bindRecommenderList.
        HomepageSessionLoader.start()

        // This is observed with the fragment as owner, not viewLifecycleOwner, because it is
        // registered in onCreate before any view exists. Location updates therefore reach the view
        // model across view recreations.
        locationRepository.getApproximateLocation().observe(this) {
            onLocationChanged(it)
        }

        // These loads run once per fragment creation, not once per view, so a view rebuilt from
        // the back stack reuses their results.
        accountViewModel.refreshSession()
        rewardAmountsViewModel.onRedeemTap()
        categoryViewModel.loadCategories(CategoryLocation.HOME_LANDING)
    }

    override fun onStart() {
        super.onStart()
        // In-app messages are allowed only while the fragment is started. onStop suspends them
        // again.
        InAppMessageListener.resumeInAppMessages()
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-tracks the screen view and re-requests content and the greeting, so
        // returning to the screen refreshes it. updateVisibleItems then reattaches the impression
        // tracker, which onPause reset.
        homepageViewModel.trackHomeScreenView()
        homepageViewModel.onRefreshClicked()
        homepageViewModel.refreshGreeting()
        // Sends the "view_home" event on every resume, with the activity as context.
        apptentiveTracker.engage("view_home", context = requireActivity())
        updateVisibleItems()
    }

    override fun onPause() {
        super.onPause()
        // Because impressions are reset here, items still on screen after the next resume are
        // reported as entered again.
        impressionTracker.resetViews()
    }

    override fun onStop() {
        super.onStop()
        // The layout state is saved here so that bindRecommenderList can restore it through
        // tracker.layoutState when the list is bound again.
        saveRecyclerState()
        InAppMessageListener.suspendInAppMessages()
    }

    /**
     * Scrolls to the top and expands the toolbar.
     */
    fun scrollToTopAndExpandPublic() {
        // Unlike scrollToTop, this only moves the list and the app bar and leaves the tracker
        // untouched.
        binding.recommenderListRecycler.scrollToPosition(0)
        binding.appBar.setExpanded(true)
    }

    // endregion

    // region View Setup
    private fun setupSearchListener() {
        // Opens search through appRouter, then records the click.
        binding.search.searchField.setOnClickListener {
            appRouter.openSearch()
            homepageViewModel.onSearchClicked()
        }
    }

    private fun setupRecyclerView() {
        binding.recommenderListRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // With a view cache size of 0, rows that scroll off are not kept in the view cache and
            // are bound again when they return.
            setHasFixedSize(true)
            setItemViewCacheSize(0)
            addOnScrollListener(NavigationHideScrollListener())
        }
    }

    private fun setupClickListeners() {
        // Both retry buttons route through refreshHomepage, the same path the connectivity
        // observer uses.
        binding.errorView.retryButton.setOnClickListener {
            refreshHomepage()
        }

        binding.offlineView.retryButton.setOnClickListener {
            refreshHomepage()
        }

        // Observe load state changes to toggle loading vs content. We also handle connectivity
        // changes here for similar reasons.
        homepageViewModel.status.observe(viewLifecycleOwner) {
            // LOADING shows the skeleton. FAILURE chooses the error or offline view from the
            // current connectivity. Any other status shows content, unless the skeleton is still
            // visible. In that case only the list is made invisible, and the adapter's
            // onBindListener later calls showContent. For example, if a success arrives while the
            // skeleton is showing, the list stays invisible until its first bind swaps the
            // skeleton for content.
            when (it) {
                AsyncStatus.LOADING -> showLoadingContent()
                AsyncStatus.FAILURE -> {
                    if (connectivityMonitor.isConnected()) {
                        showErrorContent()
                    } else {
                        // While offline, connectivity is observed for the view's lifetime, and
                        // ConnectivityObserver refreshes once a connected status arrives.
                        connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
                        showOfflineContent()
                    }
                    // A failed load closes the performance session as failed and reports it.
                    HomepageSessionLoader.markFailed()
                    HomepageSessionLoader.stop()
                    HomepageSessionLoader.report()
                }
                else -> {
                    if (binding.homepageLoadingSkeleton.isVisible) {
                        binding.recommenderListRecycler.invisible()
                    } else {
                        showContent()
                    }
                }
            }
        }
    }

    private fun setupAppBarListener() {
        // Reset status bar colors
        (this.activity)?.let {
            // The status bar is reset on each view creation.
            it.setLightStatusBar()
            it.resetStatusBarColor()
        }

        // The listener starts in the EXPANDED state, so the greeting buttons treat the bar as
        // expanded until the first collapse.
        appBarStateListener = AppBarStateListener()
        binding.appBar.addOnOffsetChangedListener(appBarStateListener)
    }

    private fun setupObservers() {
        rewardAmountsViewModel.uiModel.observe(viewLifecycleOwner) {
            // Branch order decides the pill. A guest always gets the sign-in button, even with
            // error flags set, and error or unverified win over loading. For example, a signed-in
            // user with loading=true and no error sees the loading pill. Otherwise approvedRewards
            // is shown as text.
            when {
                it.isGuestUser -> updateGreetingButtons()
                it.error || it.unverified -> showErrorIconButton()
                it.loading -> showLoadingButton()
                else -> showTextRewardButton(it.approvedRewards)
            }
        }

        // A null prompt shows nothing. Otherwise the dialog is built inside the value's consume
        // block.
        rewardAmountsViewModel.prompt.observe(viewLifecycleOwner) {
            showRewardsDialog(it)
        }

        // The title is read once per view creation from the current session, not observed. A null
        // or empty first name gives the default title; otherwise the name is formatted into
        // user_greeting_title.
        val authUser = authController.getUserSession()
        val userName = authUser?.getFirstName()
        val greeting = when {
            userName.isNullOrEmpty() -> getString(R.string.user_greeting_title_default)
            else -> getString(R.string.user_greeting_title).format(userName)
        }
        binding.homepageGreeting.homepageGreetingTitle.text = greeting

        homepageViewModel.greetingSubtitle.observe(viewLifecycleOwner) {
            // A null subtitle falls back to the default subtitle string.
            binding.homepageGreeting.homepageGreetingSubtitle.text = it ?: getString(R.string.user_greeting_subtitle)
        }
        // Initialize the category chip group.
        observeCategories(binding.categoriesChipGroup)
    }
    // endregion

    // region Homepage Data
    /**
     * Update the items in the offer list to their current visibility status.
     */
    private fun updateVisibleItems() {
        // Before the first list is bound there is no adapter to track. bindRecommenderList calls
        // this again right after setting the adapter.
        if (binding.recommenderListRecycler.adapter == null) {
            return
        }
        // doOnLayout waits for a completed layout, so the visible rect given to the tracker
        // reflects real bounds and not an unmeasured view.
        binding.recommenderListRecycler.doOnLayout { view ->
            impressionTracker.attachTo(
                view as RecyclerView,
                Rect().also { view.getLocalVisibleRect(it) },
                ImpressionItemListener()
            )
        }
    }

    private fun showContent() {
        // Each of the four show methods sets every region explicitly, so the visible regions
        // depend only on which method ran last, never on the state before.
        hideLoadingSkeleton()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
        binding.recommenderListRecycler.show()
        binding.homepageGreeting.root.show()
        binding.homepageSearchbarLayout.show()
        binding.categoriesChipGroup.show()
    }

    private fun showLoadingContent() {
        showLoadingSkeleton()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
        binding.recommenderListRecycler.hide()
        binding.homepageGreeting.root.hide()
        binding.homepageSearchbarLayout.hide()
        binding.categoriesChipGroup.hide()
    }

    private fun showErrorContent() {
        hideLoadingSkeleton()
        binding.errorView.root.show()
        binding.offlineView.root.hide()
        binding.recommenderListRecycler.hide()
        binding.homepageGreeting.root.hide()
        binding.homepageSearchbarLayout.hide()
        binding.categoriesChipGroup.hide()
    }

    private fun showOfflineContent() {
        hideLoadingSkeleton()
        binding.errorView.root.hide()
        binding.offlineView.root.show()
        binding.recommenderListRecycler.hide()
        binding.homepageGreeting.root.hide()
        binding.homepageSearchbarLayout.hide()
        binding.categoriesChipGroup.hide()
    }

    private fun hideLoadingSkeleton() {
        binding.homepageLoadingSkeleton.hide()
        // Both shimmers stop together with the skeleton, so no animation keeps running on hidden
        // views.
        binding.skeleton.root.stopShimmer()
        binding.header.root.stopShimmer()
    }

    private fun showLoadingSkeleton() {
        binding.homepageLoadingSkeleton.show()
        binding.skeleton.root.startShimmer()
        binding.header.root.startShimmer()
    }

    private fun observeCategories(group: ChipGroup) {
        categoryViewModel.categories.observe(viewLifecycleOwner) {
            populateCategoryChips(group, it)
        }
    }

    /**
     * Show category chips for the [CategoryPreview]s found in the [AsyncResource].
     */
    private fun populateCategoryChips(
        group: ChipGroup,
        result: AsyncResource<List<CategoryPreview>, String>
    ) {
        // A null result adds no chips. Each preview that is present appends one chip to the group.
        val previews = result.result

        // For each preview item, populate a category chip with the name and image.
        previews?.forEachIndexed { index, preview ->
            val chip = layoutInflater
                .inflate(R.layout.homepage_category_chip, group, false) as Chip
            chip.text = preview.name

            chip.setOnClickListener {
                // When destinationFor returns null, only the click is tracked. The click is
                // reported with 0 and the chip's index; for example, the third chip reports index
                // 2.
                categoryViewModel.destinationFor(preview)?.let { catDestination ->
                    appRouter.showDialog(catDestination)
                }
                categoryViewModel.trackCategoryClick(preview, 0, index)
            }

            // The icon loads at its original size. When Glide clears the load, the icon is
            // removed.
            Glide.with(chip.context)
                .load(preview.imageUrl)
                .into(object : CustomTarget<Drawable>(SIZE_ORIGINAL, SIZE_ORIGINAL) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        chip.chipIcon = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        chip.chipIcon = null
                    }
                })

            group.addView(chip)
        }
    }
    // endregion

    // region Rewards
    /**
     * Observe the [AccountViewModel] and relaunch onboarding when the account is gone or a
     * logout is signaled.
     */
    private fun observeRewardState() {
        // Only a null account triggers the expiry path; non-null values are ignored.
        accountViewModel.accountData.observe(viewLifecycleOwner) {
            if (it == null) {
                onSessionExpired()
            }
        }

        // Every navigation event launches onboarding, whatever its value.
        accountViewModel.navigationEvents.observe(viewLifecycleOwner) {
            launchOnboarding()
        }
    }

    /**
     * Handle a missing account: clear the rewards balance, log out and relaunch onboarding.
     * See [launchOnboarding].
     */
    private fun onSessionExpired() {
        // The balance is reset first, then login runs with a weak reference to the activity, and
        // finally onboarding finishes the activity.
        rewardAmountsViewModel.resetBalance()
        accountViewModel.login(WeakReference(requireActivity()))
        launchOnboarding()
    }

    /**
     * Launch the onboarding login screen and finish the hosting activity.
     */
    private fun launchOnboarding() {
        // The onboarding intent carries a HomeActivity intent in EXTRA_INTENT,
        // isGuestUserLogin=false and the LOGIN destination.
        val intent = Intent(context, OnboardingActivity::class.java).apply {
            putExtra(Intent.EXTRA_INTENT, Intent(context, HomeActivity::class.java))
            putExtra("isGuestUserLogin", false)
            putExtra("destination", OnboardingScreen.LOGIN)
        }
        startActivity(intent)

        // The activity is finished right after starting onboarding, so the home screen does not
        // stay behind it.
        activity?.finish()
    }

    private fun showTextRewardButton(text: String?) {
        binding.homepageGreeting.homepageGreetingRewardsBtn.apply {
            icon = null
            this.text = text
            // The text pill clears any icon and uses 16sp text. A tap opens rewards and tracks the
            // click.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            setOnClickListener { onRewardsLoginClicked() }
        }
    }

    private fun onRewardsLoginClicked() {
        activityRouter?.openRewards()
        homepageViewModel.onRewardsPillClicked()
    }

    private fun showErrorIconButton() {
        binding.homepageGreeting.homepageGreetingRewardsBtn.apply {
            // The error state shows only an icon, with the text cleared. A tap opens the account
            // screen.
            setIconResource(R.drawable.ic_error_alert_small)
            text = null
            setOnClickListener { onErrorIconClicked() }
        }
    }

    private fun onErrorIconClicked() {
        activityRouter?.openAccount()
        homepageViewModel.onRewardsPillClicked()
    }

    private fun showLoadingButton() {
        binding.homepageGreeting.homepageGreetingRewardsBtn.apply {
            icon = null
            // The loading pill shows the loading string at 16sp. A tap opens the account screen,
            // the same as the error state.
            text = getString(R.string.rewards_pill_loading)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            setOnClickListener { onLoadingButtonClicked() }
        }
    }

    private fun onLoadingButtonClicked() {
        activityRouter?.openAccount()
        homepageViewModel.onRewardsPillClicked()
    }

    private fun updateGreetingButtons() {
        // The anonymous button is hidden only while the bar is COLLAPSED. It is shown in every
        // other state, including when no listener exists. The regular pill is set invisible.
        when (appBarStateListener?.state) {
            AppBarOffsetListener.ExpansionState.COLLAPSED -> binding.homepageGreeting.homepageGreetingAnonymousRewardsBtn.hide()
            else -> binding.homepageGreeting.homepageGreetingAnonymousRewardsBtn.show()
        }
        binding.homepageGreeting.homepageGreetingRewardsBtn.invisible()

        binding.homepageGreeting.homepageGreetingAnonymousRewardsBtn.setOnClickListener { onSignInClicked() }
    }

    /**
     * Launch the Onboarding Activity with defaults.
     */
    private fun onSignInClicked() {
        // Starts onboarding with jwtOnly options at LOGIN_VALUE_PROP. The result comes back under
        // RC_ONBOARD_FRESH in onActivityResult.
        OnboardingActivity.launchFromFragment(this,
                OnboardingOptions.jwtOnly,
                OnboardingScreen.LOGIN_VALUE_PROP,
                requestCode = RC_ONBOARD_FRESH
        )
        homepageViewModel.onRewardsPillClicked()
    }

    private fun bindRecommenderList(list: List<RecommenderList<*>>) {
        // Each emission creates a new adapter. Child states come from the tracker, or an empty
        // SparseArray when it has none.
        val offerListAdapter = RecommenderAdapter(
            list,
            viewLifecycleOwner,
            StoreOwnerViewModelFactory(homepageViewModel, activity?.application),
            recommenderListViewModelFactory,
            appRouter,
            locationRepository,
            homepageViewModel.tracker.childStates() ?: SparseArray(),
            remoteConfig,
            onBindListener = {
                // The binding fragment may be destroyed before this callback is invoked
                try {
                    // The skeleton is replaced only on the first bind that finds it still visible.
                    // Later binds do nothing here.
                    if (binding.homepageLoadingSkeleton.isVisible) {
                        showContent()
                    }
                } catch (ignored: IllegalStateException) { }
            }
        )

        // Restore the recycler view state once it has been laid out.
        binding.recommenderListRecycler.apply {
            // If the list is already laid out with no pending layout, the saved state is restored
            // at once. Otherwise a one-shot listener restores it on the next layout.
            if (isLaidOut && !isLayoutRequested) {
                homepageViewModel.tracker.layoutState()?.let { parcelable ->
                    binding.recommenderListRecycler.layoutManager?.onRestoreInstanceState(parcelable)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the restore runs only once per
                        // bind.
                        removeOnLayoutChangeListener(this)
                        homepageViewModel.tracker.layoutState()?.let { parcelable ->
                            binding.recommenderListRecycler.layoutManager?.onRestoreInstanceState(parcelable)
                        }
                    }
                })
            }
        }

        // The adapter is set after the restore path is prepared, then impression tracking is
        // reattached for the new adapter.
        binding.recommenderListRecycler.adapter = offerListAdapter
        updateVisibleItems()

        // Clear the ViewModels held by the homepage view model's store.
        homepageViewModel.viewModelStore.clear()

        // Tell the performance monitor we're done with the homepage.
        HomepageSessionLoader.stop()
        // A successful bind ends and reports the performance session, mirroring the failure path
        // in the status observer.
        HomepageSessionLoader.report()
    }

    // endregion

    // region Event Listeners
    /**
     * Handles the effects of an updated [Location].
     */
    private fun onLocationChanged(location: Location) {
        // Location updates go straight to the view model; this observer only forwards them.
        homepageViewModel.onLocationChanged(location)
    }

    // endregion

    // region View Helpers
    /**
     * Refresh the homepage content.
     */
    private fun refreshHomepage() {
        // Retry buttons and restored connectivity both refresh through the view model's
        // onEndReached.
        homepageViewModel.onEndReached()
    }
    // endregion

    // region Recyclerview Utilities
    /**
     * Save the [RecyclerView]'s current layout state.
     */
    private fun saveRecyclerState() {
        // Hands the recycler to the tracker so its state can be restored at the next bind.
        homepageViewModel.tracker.save(binding.recommenderListRecycler)
    }

    /**
     * Scrolls to the top of the list and expands the app bar.
     */
    private fun scrollToTop() {
        // The tracker is cleared before the app bar expands and the list returns to position 0.
        homepageViewModel.tracker.clear()
        binding.appBar.setExpanded(true)
        binding.recommenderListRecycler.scrollToPosition(0)
    }

    // endregion

    /**
     * Refreshes the homepage once connectivity has been restored.
     */
    private inner class ConnectivityObserver : Observer<ConnectivityStatus> {
        override fun onChanged(value: ConnectivityStatus?) {
            // Null and disconnected statuses are ignored. Each connected status refreshes while
            // the observer stays registered.
            if (value?.isConnected == true) {
                refreshHomepage()
            }
        }
    }

    private inner class AppBarStateListener : AppBarOffsetListener(AppBarOffsetListener.ExpansionState.EXPANDED) {
        override fun onExpanded() {
            super.onExpanded()
            // Offset callbacks can arrive after the binding is gone, so failures reading the rect
            // are swallowed.
            try {
                // Update the impression tracker with the list's new visible rectangle.
                val rect = Rect()
                binding.recommenderListRecycler.getLocalVisibleRect(rect)
                // The rect is taken after the offset change, so the tracker judges item visibility
                // against the list's new on-screen area.
                impressionTracker.setParentRect(rect)
            } catch (ignored: IllegalStateException) { }
        }

        override fun onCollapsed() {
            super.onCollapsed()

            try {
                // Update the impression tracker with the list's new visible rectangle.
                val rect = Rect()
                binding.recommenderListRecycler.getLocalVisibleRect(rect)
                impressionTracker.setParentRect(rect)
            } catch (ignored: IllegalStateException) { }
        }
    }

    private inner class ImpressionItemListener : VisibilityListener {
        /**
         * Events are forwarded only when the current adapter is a RecommenderAdapter; otherwise
         * they are dropped.
         */
        override fun onItemEntered(holder: RecyclerView.ViewHolder) {
            (binding.recommenderListRecycler.adapter as? RecommenderAdapter)?.onItemEntered(holder)
        }

        override fun onItemExited(holder: RecyclerView.ViewHolder) {
            (binding.recommenderListRecycler.adapter as? RecommenderAdapter)?.onItemExited(holder)
        }
    }

    private inner class NavigationHideScrollListener : RecyclerView.OnScrollListener() {
        /**
         * While an animation runs, further scroll events are ignored, so a burst of scrolling does
         * not restart it each frame.
         */
        private var animating: Boolean = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Slide the bottom navigation out when scrolling down and back in when scrolling up.
            val container = (activity)?.findViewById<BottomNavigationView>(R.id.navigation) ?: return
            // Returns when the host has no navigation view, while an animation is running, or on
            // purely horizontal scrolls.
            if (animating || dy == 0) {
                return
            }

            // Scrolling up (dy<0) moves the bar back to 0, and scrolling down shifts it by its own
            // height. For example, with a 168px bar and dy=12, translationY becomes 168, which
            // pushes it fully below its resting spot.
            container.animate().setDuration(250L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setAnimating(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setAnimating(false)
                }
            }).setInterpolator(AccelerateDecelerateInterpolator())
                    .translationY(if (dy < 0) 0f else container.height.toFloat())
        }

        fun setAnimating(value: Boolean) {
            this.animating = value
        }
    }

    companion object {
        /**
         * Two request codes tell the onboarding results apart in onActivityResult: fresh sign-in
         * versus the redeem flow.
         */
        private const val RC_ONBOARD_FRESH: Int = 4
        private const val RC_OPEN_WEBCHARGE_URL_FROM_REWARD_AMOUNT: Int = 6
    }

    private fun showRewardsDialog(model: OnceValue<RewardAmountsPromptModel>?) {
        // Confirming tracks the amount, then runs the redeem action. Cancelling only tracks the
        // tap.
        model?.consume { prompt ->
            RewardsDialog(requireActivity())
                .setModel(prompt)
                .setOnConfirm {
                    rewardAmountsViewModel.trackRedeemAmount(prompt)
                    handleRewardsAction()
                }
                .setOnCancel {
                    rewardAmountsViewModel.trackRedeemTap()
                }
                .show()
        }
    }

    private fun handleRewardsAction() {
        // An authorized user gets the redeem URL opened externally. Otherwise the view model
        // supplies the required onboarding step and allowed types, and if no step is returned,
        // nothing happens.
        if (authStatus.isAuthorized()) {
            urlLauncher.launch(
                    requireContext(),
                    Uri.parse(rewardAmountsViewModel.getRedeemUrl()),
                    openExternally = true
            )
        } else {
            val onboardingScreen = rewardAmountsViewModel.getRequiredStep()
            val onboardingOptions = rewardAmountsViewModel.getAllowedTypes()

            if (onboardingScreen != null) {
                OnboardingActivity.launchFromFragment(
                        this,
                        onboardingOptions,
                        onboardingScreen,
                        requestCode = RC_OPEN_WEBCHARGE_URL_FROM_REWARD_AMOUNT
                )
            }
        }
    }

    // region Query Context
    /**
     * Observes the view model for the query context. Queries recommender lists once
     * the context is received.
     */
    private fun observeQueryContext() {
        // Every query context emission subscribes to the recommender lists again.
        homepageViewModel.queryContext.observe(viewLifecycleOwner) {
            observeRecommenders()
        }
    }

    private fun observeRecommenders() {
        // Drop any earlier observers before observing the recommender lists again.
        homepageViewModel.recommenderListUiModel.removeObservers(viewLifecycleOwner)
        // Null models and null lists are ignored. The second component's consume block scrolls to
        // the top before the list is bound.
        homepageViewModel.recommenderListUiModel.observe(viewLifecycleOwner) { model ->
            model?.let {
                val (list, errorOwner) = it
                list?.let { recommender ->
                    errorOwner.consume {
                        scrollToTop()
                    }
                    bindRecommenderList(recommender)
                }
            }
        }
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After a successful fresh onboarding, a signed-in user goes to rewards and anyone else
        // goes to account. A successful redeem-flow result runs handleRewardsAction again, which
        // opens the URL if now authorized or starts onboarding again otherwise.
        if (requestCode == RC_ONBOARD_FRESH && resultCode == Activity.RESULT_OK) {
            if (authStatus.isSignedIn()) {
                activityRouter?.openRewards()
            } else {
                activityRouter?.openAccount()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RC_OPEN_WEBCHARGE_URL_FROM_REWARD_AMOUNT) {
            handleRewardsAction()
        }
    }
}
