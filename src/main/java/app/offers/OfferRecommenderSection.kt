/*
 * Shows recommended offers as a horizontal carousel built on BaseRecommenderCarousel, with card
 * widths derived from the container. itemWidth is computed once from containerWidth and the base
 * class spacing, then passed to every OfferPreviewAdapter so all cards share it.
 * createContentAdapter records the list in contents for impression tracking in onItemEntered and
 * wires clicks to OfferViewModel. Both kinds of tracking are skipped when the view model is of
 * another type.
 */
package app.offers

import app.functions.Thunk
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import app.geo.DimenUtils
import app.lifecycle2.ViewModelProviderFactory
import app.location.LocationRepository
import app.recommender.viewmodel.OfferViewModel
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.max
import kotlin.math.min
import navigation.NavigationListener

class OfferRecommenderSection(
    binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    viewModelProviderFactory: ViewModelProviderFactory,
    recommenderListViewModelFactory: ViewModelFactory,
    lifecycleOwner: LifecycleOwner,
    containerWidth: Int,
    private val appRouter: NavigationListener,
    private val locationRepository: LocationRepository
) : BaseRecommenderCarousel<OfferPreview, OfferPreview, OfferRecommenderList>(
    binding,
    viewPool,
    viewModelProviderFactory,
    recommenderListViewModelFactory,
    lifecycleOwner) {

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is used so the index matches the list that createContentAdapter
        // stored in contents.
        val position = holder.bindingAdapterPosition

        (viewModel as? OfferViewModel)?.trackOfferImpression(
            contents[position],
            position,
            inventoryBuilderProvider!!
        )
    }

    /**
     * Leaving the viewport reports nothing.
     */
    override fun onItemExited(holder: RecyclerView.ViewHolder) = Unit

    override fun createViewModel(
        id: String,
        viewModelProvider: ViewModelProvider
    ): RecommenderContract<OfferPreview, OfferPreview, OfferRecommenderList> = viewModelProvider.get(
        id,
        OfferViewModel::class.java
    )

    override fun createContentAdapter(
        items: List<OfferPreview>,
        inventoryBuilderProvider: Thunk<out Inventory.Builder>
    ): OfferPreviewAdapter {
        // Must be set before any item enters view, because onItemEntered looks items up here by
        // position.
        contents = items
        return OfferPreviewAdapter(items, itemWidth, appRouter, locationRepository) {
            (viewModel as? OfferViewModel)?.trackOfferClick(
                items[it],
                it,
                inventoryBuilderProvider
            )
        }
    }

    // About 10/21 of the width left after the outer spacing, but never less than MIN_WIDTH.
    val itemWidth = max((containerWidth - itemSpacing * 2) * 10 / 21, MIN_WIDTH)
    /**
     * Read-only alias of itemWidth. For example, if containerWidth is 1080 and itemSpacing is 24,
     * the result is 1032 * 10 / 21 = 491 after integer division, and a narrower container falls
     * back to MIN_WIDTH.
     */
    val getItemWidth: Int
        get() = itemWidth

    init {
        val recyclerView = recycler
        LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false).apply {
            // Three items are prefetched on first layout, the same count of logos that
            // preloadLogos requests.
            initialPrefetchItemCount = 3
        }.also {
            recyclerView.layoutManager = it
        }
        recyclerView.addItemDecoration(
            EdgeSpacingDecoration(
                itemPadding
            )
        )
    }

    companion object {
        @Suppress("MagicNumber")
        private val MIN_WIDTH = DimenUtils.dpToPx(160)
        /**
         * Loads at most three logos. The width should equal itemWidth so the requested size
         * matches what bindLogo uses during prefetch, e.g. an itemWidth of 491 requests 491 x 245.
         */
        fun preloadLogos(offerRecommenderList: OfferRecommenderList, context: Context, width: Int) {
            val numLogosToCachePrematurely = min(offerRecommenderList.contents.size, 3)

            for (i in 0 until numLogosToCachePrematurely) {
                OfferPreviewAdapter.bindLogo(offerRecommenderList.contents[i], context, width)
            }
        }
    }

}
