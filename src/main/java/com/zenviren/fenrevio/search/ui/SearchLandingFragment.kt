/*
 * Builds a search landing screen with a toolbar, an ad card, a horizontal merchant carousel and a
 * two-column category grid, each fed by LiveData from three view models made by one injected
 * factory. onCreate starts the category and ad loads, onViewCreated wires the views and observers,
 * and onResume reloads merchants and fires tracking. Impression tracking is layered: a viewport
 * tracker on the scroll view reports to per-section VisibilityCallbacks kept in a map keyed by
 * section view, and those callbacks attach list trackers that report item impressions. onPause
 * clears the map and resets every tracker, and onResume registers them again.
 */
package com.zenviren.fenrevio.search.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.search.CategoryAdapter
import ads.DalsaVioViewModel
import app.autoClearedValue
import app.search.categories.CategoriesViewModel
import app.search.categories.CategoryLocation
import com.facebook.shimmer.ShimmerFrameLayout
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.CategoryPreview
import app.home.injection.NavControllerProvider
import com.zenviren.fenrevio.R
import app.databinding.SearchLandingBinding
import spacing.SpacingDecoration
import app.divider.EdgeSpacingDecoration
import views.hide
import views.safeNavigate
import views.show
import injection.Injector
import javax.inject.Inject
import app.search2.SearchLandingMerchantsViewModel
import app.storage.UrlLauncher
import app.core.MerchantItem
import navigation.NavigationListener
import ui.recycler.ItemAdapter
import ui.recycler.ItemClickListener
import app.asyncresource.AsyncStatus
import app.geo.resetStatusBarColor
import app.geo.setLightStatusBar
import app.tracking.ListVisibilityTracker
import app.tracking.ScrollViewportTracker
import app.tracking.VisibilityCallbacks
import app.tracking.VisibilityListener
import app.core2.ViewModelFactory

class SearchLandingFragment : Fragment() {

    /**
     * Filled by Injector.inject in onAttach; the view model delegates read it lazily, so no view
     * model may be touched before onAttach.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var urlLauncher: UrlLauncher

    private val landingViewModel by viewModels<SearchLandingMerchantsViewModel> { viewModelFactory }
    private val categoryViewModel by viewModels<CategoriesViewModel> { viewModelFactory }
    private val adViewModel by viewModels<DalsaVioViewModel> { viewModelFactory }

    /**
     * Assigned only when the host context implements NavigationListener; otherwise any toolbar, ad
     * or category action that uses it throws UninitializedPropertyAccessException.
     */
    private lateinit var appRouter: NavigationListener
    private lateinit var navController: NavController

    /**
     * Set in onCreateView; every setup method and visibility callback reads it, so they must run
     * while the fragment has a view.
     */
    private var binding: SearchLandingBinding by autoClearedValue()

    /**
     * Watches the scroll view's visible area and reports to the callbacks in visibilityCallbacks;
     * it is attached in trackAdVisibility.
     */
    private val adVisibilityTracker = ScrollViewportTracker()
    private val merchantVisibilityTracker = ListVisibilityTracker()
    private val categoryVisibilityTracker = ListVisibilityTracker()
    private val visibilityCallbacks = HashMap<View, VisibilityCallbacks>()

    /**
     * 1 while no ad placement is bound and 2 once one is, so a category tracked before the ad
     * arrives reports span 1 and the same tile reports 2 afterwards.
     */
    private val spanCount: Int
        get() = if (binding.model == null) 1 else 2

    /**
     * Merchant impressions are sent only while this is true; it is updated on every merchants
     * event.
     */
    private var hasMoreMerchants: Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields exist before the superclass
        // does anything with the fragment.
        Injector.inject(this)

        super.onAttach(context)

        if (context is NavigationListener) {
            appRouter = context as NavigationListener
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host must be a NavControllerProvider or this cast throws. Merchant clicks depend
        // on navController being set here.
        navController = (context as NavControllerProvider).getNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Categories and the ad load once per fragment instance, while merchants reload on every
        // resume.
        categoryViewModel.loadCategories(CategoryLocation.SEARCH_LANDING)
        adViewModel.loadAdPlacement(AdPlacementLocation.SEARCH_LANDING)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchLandingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        adVisibilityTracker.resetViews()
        visibilityCallbacks.clear()
        merchantVisibilityTracker.resetViews()
        categoryVisibilityTracker.resetViews()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads merchants and re-sends the search view and ad render tracking, so
        // each return to this screen is counted again.
        landingViewModel.loadSearchLandingMerchants()
        landingViewModel.trackSearchView()
        adViewModel.fireRenderTracking()
        // Rebuilds the map entries cleared in onPause, then reattaches the viewport tracker after
        // the next layout.
        registerVisibilityCallbacks()
        trackAdVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.setLightStatusBar()
            it.resetStatusBarColor()
        }

        // setUpMerchants must run before registerVisibilityCallbacks, because the merchant
        // callback is registered only when the carousel already has an adapter.
        setUpAd()
        setUpMerchants()
        setUpCategories()
        bindAdAndLanding()
        registerVisibilityCallbacks()
    }

    private fun bindAdAndLanding() {
        // An ad click does nothing until a placement with an adPreview has been bound, and it is
        // tracked as position 1.
        binding.ad.adCard.setOnClickListener {
            binding.model?.adPreview?.let {
                adViewModel.trackOfferClick(it, 1)
                appRouter.showAdPreview(it)
            }
        }
        adViewModel.adPlacement.observe(viewLifecycleOwner) {
            // The bound model also drives spanCount and the ad click and view handlers.
            binding.model = it
        }
    }

    private fun setUpCategories() {
        binding.categoriesContainer.layoutManager = GridLayoutManager(context, 2)
        binding.categoriesContainer.adapter = CategoryAdapter(itemClickListener = { category, position -> routeToCategory(category, position) })

        val gutter = resources.getDimensionPixelSize(R.dimen.gutter)
        binding.categoriesContainer.addItemDecoration(SpacingDecoration(horizontalSpacing = gutter, verticalSpacing = gutter, spanCount = 2))
        // LOADING shows the skeleton, FAILURE hides the section, and any other status shows the
        // items only when the result is non-null and non-empty, hiding the section otherwise.
        categoryViewModel.categories.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                AsyncStatus.LOADING -> showCategoriesLoading()
                AsyncStatus.FAILURE -> hideCategoriesSection()
                else -> {
                    state.result?.let {
                        if (it.isNotEmpty()) {
                            (binding.categoriesContainer.adapter as? CategoryAdapter)?.updateItems(it)
                            hideCategoriesLoading()
                        } else {
                            hideCategoriesSection()
                        }
                    } ?: hideCategoriesSection()
                }
            }
        }
    }

    private fun setUpAd() {
        // Despite its name, setUpAd only wires the toolbar's back and search actions.
        binding.searchToolbar.backButton.setOnClickListener { appRouter.goBack() }
        binding.searchToolbar.frame.setOnClickListener { appRouter.openSearch() }
    }

    private fun registerVisibilityCallbacks() {
        // Without an adapter, no merchant entry goes into the map, so the merchant list tracker is
        // never attached.
        if (binding.searchLandingMerchantsContainer.adapter != null) {
            visibilityCallbacks[binding.searchLandingMerchantsContainer] = object : VisibilityCallbacks {
                override fun onEnter() {
                    // The merchant tracker gets the carousel's full drawing rect, while the
                    // category tracker gets only its locally visible rect.
                    merchantVisibilityTracker.attachTo(binding.searchLandingMerchantsContainer, Rect().apply { binding.searchLandingMerchantsContainer.getDrawingRect(this) }, MerchantVisibilityCallback())
                }

                override fun onExit() {
                    merchantVisibilityTracker.resetViews()
                }
            }
        }
        visibilityCallbacks[binding.ad.root] = object : VisibilityCallbacks {
            override fun onEnter() {
                binding.model?.adPreview?.let {
                    adViewModel.trackOfferView(it, 1)
                }
            }

            // The ad reports only entry, with no exit tracking.
            override fun onExit() {}
        }
        visibilityCallbacks[binding.categoriesContainer] = object : VisibilityCallbacks {
            override fun onEnter() {
                binding.categoriesContainer.let { rv ->
                    categoryVisibilityTracker.attachTo(rv, Rect().apply { rv.getLocalVisibleRect(this) }, CategoryVisibilityCallback())
                }
            }

            // Refreshes the category tracker's bounds as the visible part of the grid changes
            // while scrolling.
            override fun onVisible() {
                categoryVisibilityTracker.setParentRect(Rect().apply {
                    binding.categoriesContainer.getLocalVisibleRect(this)
                })
            }

            override fun onExit() {
                categoryVisibilityTracker.resetViews()
            }
        }
    }

    private fun showCategoriesLoading() {
        binding.searchLandingCategoriesLoadingSkeleton.root.show()
        (binding.searchLandingCategoriesLoadingSkeleton.root as? ShimmerFrameLayout)?.startShimmer()
        binding.categoriesContainer.hide()
        // The section is shown again because an earlier failure or empty result may have hidden
        // it.
        showCategoriesSection()
    }

    private fun hideCategoriesLoading() {
        binding.searchLandingCategoriesLoadingSkeleton.root.hide()
        (binding.searchLandingCategoriesLoadingSkeleton.root as? ShimmerFrameLayout)?.stopShimmer()
        binding.categoriesContainer.show()
    }

    private fun showCategoriesSection() {
        binding.categoriesSection.show()
    }

    private fun hideCategoriesSection() {
        // Stops the shimmer and resets the skeleton before hiding the whole section.
        hideCategoriesLoading()
        binding.categoriesSection.hide()
    }

    private fun showMerchantsSection() {
        binding.merchantsSection.show()
    }

    private fun hideMerchantsSection() {
        hideMerchantsLoading()
        binding.merchantsSection.hide()
    }

    private fun showMerchantsLoadingState() {
        binding.searchLandingMerchantsLoadingSkeleton.root.show()
        (binding.searchLandingMerchantsLoadingSkeleton.root as ShimmerFrameLayout).startShimmer()
        // The header stays hidden while loading and returns in hideMerchantsLoading.
        binding.searchLandingMerchantsHeaderTv.root.hide()
        binding.searchLandingMerchantsContainer.hide()
        showMerchantsSection()
    }

    private fun hideMerchantsLoading() {
        binding.searchLandingMerchantsLoadingSkeleton.root.hide()
        (binding.searchLandingMerchantsLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
        binding.searchLandingMerchantsHeaderTv.root.show()
        binding.searchLandingMerchantsContainer.show()
    }

    private fun setUpMerchants() {
        val merchantAdapter = ItemAdapter(object : ItemClickListener {
            override fun onItemClick(item: MerchantItem) {
                // The store screen receives the merchant's uuid under the "uuid" key, and the
                // store view is tracked after navigation.
                navController.safeNavigate(R.id.store_fragment, bundleOf("uuid" to item.uuid))
                landingViewModel.trackStoreView(item.uuid)
            }
        })
        val merchantLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.searchLandingMerchantsContainer.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = merchantAdapter
            layoutManager = merchantLayoutManager
            val gutter = this@SearchLandingFragment.resources.getDimensionPixelSize(R.dimen.gutter)
            addItemDecoration(EdgeSpacingDecoration(gutter, 1))
        }
        landingViewModel.merchants.observe(viewLifecycleOwner) {
            // Read before consumeAlways runs, so it reflects the event's consumed flag as
            // delivered.
            hasMoreMerchants = !it.isConsumed
            it.consumeAlways { response ->
                when (response.status) {
                    AsyncStatus.LOADING -> showMerchantsLoadingState()
                    AsyncStatus.FAILURE -> hideMerchantsSection()
                    else -> response.result?.let {
                        it.merchants?.run {
                            if (this.isNotEmpty()) {
                                binding.title = it.header
                                // The two format strings go to the view model, which builds the
                                // items with them.
                                merchantAdapter.setItems(landingViewModel.buildMerchantItems(this, getString(R.string.cbo_text_amount), getString(R.string.cbo_text_percent)))
                                hideMerchantsLoading()
                            } else {
                                hideMerchantsSection()
                            }
                        }
                    } ?: hideMerchantsSection()
                }
            }
        }
        // Each layout change of the carousel, such as items arriving, refreshes the viewport rect
        // the ad tracker checks against.
        binding.searchLandingMerchantsContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateAdVisibility()
        }
    }

    private fun routeToCategory(preview: CategoryPreview, position: Int) {
        // A preview with no destination opens no dialog, but the click is still tracked.
        categoryViewModel.destinationFor(preview)?.let { appRouter.showDialog(it) }
        // The final 2 matches the grid's column count set in setUpCategories.
        categoryViewModel.trackCategoryClick(preview, this.spanCount, position, 2)
    }

    private fun trackAdVisibility() {
        // Waits for layout so getLocalVisibleRect returns the scroll view's real size rather than
        // an empty rect.
        binding.scrollView.doOnLayout {
            adVisibilityTracker.attach(binding.scrollView, Rect().apply { it.getLocalVisibleRect(this) }, visibilityCallbacks)
        }
    }

    private fun updateAdVisibility() {
        adVisibilityTracker.setParentRect(Rect().apply {
            binding.scrollView.getLocalVisibleRect(this)
        })
    }

    private inner class MerchantVisibilityCallback : VisibilityListener {
        override fun onItemEntered(holder: RecyclerView.ViewHolder) {
            if (hasMoreMerchants) {
                // The inventory index is fixed at 0; the item argument is null when the adapter
                // isn't an ItemAdapter.
                landingViewModel.trackInventoryView(0, holder.bindingAdapterPosition, (binding.searchLandingMerchantsContainer.adapter as? ItemAdapter)?.getItemAt(holder.bindingAdapterPosition))
            }
        }

        override fun onItemExited(holder: RecyclerView.ViewHolder) {}
    }

    private inner class CategoryVisibilityCallback : VisibilityListener {
        override fun onItemEntered(holder: RecyclerView.ViewHolder) {
            (binding.categoriesContainer.adapter as? CategoryAdapter)?.getItem(holder.bindingAdapterPosition)?.let {
                categoryViewModel.trackCategoryImpression(it, this@SearchLandingFragment.spanCount, holder.bindingAdapterPosition, 2)
            }
        }

        override fun onItemExited(holder: RecyclerView.ViewHolder) {}
    }
}
