/*
 * Shows content cards in a swipe-to-refresh list and switches between the list, an empty-messages
 * view, a no-connectivity view and a generic error view. When the view is created, it shows a
 * progress bar, asks the view model to refresh and starts a 2.5 second timer. If cards arrive
 * first through the observed OnceValue, the indicators are hidden and the adapter is updated.
 * Otherwise the timer chooses the connectivity or error view. Start and stop switch the adapter's
 * impression tracking on and off and update the last-seen time.
 */
package com.zenviren.fenrevio.notificationcenter.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsViewBindingHandler
import com.zenviren.fenrevio.R
import app.autoClearedValue
import app.core.CoroutineDispatchers
import app.core2.ViewModelFactory
import app.databinding.FragmentNotificationCenterBinding
import app.di.ConnectivityMonitor
import app.geo.clearLightStatusBar
import app.geo.resetStatusBarColor
import app.geo.setInsetsListenerExcept
import app.inbox.InboxViewModel
import app.lifecycle2.OnceValue
import app.notificationcenter.NotificationCardsAdapter
import app.notificationcenter.SwipeToDismissCallback
import app.notificationcenter.inject
import views.hide
import views.show
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.contentcards.recycler.ContentCardsDividerItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationCenterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    /**
     * Created lazily through viewModelFactory, so the factory must be injected before the first
     * access to viewModel.
     */
    private val viewModel by viewModels<InboxViewModel> { viewModelFactory }

    /**
     * Tied to the view's lifetime, so code that may run after the view is gone wraps its binding
     * access in IllegalStateException catches.
     */
    private var binding by autoClearedValue<FragmentNotificationCenterBinding>()

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    /**
     * The fragment never reassigns or changes this list. It is passed to the adapter and serves as
     * the baseline that updateAdapter compares new lists against.
     */
    private val cards: ArrayList<Card> = ArrayList()
    /**
     * Assigned in setupRecyclerView during onViewCreated, which runs before onStart and onStop
     * read it.
     */
    private lateinit var cardsAdapter: NotificationCardsAdapter

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected fields are set before any later lifecycle
        // step reads them.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Tracking is enabled before visible impressions are logged, so that logging happens with
        // tracking already on.
        cardsAdapter.setTrackingEnabled(true)
        cardsAdapter.logVisibleImpressions()

        viewModel.updateLastSeenTime()
    }

    override fun onStop() {
        super.onStop()
        // Tracking is switched off before the refresh and the read-marking that follow.
        cardsAdapter.setTrackingEnabled(false)

        viewModel.refreshCards()
        viewModel.updateLastSeenTime()

        cardsAdapter.markOnScreenCardsAsRead()
        // The manager is a shared instance, so the listener is cleared here so that it does not
        // outlive this screen.
        BrazeContentCardsManager.instance.contentCardsActionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity can be null, so status bar styling is skipped when there is none.
        activity?.apply {
            clearLightStatusBar()
            resetStatusBarColor()
        }

        setupInsets()
        setupToolbar()

        // Both retry buttons take the same path: a new progress bar, a new refresh and a new
        // timeout.
        binding.noConnectivity.button.setOnClickListener(::onConnectivityRetryClick)
        binding.genericError.actionButton.setOnClickListener(::onErrorRetryClick)

        refreshWithTimeout()
        setupRecyclerView()

        context?.apply {
            val typedValue = TypedValue()
            // With resolveRefs set to true, data holds the resolved colour integer, which is used
            // as the refresh spinner colour.
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            binding.swipeRefresh.setColorSchemeColors(typedValue.data)
        }

        // Registered after setupRecyclerView, so cardsAdapter is initialised before the first
        // value can reach observeCardsLoading.
        viewModel.getContentCards().observe(viewLifecycleOwner) { observeCardsLoading(it) }
        binding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }
    }

    /**
     * Both loading indicators are hidden before the adapter is updated. Once this has run, the
     * pending timeout finds neither indicator visible and shows no error view.
     */
    private fun observeCardsLoading(event: OnceValue<List<Card>>) = event.consume {
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.hide()
        updateAdapter(it)
        updateEmptyState(it)
    }

    /**
     * Each pull starts its own refresh and its own 2.5 second timer, and the timer is tied to the
     * view lifecycle scope.
     */
    private fun onRefreshRequested() {
        viewModel.refreshCards()

        try {
            binding.swipeRefresh.isRefreshing = true
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                autoHideLoadingIndicators()
            }
        } catch (ex: IllegalStateException) {
            // The view may already be gone
        }
    }

    private fun setupToolbar() {
        activity?.apply {
            val extraBoldFont = ResourcesCompat.getFont(this, R.font.montserrat_extrabold)
            val boldFont = ResourcesCompat.getFont(this, R.font.montserrat_bold)

            binding.toolbarLayout.apply {
                setExpandedTitleTypeface(extraBoldFont)
                setCollapsedTitleTypeface(boldFont)
            }

            // Only an AppCompatActivity gets the toolbar as its action bar, but the navigation
            // click listener is set for any activity.
            if (this is AppCompatActivity) {
                setSupportActionBar(binding.toolbar)

                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_white)
                }
            }

            binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(this, it) }
        }
    }

    private fun onToolbarNavigationClick(activity: FragmentActivity, view: View) {
        activity.onBackPressed()
    }

    private fun setupInsets() {
        // On API 28 and above, statusBarHeight becomes the cutout's safeInsetTop when a cutout
        // exists. For example, a top inset of 24 with a safe inset of 80 adds 24 to the toolbar's
        // top padding and 80 to its height. Each call adds to the current padding and height.
        binding.root.setInsetsListenerExcept(binding.toolbar) { insets ->
            // Get the insets and handle the notch
            var statusBarHeight = insets.systemWindowInsetTop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                insets.displayCutout?.let {
                    statusBarHeight = it.safeInsetTop
                }
            }

            // Adjust the toolbar to handle the status bar
            binding.toolbar.apply {
                setPadding(paddingLeft, paddingTop + insets.systemWindowInsetTop, paddingRight, paddingBottom)
                layoutParams = layoutParams.apply {
                    height += statusBarHeight
                }
            }

            // Pad the bottom of the refresh layout by the top inset
            binding.swipeRefresh.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + insets.systemWindowInsetTop)
            }
        }
    }

    private fun setupRecyclerView() {
        val ctx = requireContext()
        val layoutManager = LinearLayoutManager(ctx)
        binding.recycler.layoutManager = layoutManager

        val bindingHandler = DefaultContentCardsViewBindingHandler()
        // The dismiss callback receives the remaining cards, so dismissing the last card switches
        // the screen to the empty view.
        val dismissHandler = object : NotificationCardsAdapter.DismissListener {
            override fun onDismissed(cards: List<Card>) {
                updateEmptyState(cards)
            }
        }
        cardsAdapter = NotificationCardsAdapter(ctx, dispatchers, layoutManager, cards, bindingHandler, dismissHandler)
        // Swipes are handled by the callback, which acts on cardsAdapter.
        ItemTouchHelper(SwipeToDismissCallback(cardsAdapter)).attachToRecyclerView(binding.recycler)

        (binding.recycler.itemAnimator as? DefaultItemAnimator)?.apply {
            // Turning change animations off means updated cards are redrawn in place rather than
            // animated.
            supportsChangeAnimations = false
        }

        binding.recycler.addItemDecoration(ContentCardsDividerItemDecoration(ctx))

        binding.recycler.adapter = cardsAdapter
    }

    /**
     * Both branches hide the connectivity and error views, so a load or dismissal that completes
     * clears any earlier error state.
     */
    private fun updateEmptyState(cards: List<Card>) {
        when {
            cards.isEmpty() -> {
                binding.recycler.hide()
                binding.noMessages.show()
                binding.noConnectivity.root.hide()
                binding.genericError.root.hide()
            }
            else -> {
                binding.recycler.show()
                binding.noMessages.hide()
                binding.noConnectivity.root.hide()
                binding.genericError.root.hide()
            }
        }

        binding.swipeRefresh.requestLayout()
    }

    private fun updateAdapter(cards: List<Card>) {
        // Only a changed list updates the adapter, scrolls to the top and logs a display. For
        // example, [A, B] against [A, B] does nothing, while [B, A] counts as changed.
        if (!cardsEqual(cards, this.cards)) {
            cardsAdapter.updateCards(cards)
            binding.recycler.scrollToPosition(0)
            viewModel.logCardsDisplayed()
        }
    }

    /**
     * Two lists are equal when they are the same object, or when they have the same size and the
     * same card ids in the same order. A null list equals only another null list.
     */
    private fun cardsEqual(a: List<Card>?, b: List<Card>?): Boolean {
        if (a === b) return true
        if (a == null || b == null) return false

        val size = a.size

        if (size != b.size) return false

        for (i in 0 until size) {
            if (a[i].id != b[i].id) return false
        }

        return true
    }

    /**
     * The four content views are mutually exclusive; only the no-connectivity view is shown.
     */
    private fun showNoConnectivity() {
        binding.recycler.hide()
        binding.noMessages.hide()
        binding.noConnectivity.root.show()
        binding.genericError.root.hide()
        binding.swipeRefresh.requestLayout()
    }

    /**
     * Same layout switch as showNoConnectivity, but only the generic error view is shown.
     */
    private fun showGenericError() {
        binding.recycler.hide()
        binding.noMessages.hide()
        binding.noConnectivity.root.hide()
        binding.genericError.root.show()
        binding.swipeRefresh.requestLayout()
    }

    // Hide the loading indicators after 2.5 seconds if loading hasn't finished yet
    private fun refreshWithTimeout() {
        binding.progressBar.show()
        viewModel.refreshCards()
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            autoHideLoadingIndicators()
        }
    }

    /**
     * After 2500 ms, this acts only if the progress bar or the swipe spinner is still showing,
     * meaning no cards arrived in time. It then hides both indicators and picks the offline view
     * if there is no connection, otherwise the error view.
     */
    private suspend fun autoHideLoadingIndicators() {
        delay(2500)
        try {
            if (binding.progressBar.isVisible || binding.swipeRefresh.isRefreshing) {
                binding.progressBar.hide()
                binding.swipeRefresh.isRefreshing = false
                when {
                    !connectivityMonitor.isConnected -> showNoConnectivity()
                    else -> showGenericError()
                }
            }
        } catch (ex: IllegalStateException) {
            // Empty catch when we finish the fragment but keep waiting for our refresh
        }
    }

    /**
     * The clicked view is ignored, and the refresh restarts with a new timeout.
     */
    private fun onErrorRetryClick(view: View) {
        refreshWithTimeout()
    }

    /**
     * Same path as onErrorRetryClick; the connectivity state is checked again only when the new
     * timeout runs out.
     */
    private fun onConnectivityRetryClick(view: View) {
        refreshWithTimeout()
    }
}
