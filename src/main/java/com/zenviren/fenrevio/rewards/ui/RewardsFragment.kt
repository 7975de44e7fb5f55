/*
 * Shows a rewards screen with two parts: a balance header fed by a view model scoped to the
 * activity, and a paged list of cash-back activations fed by a view model scoped to this fragment.
 * Observers set up in onViewCreated send each LiveData value to helpers that switch between the
 * header states and the list states. If a load fails while offline, a connectivity observer is
 * registered; when the connection returns it resets the balance and refreshes the list. Redeem
 * opens the redeem URL when auth access exists; otherwise it launches onboarding and replays the
 * redeem tap on a RESULT_OK.
 */
package com.zenviren.fenrevio.rewards.ui

import rewards.data.RewardActivationsAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.auth.AuthGate
import app.autoClearedValue
import app.storage.UrlLauncher
import com.google.android.material.snackbar.Snackbar
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.core.externalservices.Environment2
import navigation.NavigationListener
import com.fenrevio.eltetra.model.CashBackActivation
import app.home.injection.NavControllerProvider
import com.zenviren.fenrevio.R
import app.databinding.FragmentRewardsBinding
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import destinations.HomeDestination
import utils.bindAppBarListener
import app.geo.relativeRectBetween
import app.geo.setInsetsListenerExcept
import app.geo.setLightStatusBar
import util.setStatusBarColorFromTheme
import app.core2.ViewModelFactory
import injection.inject
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.snackbar.NoInternetSnackbar
import app.asyncresource.AsyncStatus
import ui.toolbar.ToolbarAnimationParams
import ui.toolbar.ToolbarAnimator
import app.di.clients.ApptentiveTracker
import app.di.factories.RewardActivationsViewModel
import app.di.factories.RewardsBalanceViewModel
import views.hide
import views.invisible
import extensions.navigateSafely
import views.show
import com.fenrevio.store.ui.retryButton

class RewardsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var navController: NavController
    private lateinit var appRouter: NavigationListener

    /**
     * Scoped to the activity, so this balance state is shared with other fragments of the same
     * activity. Both view models are created lazily through the injected factory, which onAttach
     * sets before the first access.
     */
    private val rewardAmountsViewModel: RewardsBalanceViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to this fragment, so the activations paging state lasts only as long as the fragment
     * does.
     */
    private val activationsViewModel: RewardActivationsViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Assigned in onCreateView; all other reads happen in callbacks or listeners registered after
     * that point.
     */
    private var binding by autoClearedValue<FragmentRewardsBinding>()

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var environment: Environment2

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject
    lateinit var authStatus: AuthGate

    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker

    /**
     * Created in setupRecyclerView and read only through safe calls. While it is null,
     * `adapter?.itemCount == 0` is false and `!= 0` is true, which affects the branches in
     * handleAsyncStatus.
     */
    private var adapter: RewardActivationsAdapter? = null
    /**
     * Kept so that a later status, a reconnection or a manual retry can dismiss the no-internet
     * snackbar.
     */
    private var snackbar: Snackbar? = null

    /**
     * Only a RESULT_OK for REQUEST_CODE_LOGIN does anything. It clicks redeem again, so the flow
     * re-enters onRedeemClicked, sends the tracking events again and takes the authenticated
     * branch if access was granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE_LOGIN -> binding.redeemRewardsBtn.performClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the container attaches it. Setting lifecycleOwner
        // makes data-binding expressions follow the view lifecycle.
        binding = FragmentRewardsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Runs on every resume, not just the first, so the balance reset and both tracking calls
     * repeat each time the user returns to the screen.
     */
    override fun onResume() {
        super.onResume()
        rewardAmountsViewModel.resetBalance()
        apptentiveTracker.sendEvent(EVENT_VIEW_REWARDS, activity = requireActivity())
        rewardAmountsViewModel.trackRewardsLinkTap()
    }

    /**
     * Setup runs before observation because LiveData may deliver a stored value as soon as observe
     * is called. If setupRecyclerView ran later, collectCashBackActivations would find a null
     * adapter and drop the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets()
        setupToolbar()
        setupRecyclerView()
        setClickListeners()

        // Every observer is bound to viewLifecycleOwner, so it stops with the view and never
        // writes to a binding that has been torn down.
        rewardAmountsViewModel.uiModel.observe(viewLifecycleOwner) {
            handleRewardAmountsState(it)
        }

        activationsViewModel.cashBackActivations.observe(viewLifecycleOwner) {
            collectCashBackActivations(it)
        }

        activationsViewModel.asyncStatus.observe(viewLifecycleOwner) {
            handleAsyncStatus(it)
        }

        activationsViewModel.hasActivations.observe(viewLifecycleOwner) {
            handleHasActivations(it)
        }

        binding.logo.setOnClickListener { openHelpPage(it) }
        binding.redeemRewardsBtn.setOnClickListener { onRedeemClicked(it) }
        binding.emptyView.actionButton.setOnClickListener { openHome(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement NavControllerProvider and NavigationListener, or these
        // casts throw. navController is first read from the adapter click lambda, which can only
        // fire after this point.
        navController = (context as NavControllerProvider).navController
        appRouter = context as NavigationListener
    }

    /**
     * The guest check comes before the loading check, so a guest model with isLoading true still
     * shows the unavailable state. The binding receives the model first so that bound values
     * update in every state.
     */
    private fun handleRewardAmountsState(uiModel: RewardsBalanceViewModel.RewardAmountsUiModel) {
        binding.viewModel = uiModel

        when {
            uiModel.isGuestUser -> showRewardsUnavailable()
            uiModel.isLoading -> showRewardsLoading()
            else -> showRewardsContent()
        }
    }

    /**
     * submitData suspends while it collects the paging data, so it runs in the view lifecycle
     * scope and is cancelled along with the view.
     */
    private fun collectCashBackActivations(cashBackActivations: PagingData<CashBackActivation>) {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter?.submitData(cashBackActivations)
        }
    }

    /**
     * The adapter receives every status first. On LOADING, the skeleton appears only while the
     * list is empty, so a refresh keeps existing rows visible. On FAILURE, a missing network leads
     * to the offline handling and an available network leads to the error view. Any other status
     * dismisses a pending snackbar.
     */
    private fun handleAsyncStatus(asyncStatus: AsyncStatus) {
        adapter?.setAsyncStatus(asyncStatus)

        when (asyncStatus) {
            AsyncStatus.LOADING -> {
                if (adapter?.itemCount == 0) showSkeletonState()
            }
            AsyncStatus.FAILURE -> {
                if (!connectivityMonitor.isNetworkAvailable()) {
                    // For example, with 20 rows loaded, the snackbar appears over the rows that
                    // stay visible; with 0 rows, the no-connectivity view replaces the list area.
                    if (adapter?.itemCount != 0) {
                        snackbar = NoInternetSnackbar.createNoInternetSnackbar(requireActivity(), binding.root)
                        hideLoadingSkeleton()
                        snackbar!!.show()
                    } else {
                        showNoConnectivityState()
                    }
                    // This registration happens on every offline failure. connectivityObserver
                    // removes itself at the first connected status.
                    connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
                } else {
                    showErrorState()
                }
            }
            else -> snackbar?.dismiss()
        }
    }

    /**
     * Both targets hide the loading skeleton, so an activations result always ends the skeleton
     * state.
     */
    private fun handleHasActivations(hasActivations: Boolean) {
        if (hasActivations) showActivationsState()
        else showEmptyState()
    }

    private fun openHome(view: View) {
        appRouter.navigate(HomeDestination.create())
    }

    private fun openHelpPage(view: View) {
        urlLauncher.launch(requireContext(), Uri.parse(HELP_URL))
    }

    /**
     * Tracking runs before the auth check, so a replay from onActivityResult counts as a second
     * tap.
     */
    private fun onRedeemClicked(view: View) {
        rewardAmountsViewModel.onRedeemTap()
        apptentiveTracker.sendEvent(EVENT_REDEEM_REWARDS, activity = requireActivity())
        handleRedeemClick()
    }

    /**
     * With auth access, the redeem URL opens inside the app (openExternally = false). Without it,
     * onboarding starts at the required step and its result comes back to onActivityResult through
     * REQUEST_CODE_LOGIN. If getRequiredStep returns null, the tap is only tracked.
     */
    private fun handleRedeemClick() {
        if (authStatus.hasAuthAccess()) {
            urlLauncher.launch(
                requireContext(),
                Uri.parse(rewardAmountsViewModel.getRedeemUrl()),
                openExternally = false
            )
        } else {
            val screen = rewardAmountsViewModel.getRequiredStep()
            val types = rewardAmountsViewModel.allowedTypes
            screen?.let {
                OnboardingActivity.launchFromFragment(
                    this,
                    types,
                    it,
                    requestCode = REQUEST_CODE_LOGIN
                )
            }
        }
    }

    /**
     * The top system inset is added to the current padding of the header and the toolbar, and the
     * toolbar's height grows by the same amount. For example, a 24px inset on a 56px toolbar gives
     * an 80px height with 24px of extra top padding. The toolbar itself is passed as the exception
     * to setInsetsListenerExcept.
     */
    private fun applyWindowInsets() {
        (binding.root as CoordinatorLayout).setInsetsListenerExcept(binding.toolbar) { systemWindowInsets ->
            binding.headerContainer.apply {
                updatePadding(top = paddingTop + systemWindowInsets.systemWindowInsetTop)
            }

            binding.toolbar.apply {
                updatePadding(top = paddingTop + systemWindowInsets.systemWindowInsetTop)
                updateLayoutParams<ViewGroup.LayoutParams> {
                    height += systemWindowInsets.systemWindowInsetTop
                }
            }

            binding.recView.apply {
                updatePadding(bottom = paddingBottom + systemWindowInsets.systemWindowInsetTop)
            }
        }
    }

    /**
     * The footer shimmer is stopped together with hiding the skeleton; the call is skipped when
     * shimmerLayout is null.
     */
    private fun hideLoadingSkeleton() {
        binding.loadingSkeleton.hide()
        binding.footer.shimmerLayout?.stopShimmer()
    }

    // Reloads the rewards once the connection is back.
    private val connectivityObserver = object : Observer<ConnectivityStatus> {
        // Null and disconnected statuses are ignored. The first connected status unregisters this
        // observer before reloading, so later connectivity changes do not reload again.
        override fun onChanged(status: ConnectivityStatus?) {
            if (status?.isConnected == true) {
                connectivityMonitor.removeConnectivityObserver(this)

                snackbar?.dismiss()
                rewardAmountsViewModel.resetBalance()
                adapter?.refresh()
            }
        }
    }

    private fun setClickListeners() {
        binding.apply {
            errorView.retryButton.setOnClickListener(::onErrorRetryClicked)
            noConnectivityView.retryButton.setOnClickListener(::onNoConnectionRetryClicked)
        }
    }

    /**
     * Refreshes only the list. The balance is left as it is, and no connectivity observer is
     * pending in the online error case.
     */
    private fun onErrorRetryClicked(view: View) {
        adapter?.refresh()
    }

    /**
     * Removes the pending connectivity observer first, so a later reconnection does not trigger a
     * second reset and refresh.
     */
    private fun onNoConnectionRetryClicked(view: View) {
        connectivityMonitor.removeConnectivityObserver(connectivityObserver)

        rewardAmountsViewModel.resetBalance()
        adapter?.refresh()
    }

    /**
     * Setting itemAnimator to null turns off item change animations. A tapped row navigates to the
     * details screen and passes the reward under the key "reward".
     */
    private fun setupRecyclerView() {
        binding.recView.layoutManager = LinearLayoutManager(context)
        binding.recView.itemAnimator = null

        adapter = RewardActivationsAdapter { _, reward ->
            navController.navigateSafely(
                R.id.action_rewards_fragment_to_reward_details_activity,
                bundleOf("reward" to reward)
            )
        }

        binding.recView.adapter = adapter
    }

    /**
     * The status bar style and support action bar are applied only while an activity is attached;
     * the up arrow calls onBackPressed. The color animation needs measured positions, so it runs
     * now if the toolbar is already laid out, and otherwise once after the next layout, after
     * which the listener removes itself.
     */
    private fun setupToolbar() {
        val activity = activity
        if (activity != null) {
            activity.setLightStatusBar()
            activity.setStatusBarColorFromTheme()
            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(binding.toolbar)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)

        val view = binding.toolbar
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            animateToolbarColors()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    animateToolbarColors()
                }
            })
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The animator uses the platform short animation time and ends with a purple title and
     * background and white content. The offset passed to bindAppBarListener is the bottom of the
     * redeem button measured relative to the toolbar within the root CoordinatorLayout, which is
     * why layout must be finished first.
     */
    private fun animateToolbarColors() {
        val bStart = ToolbarAnimationParams(
            titleEndColor = R.color.purple,
            contentEndColor = R.color.white,
            bgEndColor = R.color.purple
        )
        val toolbarAnimator = ToolbarAnimator(
            binding.toolbar,
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
            bStart
        )
        val activity = activity
        if (activity != null) {
            activity.bindAppBarListener(
                binding.appbarLayout,
                binding.toolbar,
                toolbarAnimator,
                (binding.root as CoordinatorLayout).relativeRectBetween(
                    binding.toolbar,
                    binding.redeemRewardsBtn
                ).bottom,
                true
            )
        }
    }

    /**
     * Each list-state helper shows one of the list, empty, error or no-connectivity views and
     * hides the other three, so at most one is visible. The skeleton state hides all four, and
     * every other state hides the skeleton.
     */
    private fun showActivationsState() {
        hideLoadingSkeleton()

        binding.emptyView.root.hide()
        binding.errorView.root.hide()
        binding.noConnectivityView.root.hide()
        binding.recView.show()
    }

    private fun showEmptyState() {
        hideLoadingSkeleton()
        binding.recView.hide()
        binding.errorView.root.hide()
        binding.noConnectivityView.root.hide()
        binding.emptyView.root.show()
    }

    private fun showErrorState() {
        hideLoadingSkeleton()
        binding.recView.hide()
        binding.emptyView.root.hide()
        binding.noConnectivityView.root.hide()
        binding.errorView.root.show()
    }

    /**
     * The header helpers mark the header layout invisible instead of hiding it when no balance is
     * shown. The pending and lifetime amounts stay shown in the unavailable state and are hidden
     * only while loading.
     */
    private fun showRewardsContent() {
        binding.rewardsHeaderLayout.show()
        binding.rewardsLoading.hide()
        binding.rewardsUnavailable.hide()
        binding.pendingRewards.show()
        binding.lifetimeRewards.show()
    }

    private fun showRewardsUnavailable() {
        binding.rewardsHeaderLayout.invisible()
        binding.rewardsLoading.hide()
        binding.rewardsUnavailable.show()
        binding.pendingRewards.show()
        binding.lifetimeRewards.show()
    }

    private fun showRewardsLoading() {
        binding.rewardsHeaderLayout.invisible()
        binding.rewardsLoading.show()
        binding.rewardsUnavailable.hide()
        binding.pendingRewards.hide()
        binding.lifetimeRewards.hide()
    }

    private fun showSkeletonState() {
        showLoadingSkeleton()
        binding.recView.hide()
        binding.emptyView.root.hide()
        binding.errorView.root.hide()
        binding.noConnectivityView.root.hide()
    }

    private fun showLoadingSkeleton() {
        binding.loadingSkeleton.show()
        binding.footer.shimmerLayout?.startShimmer()
    }

    private fun showNoConnectivityState() {
        hideLoadingSkeleton()
        binding.recView.hide()
        binding.errorView.root.hide()
        binding.emptyView.root.hide()
        binding.noConnectivityView.root.show()
    }

    companion object {
        private const val HELP_URL = "https://help.coupons.example/wallet"
        private const val EVENT_VIEW_REWARDS = "view_rewards"
        private const val EVENT_REDEEM_REWARDS = "redeem_rewards"
        /**
         * Used only by handleRedeemClick and onActivityResult to match the onboarding result to
         * this request.
         */
        private const val REQUEST_CODE_LOGIN = 6
    }
}
