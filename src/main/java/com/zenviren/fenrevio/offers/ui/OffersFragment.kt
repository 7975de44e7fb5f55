/*
 * Shows a paged list of offers for one category, taken from the navigation arguments, under a
 * collapsing toolbar whose subtitle shows the total count. onViewCreated sets up the toolbar, list
 * and buttons, then observeOffers subscribes to the view model's paged data, total count, title
 * and load status. Those observers switch between list, loading skeleton, empty, error and
 * no-connectivity views. Scroll position is saved in the view model before opening an offer and
 * restored on the next insert of items. A connectivity observer retries loading once the network
 * comes back.
 */
package com.zenviren.fenrevio.offers.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.zenviren.fenrevio.R
import app.asyncresource.AsyncStatus
import app.autoClearedValue
import app.core2.ViewModelFactory
import app.databinding2.retryButton
import app.databinding.FragmentOffersBinding
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import app.divider.EdgeSpacingDecoration
import app.geo.CountFormatter
import app.geo.clearLightStatusBar
import app.geo.resetStatusBarColor
import app.offers2.OffersFragmentArgs
import app.offers2.injectOffersFragment
import app.snackbar.NoInternetSnackbar
import navigation.NavigationListener
import offers.OfferCardAdapter
import viewmodel.TopCboViewModel
import views.hide
import views.show
import javax.inject.Inject
import kotlinx.coroutines.launch

class OffersFragment : Fragment() {

    private lateinit var appRouter: NavigationListener
    private val viewModel: TopCboViewModel by viewModels(factoryProducer = { viewModelFactory })
    private var binding by autoClearedValue<FragmentOffersBinding>()
    private lateinit var offersAdapter: OfferCardAdapter
    private lateinit var categoryTag: String
    private lateinit var categoryName:String
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private var snackbar: Snackbar? = null
    private val navArgs: OffersFragmentArgs by navArgs()
    /**
     * Ignores null and disconnected updates. On the first connected update it unsubscribes itself,
     * so it retries at most once per subscription, then dismisses any no-internet snackbar and
     * retries the adapter.
     */
    private val connectivityObserver = object: Observer<ConnectivityStatus> {
        override fun onChanged(connectionStatus: ConnectivityStatus?) {
            connectionStatus?.takeIf { it.isConnected}?.let {
                connectivityMonitor.removeConnectivityObserver(this)
                snackbar?.dismiss()
                offersAdapter.retry()
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    /**
     * Injection runs before super.onAttach so the injected factory and monitor are set before any
     * later lifecycle step uses them. The host must implement NavigationListener; otherwise
     * appRouter stays unset and the first offer click throws.
     */
    override fun onAttach(context: Context) {
        injectOffersFragment()
        super.onAttach(context)
        (context as? NavigationListener)?.run {
            appRouter = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOffersBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    /**
     * Runs after onViewCreated, so categoryTag and offersAdapter are already set. The view model
     * then gets the items the adapter holds now.
     */
    override fun onResume() {
        super.onResume()
        viewModel.categoryTag = categoryTag
        viewModel.updateLoadState(offersAdapter.snapshot().items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.run {
            clearLightStatusBar(this)
            resetStatusBarColor(this)
        }

        setupWindowInsets()

        categoryTag = navArgs.tag
        // A blank " " title keeps the toolbar title blank, which lets the titleFlow observer fill
        // it in later.
        categoryName = navArgs.title ?: " "
        val offersStringCount = resources.getString(R.string.number_of_available_offers_loading)

        setupToolbar(categoryName, offersStringCount)
        setupRecyclerView()
        setupClickListeners()
        observeOffers(categoryTag)

        // Read after the observers are added. LiveData delivers values only once the view is
        // started, so shimmerLayout is set before any state method uses it.
        shimmerLayout = binding.offersLoadingSkeleton.shimmerLayout
    }

    private fun setupWindowInsets() {
        // Adds the status bar inset to the toolbar's top padding and height. For example, a 200px
        // collapsing_toolbar_height with a 24px inset gives 224px, with content pushed 24px down.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            with(binding.collapsingToolbar) {
                updatePadding(top = insets.systemWindowInsetTop)
                with(layoutParams) {
                    height = resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_height) +
                            insets.systemWindowInsetTop
                    // Assigning layoutParams again makes the view lay out with the new height.
                    layoutParams = this
                }
            }
            insets
        }
    }


    private fun observeOffers(tag: String) {
        // Restore the saved scroll position once the first items are inserted
        viewModel.savedLayoutState?.let {
            // Registered before loadCategory so the first insert is caught. Only a non-empty
            // insert restores the scroll. The observer then removes itself and clears the saved
            // state, so later pages do not jump back to it.
            offersAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver(){
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if(itemCount > 0){
                        with(binding.fragmentOffersRecycler){
                            layoutManager?.onRestoreInstanceState(viewModel.savedLayoutState)
                        }
                        offersAdapter.unregisterAdapterDataObserver(this)
                        viewModel.saveLayoutState(null)
                    }
                }
            })
        }
        viewModel.loadCategory(tag)
        // submitData runs in a coroutine on the view's lifecycle scope, so it ends when the view
        // is destroyed.
        viewModel.pagingOffers()?.observe(viewLifecycleOwner) { pagedList ->
            viewLifecycleOwner.lifecycleScope.launch {
                offersAdapter.submitData(pagedList)
            }
        }

        viewModel.totalCount()?.observe(viewLifecycleOwner) { count ->
            binding.titleText.text = CountFormatter.formatCount(
                count = count,
                appendedStr = resources.getQuantityString(R.plurals.offers_available, count)
            )
            // A count of 0 shows the empty view; any other count shows the list.
            updateViewState(count)
        }

        viewModel.titleFlow()?.observe(viewLifecycleOwner){ title ->
            if (binding.collapsingToolbar.title.isNullOrBlank()) {
                binding.collapsingToolbar.title = title
            }
        }

        viewModel.asyncStatus()?.observe(viewLifecycleOwner) { status ->
            offersAdapter.setAsyncStatus(status)
            // LOADING shows the skeleton only while the adapter is empty. FAILURE picks the error
            // view based on connectivity. Any other status just dismisses the no-internet
            // snackbar.
            when (status) {
                AsyncStatus.LOADING -> showOffers()
                AsyncStatus.FAILURE -> showErrorState()
                else -> snackbar?.dismiss()
            }
        }
    }

    private fun setupClickListeners() {
        binding.errorView.retryButton.setOnClickListener {
            offersAdapter.retry()
        }
        binding.noConnectivityView.retryButton.setOnClickListener {
            // Removes the connectivity observer first so a later reconnect does not start a second
            // retry.
            connectivityMonitor.removeConnectivityObserver(connectivityObserver)
            offersAdapter.retry()
        }
    }

    private fun setupRecyclerView() {
        binding.fragmentOffersRecycler.run {
            layoutManager = LinearLayoutManager(context)
            resources.getDimensionPixelSize(R.dimen.gutter).also { space
                -> addItemDecoration(EdgeSpacingDecoration(space, 2))
            }
            // On a click, the layout manager state is saved before navigating, so observeOffers
            // can restore the scroll position when this view is rebuilt.
            offersAdapter =
                OfferCardAdapter { _, offer, position ->
                    viewModel.saveLayoutState(layoutManager?.onSaveInstanceState())
                    viewModel.onOfferSelected(offer, position)
                    appRouter.gotoOffer(offer)
                }.apply {
                    // Passes the adapter's current items to the view model each time the adapter
                    // asks for more.
                    setLoadMoreAction {
                        viewModel.onLoadStateChanged(snapshot().items)
                    }
                }
            this.adapter = offersAdapter
        }
    }

    private fun setupToolbar(title: String, subtitle: String) {
        // Does nothing while the fragment has no activity. Only an AppCompatActivity gets the
        // toolbar as its action bar with the white back arrow.
        activity?.apply {
            val montserrat = ResourcesCompat.getFont(this, R.font.montserrat_extrabold)
            val montserratBold = ResourcesCompat.getFont(this, R.font.montserrat_bold)

            with(binding) {
                collapsingToolbar.setCollapsedTitleTypeface(montserratBold)
                collapsingToolbar.setExpandedTitleTypeface(montserrat)
                collapsingToolbar.title = title
                titleText.text = subtitle
            }

            if (this is AppCompatActivity) {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_white)
                }
            }

            binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun updateViewState(count: Int) {
        when (count) {
            0 -> showEmptyState()
            else -> {
                with(binding) {
                    fragmentOffersRecycler.show()
                    errorView.root.hide()
                    hideLoadingSkeleton()
                    emptyView.root.hide()
                    noConnectivityView.root.hide()
                }
            }
        }
    }

    private fun showEmptyState() {
        with(binding) {
            emptyView.root.show()
            errorView.root.hide()
            noConnectivityView.root.hide()
            fragmentOffersRecycler.hide()
            hideLoadingSkeleton()
        }
    }

    private fun showErrorState() {
        with(binding) {
            // When offline, a connectivity observer tied to the view lifecycle is added. If items
            // are already shown, a snackbar appears over the list and the early return keeps the
            // list visible. With no items, the full no-connectivity view replaces the list
            // instead.
            if (connectivityMonitor.isConnected.not()) {
                connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
                if(offersAdapter.itemCount != 0){
                    snackbar = NoInternetSnackbar.createNoInternetSnackbar(requireActivity(), binding.root)
                    hideLoadingSkeleton()
                    snackbar!!.show()
                    return
                }
                noConnectivityView.root.show()
                errorView.root.hide()
            } else {
                // When online, the failure shows the generic error view, whose retry button calls
                // the adapter directly.
                errorView.root.show()
                noConnectivityView.root.hide()
            }
            fragmentOffersRecycler.hide()
            hideLoadingSkeleton()
        }
    }

    private fun showOffers() {
        // The skeleton stands in for the list only while the adapter has no items. Once items
        // exist, a new load keeps them visible.
        if (offersAdapter.itemCount == 0) {
            showLoadingSkeleton()
            binding.fragmentOffersRecycler.hide()
        } else {
            hideLoadingSkeleton()
            binding.fragmentOffersRecycler.show()
        }
        binding.errorView.root.hide()
        binding.emptyView.root.hide()
        binding.noConnectivityView.root.hide()
    }

    private fun showLoadingSkeleton() {
        with(binding) {
            loadingSkeleton.show()
            shimmerLayout.startShimmer()
        }
    }

    private fun hideLoadingSkeleton() {
        with(binding) {
            loadingSkeleton.hide()
            shimmerLayout.stopShimmer()
        }
    }

    /**
     * Also expands the app bar, so the full collapsing toolbar shows along with the first item.
     */
    fun scrollToTop() {
        binding.fragmentOffersRecycler.scrollToPosition(0)
        binding.appBar.setExpanded(true)
    }
}
