/*
 * Shows one merchant's store page. It reads the store uuid and starting tab from its arguments,
 * hands the uuid to StoreViewModel, and renders each StoreUiModel that comes back as loading
 * skeletons, an error or offline view, or a header with one tab and one ViewPager2 page per
 * filtered content list. Favorite taps and sitewide cashback offers go through the view model,
 * which can emit login requests. Those requests launch OnboardingActivity with a request code, and
 * onActivityResult resumes the matching action after a successful login. AppBarLayout scroll
 * offsets drive the title and header transparency, and a connectivity observer reloads the store
 * when the network returns after an offline failure.
 */
package com.fenrevio.store.ui

import app.ui.dialogs.BaseDialog
import alerts.WhatsNewDialog
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.AppStrings
import app.autoClearedValue
import app.di.clients.ApptentiveTracker
import app.offer.DiscountText
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.core.views.snackbar.SnackbarType
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import com.fenrevio.store.data.StorePrefs
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import app.storepage.ui.StoreBinding
import app.core2.ViewModelFactory
import dialogs.GenericErrorDialog
import dialogs.OfflineErrorDialog
import app.lifecycle2.OnceValue
import views.fadeIn
import views.hide
import views.invisible
import views.show
import kotlinx.coroutines.launch
import navigation.NavigationListener
import onboarding.OnboardingOptions
import onboarding.OnboardingScreen
import onboarding.withSkipEmailVerification
import app.snackbar.SnackbarFactory
import store.StoreDimens
import store.StoreRaw
import store.StoreStrings
import store.ViewIds
import app.geo.resetStatusBarColor
import app.geo.setInsetsListenerExcept
import app.geo.setLightStatusBar
import app.bannerads.StoreViewModel

class StoreFragment : Fragment(), BaseDialog.DialogListener {

    /**
     * Filled by inject(this) in onAttach, as are the other lateinit dependencies below. The
     * viewModels delegate reads this factory lazily, so viewModel must not be touched before
     * attach.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var connectivityMonitor: ConnectivityMonitor

    lateinit var storePrefs: StorePrefs

    lateinit var remoteConfig: FirebaseRemoteConfig

    lateinit var apptentiveTracker: ApptentiveTracker

    /**
     * Set in onActivityCreated when the host activity implements NavigationListener, otherwise
     * null.
     */
    private var hostListener: NavigationListener? = null

    /**
     * Store identifier from the arguments, or an empty string when the key is absent. It is sent
     * to the view model on view creation, on retries and on reconnect, and passed to each page
     * fragment.
     */
    private lateinit var uuid: String

    /**
     * Index of the tab to show. It starts from the ARG_KEY_TAB argument (0 if absent), is applied
     * in populateTabs and is overwritten on every tab selection.
     */
    private var selectedTab: Int = 0

    /**
     * Set true in onResume and false in onPause. The tab listener also sets it and checks it
     * before calling selectFilter.
     */
    private var isResumed = false

    /**
     * True from onViewCreated until a loaded model has been rendered. While it is true, tab
     * selections raised by populateTabs skip analytics and navigation calls.
     */
    private var isLoadPending = true

    /**
     * Last favorite state received from the view model. toggleFavorite requests the opposite of
     * this value.
     */
    private var isFavorited = false

    /**
     * Created in onViewCreated and registered with the monitor only when a load fails while
     * offline. It unregisters itself once a connected status arrives.
     */
    private lateinit var connectivityObserver: Observer<ConnectivityStatus>

    private var binding: StoreBinding by autoClearedValue()

    private val viewModel: StoreViewModel by viewModels { viewModelFactory }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hostListener = activity as? NavigationListener
    }

    /**
     * Handles results of the two login flows started below. Any result other than RESULT_OK, such
     * as a cancelled login, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // After a cashback login, the pages that already exist received a null offer in
            // createFragment because the user was logged out. The offer is therefore pushed into
            // them, their adapters are rebuilt and the stacking header is shown.
            REQUEST_CODE_ONBOARDING_CASHBACK -> {
                // Check if post-login content needs to be updated (e.g., SitewideCBO)
                if (viewModel.shouldShowSitewideCbo()) {
                    // Get current SitewideCBO model
                    val storeUiModel = viewModel.storeModelLive.value
                    val sitewideCboModel = storeUiModel?.sitewideCboOfferPreview

                    // Update child fragments in the ViewPager
                    if (sitewideCboModel?.sitewideCbo != null) {
                        // The pager's pages live in childFragmentManager because OfferPagerAdapter
                        // is built with this fragment as its host.
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is StoreOfferListFragment) {
                                fragment.sitewideCbo = sitewideCboModel
                                fragment.setupAdapter()
                            }
                        }
                    }

                    // Update header
                    showStackingHeader(sitewideCboModel)
                }
                return
            }

            // Replays the favorite toggle that the user attempted before being asked to log in.
            REQUEST_CODE_ONBOARDING_FAVORITE -> {
                toggleFavorite()
                return
            }

        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
        // code or the viewModels factory needs them.
        inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the page-load trace. renderStoreModel stops it on the error state and on the
        // loaded state, but not on the loading state.
        AnalyticsTracker.startTrace(PERF_STORE_PAGE_LOAD)
        with(requireArguments()) {
            uuid = getString(ARG_KEY_UUID, "")
            selectedTab = getInt(ARG_KEY_TAB, DEFAULT_VALUE_TAB)
        }
        // Observed with the fragment, not its view, as owner, so login requests are handled even
        // when no view exists. Only LOGIN_FOR_CASHBACK and FAVORITE_MERCHANT launch a login.
        viewModel.loginEvents.observe(this) { event ->
            event.consume { loginRequest ->
                when (loginRequest.loginAction) {
                    StoreViewModel.LoginAction.LOGIN_FOR_CASHBACK -> startLoginForCashback(loginRequest)
                    StoreViewModel.LoginAction.FAVORITE_MERCHANT -> startLoginForFavorite(loginRequest)
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StoreBinding.inflate(inflater, container, false)
        // Lets data-binding expressions such as viewState follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        apptentiveTracker.engage("view_store", activity = requireActivity())
        // Reports a page view with the current tab on every resume, including returns from the
        // login screen.
        viewModel.onStorePageViewed(selectedTab)
        isResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-arms the pending flag so that tab events raised while the view is rebuilt are not
        // reported as user taps.
        isLoadPending = true
        applyWindowInsets()
        setupToolbar()
        bindErrorRetry()
        bindClickListeners()

        // Every emission re-renders the page. savedInstanceState is captured so that restored
        // pages can be given their filter content.
        viewModel.storeModelLive.observe(viewLifecycleOwner) { uiModel ->
            renderStoreModel(savedInstanceState, uiModel)
        }

        connectivityObserver = ConnectivityObserver()
        connectivityMonitor.removeConnectivityObserver(connectivityObserver)

        // Starts the store load. Results arrive through the storeModelLive observer above.
        viewModel.updateStoreUuid(uuid)

        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
                updateHeaderAlpha(appBarLayout, verticalOffset)
            }
        )

        // Favorite state changes are delivered to observeFavoritesUiModel for the lifetime of this
        // view.
        viewModel.getFavoritesStateLive().observe(viewLifecycleOwner, ::observeFavoritesUiModel)
    }

    /**
     * Picks one of three states in order: error beats loading, and content is rendered only when
     * neither flag is set. For example, a model with error=true and loading=true shows the error
     * or offline view.
     */
    private fun renderStoreModel(savedInstanceState: Bundle?, uiModel: StoreViewModel.StoreUiModel) {
        when {
            uiModel.error -> {
                // When offline, the offline view is shown and connectivityObserver is registered
                // so a reconnect triggers a reload. When online, only the retry view is shown.
                if (!connectivityMonitor.isConnected) {
                    showOfflineState()
                    connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
                } else {
                    showErrorState()
                }
                AnalyticsTracker.stopTrace(PERF_STORE_PAGE_LOAD)
            }
            uiModel.loading -> {
                showLoadingSkeletons()
            }
            else -> {
                // Waits for the next layout pass of the root, then removes itself so it runs once,
                // and marks every created offer page visible.
                binding.storeRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        v.removeOnLayoutChangeListener(this)
                        (binding.storeOfferPager.adapter as? OfferPagerAdapter)?.also { adapter ->
                            for (i in 0 until adapter.getFragmentsArray().size()) {
                                val fragment = adapter.getFragmentsArray().valueAt(i)
                                if (fragment is StoreOfferListFragment) {
                                    fragment.setVisible(true)
                                }
                            }
                        }
                    }

                })
                // Reveals the store logo once the image request either succeeds or fails.
                binding.image = GlideLogoListener()
                binding.viewState = uiModel

                // After recreation, the restored page fragments already exist in
                // childFragmentManager, so the current filter contents are pushed into them
                // directly.
                if (savedInstanceState != null) {
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is StoreOfferListFragment) {
                            fragment.applyFilterContent(uiModel.filteredContents)
                        }
                    }
                }
                if (viewModel.shouldShowSitewideCbo()) {
                    showStackingHeader(uiModel.sitewideCboOfferPreview)
                    launchWhatsNewDialog()
                }
                // The listener is attached before any tabs are added, so selections made by
                // populateTabs reach it while isLoadPending is still true.
                setupTabListener()
                // Keeps up to two pages on each side of the current one alive.
                binding.storeOfferPager.offscreenPageLimit = MAX_OFFSCREEN_PAGES
                // A fresh adapter is built for every rendered model, so the pages follow this
                // model's filtered contents.
                binding.storeOfferPager.adapter = OfferPagerAdapter(uiModel)
                populateTabs(uiModel.filteredContents)
                showLoadedState()

                viewModel.addRecentlyViewedMerchant(uuid, uiModel)
                // Cleared only after the tabs are populated, so tab selections from now on count
                // as user taps.
                isLoadPending = false
                AnalyticsTracker.stopTrace(PERF_STORE_PAGE_LOAD)
            }
        }
    }

    private fun startLoginForCashback(loginRequest: StoreViewModel.LoginRequest) {
        // Both login helpers launch the same screen with the same options. Only the request code
        // differs, and onActivityResult branches on it.
        OnboardingActivity.launchFromFragment(
            this,
            OnboardingOptions.jwtOnly.withSkipEmailVerification(),
            OnboardingScreen.LOGIN,
            loginRequest.header,
            loginRequest.subHeader,
            REQUEST_CODE_ONBOARDING_CASHBACK
        )
    }

    private fun startLoginForFavorite(loginRequest: StoreViewModel.LoginRequest) {
        OnboardingActivity.launchFromFragment(
            this,
            OnboardingOptions.jwtOnly.withSkipEmailVerification(),
            OnboardingScreen.LOGIN,
            loginRequest.header,
            loginRequest.subHeader,
            REQUEST_CODE_ONBOARDING_FAVORITE
        )
    }

    /**
     * Runs in lifecycleScope. The preference is marked as seen before the dialog is shown, and the
     * dialog's callback requests the cashback login.
     */
    fun launchWhatsNewDialog() {
        lifecycleScope.launch {
            if (!storePrefs.hasSeenWhatsNewDialog.get()!!) {
                storePrefs.hasSeenWhatsNewDialog.set(true)
                WhatsNewDialog(requireActivity(), viewModel.isLoggedIn()) {
                    viewModel.requestCashBackLogin()
                }.show()
            }
        }
    }

    private fun bindErrorRetry() {
        // Shows the skeletons again before reloading the store for the same uuid.
        binding.errorView.retryButton.setOnClickListener {
            showLoadingSkeletons()
            viewModel.setStoreUuid(uuid)
        }
    }

    private fun bindClickListeners() {
        binding.offlineView.retryButton.setOnClickListener {
            // Unregisters the connectivity observer first so that a later reconnect does not start
            // a second load.
            connectivityMonitor.removeConnectivityObserver(connectivityObserver)
            viewModel.setStoreUuid(uuid)
        }

        binding.errorView.retryButton.setOnClickListener {
            viewModel.setStoreUuid(uuid)
        }

        binding.favoriteBtn.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Logs the target state and sets the animation for the current state before asking the
            // view model to flip it. The resulting state comes back through
            // observeFavoritesUiModel.
            viewModel.logFavoriteChange(uuid, !isFavorited)
            setFavoriteAnimation(isFavorited)
            toggleFavorite()
        }

        binding.action.setOnClickListener {
            // Asks the view model for a cashback login; a login request then arrives through
            // loginEvents.
            viewModel.requestCashBackLogin()
        }
    }

    /**
     * Each favorites state is handled once through consume. It records the state, applies the
     * starting animation on the first load, plays the animation or shows a snackbar as flagged,
     * and on error resets the button and offers a retry. For example, a failed toggle with no
     * connection shows the offline dialog, whose retry toggles again.
     */
    private fun observeFavoritesUiModel(onceValue: OnceValue<StoreViewModel.FavoritesUiModel>) {
        showFavoriteButtonLoading()
        onceValue.consume { favUiState ->
            isFavorited = favUiState.isFavorited

            if (favUiState.isInitialLoad) {
                hideFavoriteButton()
                setFavoriteAnimation(favUiState.isFavorited)
            }

            if (favUiState.showAnimation) {
                binding.favoriteBtn.playAnimation()
            }

            if (favUiState.showSnackbar) {
                if (favUiState.isFavorited) {
                    showFavoritedSnackbar()
                } else {
                    showUnfavoritedSnackbar()
                }
            }

            if (favUiState.error) {
                // isFavorited already holds the state reported with the error, so the button
                // returns to that state's animation at frame 0.
                resetFavoriteAnimation()
                if (!connectivityMonitor.isConnected) {
                    showOfflineErrorDialog { toggleFavorite() }
                } else {
                    showGenericErrorDialog { toggleFavorite() }
                }

            } else {
                // Successful favorite changes and initial loads are reported to the engagement
                // tracker.
                apptentiveTracker.engage("tap_favorite", activity = requireActivity())
            }
        }
    }

    private fun setFavoriteAnimation(isFavorited: Boolean) {
        if (isFavorited) {
            // Picks the animation for the given state; playback is started separately with
            // playAnimation.
            binding.favoriteBtn.setAnimation(StoreRaw.ANIMATION_FAVORITE_ON)
        } else {
            binding.favoriteBtn.setAnimation(StoreRaw.ANIMATION_FAVORITE_OFF)
        }
    }

    private fun resetFavoriteAnimation() {
        setFavoriteAnimation(isFavorited)
        // Rewinds the chosen animation to its first frame.
        binding.favoriteBtn.progress = 0f
    }

    private fun toggleFavorite() {
        // Requests the opposite of the last known state; the outcome arrives through the favorites
        // observer.
        viewModel.favoriteMerchant(uuid, !isFavorited)
    }

    private fun showGenericErrorDialog(onRetry: () -> Unit) {
        // Both dialogs are shown through parentFragmentManager under a fixed tag, and each runs
        // onRetry when it is retried.
        GenericErrorDialog(onRetry).show(parentFragmentManager, "generic_error")
    }

    private fun showOfflineErrorDialog(onRetry: () -> Unit) {
        OfflineErrorDialog(onRetry).show(parentFragmentManager, "offline_error")
    }

    private fun setupToolbar() {
        // Does nothing when no activity is attached.
        activity?.also { activity ->
            activity.setLightStatusBar()
            activity.resetStatusBarColor()

            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(binding.toolbar)
                activity.supportActionBar?.also { actionBar ->
                    actionBar.title = ""
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
            }

            binding.toolbar.setNavigationOnClickListener {
                activity.onBackPressed()
            }

            // The title alpha listener needs a measured toolbar, so it is registered now if the
            // toolbar is laid out, otherwise after its next layout pass.
            if (ViewCompat.isLaidOut(binding.toolbar) && !binding.toolbar.isLayoutRequested) {
                registerTitleAlphaListener()
            } else {
                binding.toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        v.removeOnLayoutChangeListener(this)
                        registerTitleAlphaListener()
                    }
                })
            }
        }
    }

    /**
     * Sets up a listener to control the toolbar title's transparency based on AppBarLayout's scrolled offset.
     */
    private fun registerTitleAlphaListener() {
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                updateTitleAlpha(appBarLayout, offset)
            }
        )
    }

    private fun updateTitleAlpha(appBarLayout: AppBarLayout, offset: Int) {
        // Scroll distance over which the title goes from transparent to opaque.
        val fadeDistance = resources.getDimensionPixelSize(StoreDimens.HEADER_START_FADE_RANGE)
        val offsetDistance = -offset

        // The distance is capped at the fade range, so alpha stays within 0 to 1. For example,
        // with a 100px range an offset of -40 gives 40/100 = 0.4, -150 gives 100/100 = 1.0, and 0
        // gives fully transparent.
        val alpha = (offsetDistance.coerceAtMost(fadeDistance)).toFloat() / fadeDistance
        try {
            binding.toolbar.setTitleTextAlpha(alpha)
        } catch (exception: IllegalStateException) {
        }
    }

    private fun updateHeaderAlpha(appBarLayout: AppBarLayout, offset: Int) {
        // AppBarLayout reports negative offsets while it collapses, so negating gives the scrolled
        // distance.
        val offsetDistance = -offset.toFloat()

        try {
            // Fades the header over the scroll range minus its own height. For example, with a
            // range of 300, a header of 100 and an offset of -50, newAlpha is 50/200 = 0.25 and
            // the header alpha is 0.75. It also tells the current page to recompute its visible
            // items.
            val newAlpha = offsetDistance / (appBarLayout.totalScrollRange - binding.header.height)

            binding.header.alpha = 1 - newAlpha
            (binding.storeOfferPager.adapter as? OfferPagerAdapter)
                ?.getFragmentAt(binding.storeOfferPager.currentItem)
                .let { it as? StoreOfferListFragment }
                ?.updateVisibleItems()
        } catch (exception: IllegalStateException) {
        }
    }

    private fun populateTabs(storeContentModels: List<StoreViewModel.FilterContentModel>) {
        // The pager is moved first so that the tab matching selectedTab is the one added as
        // selected.
        binding.storeOfferPager.setCurrentItem(selectedTab)

        storeContentModels.forEachIndexed { index, filterContent ->
            // create new tab view, selected when it matches the current page
            val tab = binding.filters
                .newTab()
                .setText(filterContent.name)
                .setId(index)

            // add tab
            binding.filters.addTab(tab, index == binding.storeOfferPager.currentItem)
        }
    }

    private fun setupTabListener() {
        // Every selection moves the pager without animation and stores the index. Only once
        // loading is finished does it report the tap and navigate, and it selects the filter only
        // when isResumed is set.
        binding.filters.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.storeOfferPager.setCurrentItem(tab.position, false)
                selectedTab = tab.position

                // only notify of filter tapped if there was a user action based on isLoadPending
                if (isLoadPending) return
                viewModel.onFilterTapped(selectedTab)

                viewModel.navigateToStore()

                if (isResumed) {
                    viewModel.selectFilter(selectedTab)
                }
                isResumed = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun showLoadingSkeletons() {
        // Shows the three shimmer placeholders and hides the real controls, the offline view and
        // the error view, while keeping the pager visible.
        binding.offersLoadingSkeleton.show()
        binding.headerLoadingSkeleton.root.show()
        binding.filtersLoadingSkeleton.root.show()
        binding.offersLoadingSkeleton.findViewById<ShimmerFrameLayout>(ViewIds.SHIMMER).startShimmer()
        (binding.headerLoadingSkeleton.root as ShimmerFrameLayout).startShimmer()
        binding.filtersLoadingSkeleton.root.startShimmer()
        binding.faveBtnFrame.hide()
        binding.filters.hide()
        binding.offlineView.root.hide()
        binding.errorView.root.hide()
        binding.storeOfferPager.show()
    }

    private fun hideLoadingSkeletons() {
        // Stops the shimmers and hides the skeleton containers and their inner skeleton views.
        binding.filtersLoadingSkeleton.root.hide()
        binding.filtersLoadingSkeleton.root.stopShimmer()
        binding.offersLoadingSkeleton.hide()
        binding.offersLoadingSkeleton.findViewById<ShimmerFrameLayout>(ViewIds.SHIMMER).stopShimmer()
        hideHeaderAndFiltersSkeletons()
    }

    private fun showLoadedState() {
        // The logo stays invisible here until GlideLogoListener calls showStoreLogo when the image
        // request completes.
        hideLoadingSkeletons()
        binding.storeTitleSection.fadeIn()
        binding.faveBtnFrame.show()
        binding.filters.show()
        binding.storeOfferPager.show()
        binding.storeLogoImage.invisible()
        binding.offlineView.root.hide()
        binding.errorView.root.hide()
    }

    private fun showErrorState() {
        // The error and offline states differ only in which of the two views is shown, and both
        // hide the pager.
        hideLoadingSkeletons()
        showStoreLogo()
        binding.errorView.root.show()
        binding.offlineView.root.hide()
        binding.storeOfferPager.hide()
    }

    private fun showOfflineState() {
        hideLoadingSkeletons()
        showStoreLogo()
        binding.offlineView.root.show()
        binding.errorView.root.hide()
        binding.storeOfferPager.hide()
    }

    private fun showStoreLogo() {
        (binding.headerLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
        binding.headerLoadingSkeleton.root.hide()
        binding.storeLogoImage.show()
    }

    private fun hideHeaderAndFiltersSkeletons() {
        binding.headerLoadingSkeleton.headerSkeleton.hide()
        binding.filtersLoadingSkeleton.filtersSkeleton.hide()
    }

    private fun showStackingHeader(sitewideCboOfferPreview: SitewideCboOfferPreview?) {
        // Only the first discount of the offer is formatted. A null result returns early and
        // leaves the header card as it was.
        val cboValue = DiscountText.formatDiscount(
            sitewideCboOfferPreview?.sitewideCbo?.discounts?.firstOrNull(),
            getString(AppStrings.DOLLAR),
            getString(AppStrings.PERCENT)
        ) ?: return

        binding.cboStackingHeaderCard.show()

        // Logged-in users see the activated text, and other users see a button that starts the
        // login.
        if (viewModel.isLoggedIn()) {
            showCashbackStackingText(cboValue)
        } else {
            showCashbackStackingButton(cboValue)
        }
    }

    private fun showCashbackStackingText(cboValue: String) {
        binding.cashbackStackingText.apply {
            // Fills the activated title with the formatted discount and hides the action button.
            text = String.format(
                getString(StoreStrings.CBO_ACTIVATED_TITLE),
                cboValue
            )

            show()
        }

        binding.action.hide()
    }

    private fun showCashbackStackingButton(cboValue: String) {
        binding.action.apply {
            // The button's click handler from bindClickListeners requests the cashback login.
            text = String.format(
                getString(StoreStrings.CBO_APPLY_BUTTON_TEXT),
                cboValue
            )

            show()
        }
    }


    private fun showFavoriteButtonLoading() {
        binding.favoriteBtn.show()
    }

    private fun hideFavoriteButton() {
        binding.favoriteBtn.fadeIn()
    }

    private fun showFavoritedSnackbar() {
        SnackbarFactory.make(
            requireContext(), binding.root,
            getString(StoreStrings.MESSAGE_FAVORITE_ADD), 0, SnackbarType.FAVORITE_SUCCESS
        ).show()
    }

    private fun showUnfavoritedSnackbar() {
        SnackbarFactory.make(
            requireContext(),
            binding.root,
            getString(StoreStrings.MESSAGE_FAVORITE_REMOVE),
            0,
            SnackbarType.SUCCESS
        ).show()
    }

    /**
     * The top system inset is added to the content and toolbar padding and to the toolbar height,
     * so the content starts below the status bar.
     */
    private fun applyWindowInsets() {
        (binding.root as CoordinatorLayout).setInsetsListenerExcept(binding.toolbar) {
            binding.contentContainer.updatePadding(top = binding.contentContainer.paddingTop + it.systemWindowInsetTop)
            binding.toolbar.updatePadding(top = binding.toolbar.paddingTop + it.systemWindowInsetTop)
            binding.toolbar.updateLayoutParams {
                height += it.systemWindowInsetTop
            }
        }
    }

    /**
     * Both callbacks return false, which lets Glide go on to deliver the result to its target as
     * usual. A failure reveals the logo view just as a success does.
     */
    private inner class GlideLogoListener : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            try {
                showStoreLogo()
            } catch (exception: IllegalStateException) {
            }
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            try {
                showStoreLogo()
            } catch (exception: IllegalStateException) {
            }
            return false
        }

    }

    /**
     * Fires only on a connected status, then unregisters itself and reloads the store, so it
     * reloads once per registration.
     */
    private inner class ConnectivityObserver : Observer<ConnectivityStatus> {

        override fun onChanged(status: ConnectivityStatus?) {
            if (status?.isConnected == true) {
                connectivityMonitor.removeConnectivityObserver(this)
                viewModel.setStoreUuid(uuid)
            }
        }

    }

    /**
     * Creates one StoreOfferListFragment per filtered content and keeps its own
     * position-to-fragment map for lookups by page.
     */
    private inner class OfferPagerAdapter(private val storeUiModel: StoreViewModel.StoreUiModel)
        : FragmentStateAdapter(this@StoreFragment) {

        private val fragments = SparseArray<Fragment>()

        override fun getItemCount(): Int {
            return storeUiModel.filteredContents.count()
        }

        fun getFragmentAt(pagePosition: Int): Fragment? {
            // Returns null for positions whose page has not been created yet.
            return fragments[pagePosition]
        }

        fun getFragmentsArray(): SparseArray<Fragment> {
            // Returns a clone, so callers iterate a snapshot while pages are still being created.
            return fragments.clone()
        }

        /**
         * The page receives the uuid and its position as arguments and gets its content and empty
         * message from the model. The sitewide offer is passed only if it is enabled and the user
         * is logged in; otherwise onActivityResult fills it in after a login.
         */
        override fun createFragment(position: Int): Fragment {
            return StoreOfferListFragment().also { fragment ->
                val args = Bundle()
                args.putInt(ARG_KEY_FILTER_POSITION, position)
                args.putString(ARG_KEY_STORE_UUID, uuid)
                fragment.arguments = args
                fragment.filterContent = storeUiModel.filteredContents[position].content
                fragment.emptyMessage = storeUiModel.filteredContents[position].emptyName

                fragment.sitewideCbo = (
                    if (viewModel.shouldShowSitewideCbo() && viewModel.isLoggedIn()) {
                        storeUiModel.sitewideCboOfferPreview
                    } else {
                        null
                    }
                )

                // Records the page so getFragmentAt and getFragmentsArray can find it.
                fragments.put(position, fragment)
            }
        }

    }

    companion object {
        private const val MAX_OFFSCREEN_PAGES = 2

        // onboarding request codes
        private const val REQUEST_CODE_ONBOARDING_CASHBACK = 5

        /**
         * Distinct from the cashback code so that onActivityResult can tell the two login flows
         * apart.
         */
        private const val REQUEST_CODE_ONBOARDING_FAVORITE = 7

        private const val ARG_KEY_UUID = "uuid"

        private const val ARG_KEY_TAB = "tab"

        private const val DEFAULT_VALUE_TAB = 0

        /**
         * Argument keys read by each StoreOfferListFragment page.
         */
        private const val ARG_KEY_FILTER_POSITION = "FILTER_POSITION"

        private const val ARG_KEY_STORE_UUID = "STORE_UUID"

        /**
         * Trace name that is started in onCreate and stopped when loading ends.
         */
        private const val PERF_STORE_PAGE_LOAD = "store_page_load"
    }

}
