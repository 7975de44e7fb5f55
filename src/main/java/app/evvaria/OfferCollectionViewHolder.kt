/*
 * Holds one horizontal offer collection. Its init sets up a horizontal nested list and fixes the
 * card width, and createAdapter builds an OfferCollectionAdapter sized to that width.
 * bindCollection binds through the base class, then fetches the view model used for click,
 * impression and view-all tracking. Clicks and impressions go through categoryViewModel and are
 * not tracked while it is still null.
 */
package app.evvaria

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import app.geo.DimenUtils
import app.lifecycle2.ViewModelProviderFactory
import app.location.LocationRepository
import app.bralario.OfferViewModel
import app.bralario.ViewModelFactory
import com.fenrevio.eltetra.model.OfferCollection
import com.fenrevio.eltetra.model.OfferCollectionContent
import com.calvavik.overlord.event.shared.master.Inventory
import search.NativeDestination
import navigation.NavigationListener

class OfferCollectionViewHolder(
        private val binding: RecyclerBinding,
        viewPool: RecyclerView.RecycledViewPool,
        lifecycleOwner: LifecycleOwner,
        width: Int,
        private val viewModelProviderFactory: ViewModelProviderFactory,
        private val evvaRiaViewModelFactory: ViewModelFactory,
        private val appRouter: NavigationListener,
        private val locationRepository: LocationRepository)
    : EvvaRiaViewHolder<OfferCollectionContent, OfferCollection>(binding, viewPool, lifecycleOwner, appRouter) {

    companion object {
        private val minItemWidth = DimenUtils.dpToPx(160)

        /**
         * Preloads at most the first two offers, at the same size OfferCollectionAdapter requests;
         * an empty collection loads nothing.
         */
        fun preloadImages(offerCollection: OfferCollection, context: Context, width: Int) {
            val contents = offerCollection.contents
            val min = Math.min(contents.size, 2)
            for (index in 0 until min) {
                OfferCollectionAdapter.bindRecommendedItem(contents[index], context, width)
            }
        }
    }

    private var categoryViewModel: OfferViewModel? = null

    /**
     * Assigned only in createAdapter; onItemEntered reads it, so an impression reported before
     * createAdapter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var offerCollection: OfferCollection

    val itemWidth: Int

    /**
     * For the card width, with width 1080 and a card spacing of 30, (1080 - 60) * 10 / 21 = 485
     * after integer division. An unmeasured parent with width 0 gives a negative value, so
     * minItemWidth is used instead.
     */
    init {
        val recyclerView = this.recyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        layoutManager.setInitialPrefetchItemCount(3)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(EdgeSpacingDecoration(EvvaRiaViewHolder.defaultCardSpacingOffset))
        // Slightly less than half of the usable width, but never below minItemWidth
        itemWidth = Math.max((width - EvvaRiaViewHolder.defaultCardSpacing * 2) * 10 / 21, minItemWidth)
    }

    override fun createAdapter(item: OfferCollection, inventoryBuilderProvider: () -> Inventory.Builder): RecyclerView.Adapter<*> {
        this.offerCollection = item

        // The click callback gets the card position and tracks the content at that index; clicks
        // made before bindCollection sets categoryViewModel are not tracked.
        return OfferCollectionAdapter(item, itemWidth, appRouter, locationRepository) { index ->
            categoryViewModel?.trackClick(item.contents[index], null, index, inventoryBuilderProvider)
        }
    }

    fun bindCollection(item: OfferCollection, position: Int, savedInstanceState: Parcelable?) {
        super.bind(item, position, savedInstanceState)

        // Keyed by categoryTag, so blocks sharing a tag share one view model. It is set after
        // super.bindEvvaRia, so that call still sees the previous model.
        categoryViewModel = viewModelProviderFactory.create(evvaRiaViewModelFactory).get(item.categoryTag, OfferViewModel::class.java)

        // Replaces any listener from a previous bind, so view-all always opens the collection
        // bound last.
        binding.header.viewAllButton.setOnClickListener { onCategoryClick(item) }
    }

    /**
     * The position indexes the collection stored by the latest createAdapter call.
     */
    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        categoryViewModel?.trackImpression(offerCollection.contents[position], null, position, inventoryBuilderProvider)
    }

    /**
     * Nothing is tracked when a card leaves.
     */
    override fun onItemExited(holder: RecyclerView.ViewHolder) { }

    /**
     * Tracking is skipped if no view model is set yet, but the dialog for the category tag opens
     * either way.
     */
    private fun onCategoryClick(offerCollection: OfferCollection) {
        val viewModel = categoryViewModel
        viewModel?.trackMoreOffers()
        appRouter.showDialog(NativeDestination(offerCollection.categoryTag))
    }
}
