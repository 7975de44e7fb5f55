/*
 * Shows one filter tab of a store page as an offer list and reports offer impressions and taps to
 * the store view model. The component is injected in onAttach, and the adapter is created in
 * onViewCreated from whatever filterContent, emptyMessage and sitewideCbo hold at that moment.
 * Later content arrives through applyFilterContent, which picks this tab's slice by the
 * FILTER_POSITION argument and rebinds the existing adapter. Impression tracking is attached only
 * while the list has an adapter and setVisible(true) has been called, and it is reset on pause.
 */
package com.fenrevio.store.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autoClearedValue
import app.bannerads.BannerAdsViewModel
import app.bannerads.StoreViewModel
import app.core2.ViewModelFactory
import app.divider.EdgeSpacingDecoration
import app.storepage.ui.ListScreenBinding
import app.tracking.ListVisibilityTracker
import app.tracking.VisibilityListener
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import navigation.NavigationListener
import res.DimenIds

class StoreOfferListFragment: Fragment() {

    /**
     * Lateinit and read lazily by both viewModels delegates, so injection must happen before the
     * first delegate access in setupAdapter.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val storeViewModel: StoreViewModel by viewModels { viewModelFactory }
    private val bannerAdsViewModel: BannerAdsViewModel by viewModels { viewModelFactory }

    private val impressionTracker = ListVisibilityTracker()

    private var binding: ListScreenBinding by autoClearedValue()
    private var visible = false
    private var storeUuid: String? = null
    private var storeListener: NavigationListener? = null

    /**
     * Null means nothing has been supplied yet, which bindAdapter shows as an empty list.
     */
    var filterContent: List<Any>? = null

    /**
     * Read only in bindAdapter, so a new value appears only on the next bind.
     */
    var emptyMessage: String = ""

    var sitewideCbo: SitewideCboOfferPreview? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stays null when the activity does not implement NavigationListener; taps are then logged
        // but cause no navigation.
        storeListener = activity as? NavigationListener
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures viewModelFactory is set before any lifecycle
        // code can read the view models.
        StoreFragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used only when reporting offer impressions.
        storeUuid = arguments?.getString("STORE_UUID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ListScreenBinding.inflate(inflater, container, false)
        this.binding = binding
        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAdsViewModel.clearBannerAds()
    }

    override fun onPause() {
        super.onPause()
        impressionTracker.resetViews()
    }

    override fun onResume() {
        super.onResume()
        trackImpressions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            val spacing = resources.getDimensionPixelSize(DimenIds.ITEM_SPACING)
            layoutManager = LinearLayoutManager(context)
            // The item spacing comes from resources, so it is in device pixels.
            addItemDecoration(EdgeSpacingDecoration(spacing, 2))
            setupAdapter()
        }
    }

    private fun bindAdapter(adapter: StoreOfferAdapter) {
        adapter.submitItems(filterContent ?: emptyList())
        binding.recyclerView.adapter = adapter
        binding.headerBinding.emptyText.text = emptyMessage
        // The header, which holds the empty message, is shown only when the adapter ends up with
        // no items; for example, a null filterContent gives an empty list and shows the header.
        binding.headerBinding.root.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    fun updateVisibleItems() {
        // Parent bounds are updated only while the tab is visible.
        if (!visible) {
            return
        }
        val rect = Rect()
        binding.recyclerView.getLocalVisibleRect(rect)
        impressionTracker.setParentRect(rect)
    }

    fun applyFilterContent(filterContent: List<StoreViewModel.FilterContentModel>) {
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so a fragment without the argument shows
            // the first filter.
            val filterPosition = it.getInt("FILTER_POSITION")
            // An index outside the list leaves the current content untouched; for example, three
            // filters with position 3 return here.
            if (filterPosition >= filterContent.size) {
                return
            }
            this.filterContent = filterContent[filterPosition].content
            // Before setupAdapter has run there is no StoreOfferAdapter, so the content is only
            // stored and picked up by the first bind.
            val adapter = binding.recyclerView.adapter
            if (adapter is StoreOfferAdapter) {
                bindAdapter(adapter)
            }
        }
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        trackImpressions()
    }

    private fun trackImpressions() {
        // Both conditions are needed: onResume can run before setVisible(true), and setVisible can
        // run before the adapter exists.
        if (binding.recyclerView.adapter != null && visible) {
            val recyclerView = binding.recyclerView
            val rect = Rect()
            binding.recyclerView.getLocalVisibleRect(rect)
            impressionTracker.attachTo(recyclerView, rect, ImpressionListener())
        }
    }

    fun setupAdapter() {
        // Without arguments this is -1, while arguments lacking the key give 0.
        val filterPosition = arguments?.getInt("FILTER_POSITION") ?: -1
        val adapter = StoreOfferAdapter(
                filterPosition,
                viewLifecycleOwner,
                bannerAdsViewModel,
                storeViewModel,
                { item: OfferPreview, offerPosition: Int, badge: String? ->
                    storeListener?.gotoOffer(item, preview = sitewideCbo)
                    storeViewModel
                            .onOfferTapped(item, offerPosition, arguments?.getInt("FILTER_POSITION") ?: -1, badge, sitewideCbo)
                },
                {
                    // The navigation card's button opens login and logs the in-store exploration
                    // event.
                    storeListener?.showLogin()
                    storeViewModel.logExploreInStore()
                },
                sitewideCbo
        )
        bindAdapter(adapter)
    }

    private inner class ImpressionListener : VisibilityListener {
        override fun onItemEntered(holder: RecyclerView.ViewHolder) {
            (binding.recyclerView.adapter as? StoreOfferAdapter)?.getItem(holder.bindingAdapterPosition)?.let {
                // Only offer previews count as impressions; banners and navigation cards are
                // ignored.
                if (it is OfferPreview) {
                    storeViewModel.onOfferViewed(holder.bindingAdapterPosition, it, storeUuid)
                }
            }
        }

        /**
         * Leaving the viewport needs no action.
         */
        override fun onItemExited(holder: RecyclerView.ViewHolder) {
        }
    }
}
