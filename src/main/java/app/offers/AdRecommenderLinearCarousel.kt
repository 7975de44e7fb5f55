/*
 * Shows ad recommendations as a single horizontally scrolling row of wide cards, using
 * AdPreviewAdapter2 and tracking impressions and clicks through an AdRecommenderViewModel.
 * itemWidth is fixed once in init from carouselWidth, so every adapter this carousel creates gets
 * the same card width. createContentAdapter records the list in contents, which onItemEntered
 * later indexes by adapter position. preloadAds requests images for the first few cards ahead of
 * time.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.functions.Thunk
import app.geo.DimenUtils
import app.lifecycle2.ViewModelProviderFactory
import app.recommender.viewmodel.AdRecommenderViewModel
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import app.divider.EdgeSpacingDecoration
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.AdRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

class AdRecommenderLinearCarousel(binding: RecyclerBinding,
                                  viewPool: RecyclerView.RecycledViewPool,
                                  viewModelProviderFactory: ViewModelProviderFactory,
                                  recommenderListViewModelFactory: ViewModelFactory,
                                  carouselWidth: Int,
                                  lifecycleOwner: LifecycleOwner,
                                  private val appRouter: NavigationListener) : BaseRecommenderCarousel<AdPreview, AdPreview, AdRecommenderList>(binding, viewPool, viewModelProviderFactory, recommenderListViewModelFactory, lifecycleOwner) {

    val itemWidth: Int

    init {
        recycler.run {
            // initialPrefetchItemCount 3 lets this nested list prefetch three cards when it first
            // comes into view.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 3
            }

            addItemDecoration(EdgeSpacingDecoration(BaseRecommenderCarousel.readItemPadding()))
        }

        // For carouselWidth 1080 and spacing 24: (1080 - 48) * 21 / 25 = 866, so each card takes
        // about 84% of the width left after spacing. CARD_MIN_WIDTH is used instead if it is
        // larger.
        itemWidth = Math.max((carouselWidth - BaseRecommenderCarousel.readItemSpacing() * 2) * 21/25, CARD_MIN_WIDTH)
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {

    }

    /**
     * The safe cast skips tracking for any other view model type; the !! throws if
     * inventoryBuilderProvider is null when a card becomes visible.
     */
    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition

        (viewModel as? AdRecommenderViewModel)?.trackAdImpression(contents[position], position, inventoryBuilderProvider!!)
    }

    override fun createContentAdapter(items: List<AdPreview>, inventoryBuilderProvider: Thunk<out Inventory.Builder>): PrefetchAdapter<AdPreview, *> {
        // Kept so onItemEntered reads from the same list the adapter binds.
        contents = items

        // The click lambda maps the clicked position back into items and forwards it to
        // trackAdClick, together with this call's inventoryBuilderProvider.
        return AdPreviewAdapter2(items, itemWidth, appRouter) { position ->
            (viewModel as? AdRecommenderViewModel)?.trackAdClick(items[position], position, inventoryBuilderProvider)
        }
    }

    override fun createViewModel(id: String, viewModelProvider: ViewModelProvider): RecommenderContract<AdPreview, AdPreview, AdRecommenderList> {
        return viewModelProvider[id, AdRecommenderViewModel::class.java]
    }

    companion object {
        private val CARD_MIN_WIDTH = DimenUtils.dpToPx(286)

        /**
         * Runs AdPreviewAdapter2.bindImages, the same image requests the adapter makes in
         * prefetchItem, for at most the first five items.
         */
        fun preloadAds(adRecommenderList: AdRecommenderList, context: Context, width: Int) {

            val items = adRecommenderList.contents
            val maxCount = min(items.size, 5)  // no more than 5

            for (i in 0 until maxCount) {
                AdPreviewAdapter2.bindImages(items[i], context)
            }
        }
    }
}
