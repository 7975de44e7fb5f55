/*
 * Shows the user's favorite merchants in a grid where each one can be removed, and switches
 * between loading, content, empty, error and offline panels as the view model's state changes.
 * Dependencies are injected in onAttach, and onViewCreated then starts a load and subscribes to
 * the merchants and removeResult streams. handleFavoritesState fills the adapter and picks a
 * panel. A removal goes from the adapter callback through removeFavorite to the view model, and
 * handleRemoveResult reports the outcome, putting the merchant back on failure. A failed load
 * while disconnected registers connectivityObserver, which reloads once the connection returns and
 * then unregisters itself.
 */
package com.zenviren.fenrevio.account.ui

import account2.FavoritesManagementViewModel
import ui.recycler.RemovableAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.autoClearedValue
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.fenrevio.core.views.snackbar.SnackbarType
import com.zenviren.fenrevio.R
import app.core.MerchantImageItem
import app.core.MerchantItem
import app.core2.ViewModelFactory
import app.databinding.FavoritesManagementBinding
import spacing.SpacingDecoration
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import views.hide
import views.safeNavigate
import views.setMargins
import views.show
import app.geo.clearLightStatusBar
import app.geo.resetStatusBarColor
import app.geo.setInsetsListenerExcept
import app.injection.inject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lifecycle2.OnceValue
import app.snackbar.SnackbarFactory

class FavoritesManagementFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    /**
     * The delegate is lazy, so the factory is first read when viewModel is first used, which is
     * after onAttach has injected it.
     */
    private val viewModel: FavoritesManagementViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView; every view-touching method runs after that.
     */
    private var binding: FavoritesManagementBinding by autoClearedValue()
    /**
     * One instance is kept for the fragment's life so that the same object is both registered in
     * handleFavoritesState and removed in the retry paths.
     */
    private lateinit var connectivityObserver: Observer<ConnectivityStatus>

    /**
     * Assigned in setupFavorites; handleRemoveResult reads it later to check the count and to
     * re-add merchants.
     */
    private lateinit var removableCircleImageItemAdapter: RemovableAdapter

    // ==================================================================================================
    // == Data/Init Content
    // ==================================================================================================

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before any later
        // lifecycle callback reads them.
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectivityObserver = ConnectivityObserver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoritesManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the Account item stays checked even if another screen changed
        // the selection.
        selectNavigationItem(R.id.account_fragment)
        viewModel.navigateToFavoritesManagement()
    }

    private fun selectNavigationItem(@IdRes destinationId: Int) {
        // Returns quietly when the fragment has no activity or the activity has no bottom
        // navigation view.
        val navigationView =
            activity?.findViewById<BottomNavigationView>(R.id.navigation) ?: return
        val menuItem = navigationView.menu.findItem(destinationId)
        menuItem?.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.clearLightStatusBar()
        activity?.resetStatusBarColor()
        // The load starts before setupFavorites attaches observers; LiveData hands the latest
        // value to a new active observer, so an early result is still delivered.
        viewModel.loadFavorites()
        setupToolbar()
        setupFavorites()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.favoritesMgmtEmptyState.actionButton.setOnClickListener(::onSearchClick)
        binding.offlineView.actionButton.setOnClickListener(::onOfflineRetryClick)
        binding.errorView.actionButton.setOnClickListener(::onErrorRetryClick)
    }

    private fun onSearchClick(v: View) {
        viewModel.navigateTo("search")
        // The Search tab is checked before navigating so the bottom bar matches the destination.
        selectNavigationItem(R.id.search_landing_fragment)
        findNavController().safeNavigate(R.id.search_fragment)
    }

    private fun onOfflineRetryClick(v: View) {
        // Drops any pending connectivity observer so a later reconnection does not start a second
        // load; if this load fails offline again, handleFavoritesState registers it again.
        connectivityMonitor.removeConnectivityObserver(connectivityObserver)
        viewModel.loadFavorites()
    }

    private fun onErrorRetryClick(v: View) {
        viewModel.loadFavorites()
    }

    private fun setupFavorites() {
        // Removal callbacks and sorting are delegated to the view model; items are cast to
        // MerchantImageItem, the only type this screen puts in the adapter.
        removableCircleImageItemAdapter = RemovableAdapter(
            onRemoved = { item -> removeFavorite(item as MerchantImageItem) },
            transform = { items -> viewModel.sortByTitle(items as List<MerchantImageItem>) }
        )
        with(binding.favoritesRecycler) {
            val columnCount =
                resources.getInteger(R.integer.favorites_mgmt_grid_column_count)
            layoutManager =
                GridLayoutManager(context, columnCount)
            adapter = removableCircleImageItemAdapter

            // Spacing needs real widths, so the decoration is added only after the first layout
            // pass. It uses rootView.width, the window root's width, not the recycler's.
            doOnLayout {
                val recyclerWidth: Int = rootView.width
                val circleImageSize = resources.getDimensionPixelSize(R.dimen.card_circle_image_size)
                // Leftover horizontal space per column, e.g. width 1080, paddings 48 and 48,
                // circle 200, 3 columns: (1080 - 96 - 600) / 3 = 128.
                val itemWidth =
                    (recyclerWidth - binding.favoritesMerchantMgmt.paddingStart - binding.favoritesMerchantMgmt.paddingEnd - (circleImageSize * columnCount)) / columnCount
                addItemDecoration(
                    SpacingDecoration(
                        itemWidth,
                        resources.getDimensionPixelSize(R.dimen.gutter_large),
                        columnCount
                    )
                )
            }
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are attached anew on recreation.
        viewModel.merchants.observe(viewLifecycleOwner, ::handleFavoritesState)
        viewModel.removeResult.observe(viewLifecycleOwner, ::handleRemoveResult)
    }

    private fun handleRemoveResult(
        result: OnceValue<FavoritesManagementViewModel.RemoveFavoriteModel>
    ) {
        result.consume { removeResult ->
            if (removeResult.success) {
                // The failure branch re-adds the merchant, so the adapter has already dropped it;
                // a count of zero means the last favorite is gone.
                if (removableCircleImageItemAdapter.itemCount == 0) showEmptyState()
                SnackbarFactory.make(
                    requireContext(),
                    requireView(),
                    resources.getString(R.string.merchant_removed, removeResult.merchant.title),
                    Snackbar.LENGTH_LONG,
                    SnackbarType.SUCCESS
                ).show()
            } else {
                SnackbarFactory.make(
                    requireContext(),
                    requireView(),
                    resources.getString(R.string.unable_to_remove_merchant, removeResult.merchant.title),
                    Snackbar.LENGTH_LONG,
                    SnackbarType.ERROR
                ).show()

                // Put the merchant back after a short pause since the removal failed
                lifecycleScope.launch(Dispatchers.Main) {
                    // lifecycleScope belongs to the fragment, so the merchant is not re-added if
                    // the fragment is destroyed during the 650 ms pause.
                    delay(650)
                    removableCircleImageItemAdapter.addItem(removeResult.merchant)
                }
            }
        }
    }

    private fun handleFavoritesState(
        result: AsyncResource<List<MerchantImageItem>?, String?>,
    ) = when (result.status) {
        // STALE data is shown like fresh data; both states must carry a non-null list or the !!
        // throws a NullPointerException.
        AsyncStatus.SUCCESS, AsyncStatus.STALE -> {
            // This is the same adapter stored in removableCircleImageItemAdapter.
            val adapter = binding.favoritesRecycler.adapter as RemovableAdapter
            adapter.setItems(result.result!!)
            updateEmptyState(result.result!!)
        }
        AsyncStatus.LOADING -> {
            showLoading()
        }
        AsyncStatus.FAILURE -> {
            // A failure with no connection shows the offline panel and waits for connectivity; a
            // failure while connected shows the generic error panel with a manual retry.
            if (!connectivityMonitor.isConnected()) {
                showOfflineState()
                connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
            } else {
                showErrorState()
            }
        }
    }

    private fun setupToolbar() {
        // Push the toolbar below the status bar and any display cutout
        val root = view as ViewGroup
        val toolbar = binding.toolbar
        root.setInsetsListenerExcept(toolbar) { capturedInsets ->
            var topInset = capturedInsets.systemWindowInsetTop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                capturedInsets.displayCutout?.let { cutout ->
                    topInset = cutout.safeInsetTop
                }
            }
            with(binding.toolbar) {
                // The inset is added on top of the toolbar's current top margin.
                setMargins(marginLeft, marginTop + topInset, marginRight, marginBottom)
            }
        }

        // Without an activity, the fonts, action bar and navigation listener below are all
        // skipped.
        val activity = activity ?: return

        val extraBold = ResourcesCompat.getFont(activity, R.font.montserrat_extrabold)
        val bold = ResourcesCompat.getFont(activity, R.font.montserrat_bold)

        binding.toolbarLayout.setCollapsedTitleTypeface(bold)
        binding.toolbarLayout.setExpandedTitleTypeface(extraBold)

        // Only an AppCompatActivity can host the toolbar as its support action bar; otherwise the
        // toolbar keeps its own settings.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.let { actionBar ->
                // Show back ("up") affordance
                actionBar.title = ""
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white)
            }
        }

        // Toolbar navigation goes back like the system back button
        binding.toolbar.setNavigationOnClickListener { onToolbarBack(activity, it) }
    }

    private fun onToolbarBack(activity: FragmentActivity, v: View) {
        // Defers to the activity, so the toolbar arrow behaves the same as the system back button.
        activity.onBackPressed()
    }

    private fun updateEmptyState(list: List<MerchantItem>) {
        if (list.isEmpty()) {
            showEmptyState()
        } else {
            showContent()
        }
    }

    // ==================================================================================================
    // == UI Processing
    // ==================================================================================================
    private fun showEmptyState() {
        // Each show method sets every panel explicitly, so the result never depends on the
        // previous state. The empty state keeps the content container visible but hides the grid.
        with(binding) {
            favoritesMgmtContent.show()
            favoritesMgmtEmptyState.root.show()
            favoritesMgmtLoadingSkeleton.root.hide()
            (favoritesMgmtLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
            favoritesMerchantMgmt.hide()
            errorStates.hide()
            offlineView.root.hide()
            errorView.root.hide()
        }
    }

    private fun showErrorState() {
        with(binding) {
            favoritesMgmtContent.hide()
            // errorStates is the shared container for the offline and error panels; exactly one of
            // them is shown inside it.
            errorStates.show()
            errorView.root.show()
            favoritesMgmtLoadingSkeleton.root.hide()
            (favoritesMgmtLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
            offlineView.root.hide()
            favoritesMgmtEmptyState.root.hide()
            favoritesMerchantMgmt.hide()
        }
    }

    private fun showContent() {
        with(binding) {
            favoritesMgmtContent.show()
            favoritesMerchantMgmt.show()
            favoritesMgmtLoadingSkeleton.root.hide()
            (favoritesMgmtLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
            favoritesMgmtEmptyState.root.hide()
            errorStates.hide()
            offlineView.root.hide()
            errorView.root.hide()
        }
    }

    private fun showLoading() {
        with(binding) {
            favoritesMgmtContent.show()
            // The content container stays visible so the skeleton placeholder appears where the
            // grid will be.
            favoritesMgmtLoadingSkeleton.root.show()
            (favoritesMgmtLoadingSkeleton.root as ShimmerFrameLayout).startShimmer()
            favoritesMgmtEmptyState.root.hide()
            errorStates.hide()
            offlineView.root.hide()
            errorView.root.hide()
            favoritesMerchantMgmt.hide()
        }
    }

    private fun showOfflineState() {
        with(binding) {
            favoritesMgmtContent.hide()
            errorStates.show()
            offlineView.root.show()
            favoritesMgmtLoadingSkeleton.root.hide()
            (favoritesMgmtLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
            errorView.root.hide()
            favoritesMgmtEmptyState.root.hide()
            favoritesMerchantMgmt.hide()
        }
    }

    // ==================================================================================================
    // == Click -> Events (Processing)
    // ==================================================================================================
    private fun removeFavorite(merchant: MerchantImageItem) {
        viewModel.navigateTo("remove")
        // The outcome comes back through removeResult to handleRemoveResult.
        viewModel.removeFavorite(merchant)
    }

    /**
     * It is an inner class so that it can reach connectivityMonitor, viewModel and the stored
     * observer instance.
     */
    private inner class ConnectivityObserver : Observer<ConnectivityStatus> {
        override fun onChanged(status: ConnectivityStatus?) {
            // Null and disconnected statuses are ignored, so the offline panel stays until a
            // connected status arrives.
            status?.let { connectivityStatus ->
                if (connectivityStatus.isConnected) {
                    // It unregisters before reloading so that later connectivity changes do not
                    // start another load.
                    connectivityMonitor.removeConnectivityObserver(connectivityObserver)
                    viewModel.loadFavorites()
                }
            }
        }
    }
}
