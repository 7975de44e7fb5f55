/*
 * Shows ad recommendations as a horizontally scrolling grid two rows high, reporting impressions
 * and clicks to an AdRecommenderViewModel. The base carousel gets its view model from
 * createViewModel by id and its adapter from createContentAdapter. createContentAdapter stores the
 * list in contents and sizes itemWidth by how many items there are. onItemEntered later indexes
 * contents with the holder's adapter position. preloadAds lets callers request images for the
 * first cards before the carousel is built.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.functions.Thunk
import app.geo.DimenUtils
import app.lifecycle2.ViewModelProviderFactory
import app.recommender.viewmodel.AdRecommenderViewModel
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.AdRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min
import navigation.NavigationListener
import spacing.SpacingDecoration
import ui.recycler.PrefetchAdapter

class AdRecommenderGridCarousel(binding: RecyclerBinding,
                                viewPool: RecyclerView.RecycledViewPool,
                                viewModelProviderFactory: ViewModelProviderFactory,
                                recommenderListViewModelFactory: ViewModelFactory,
                                private val carouselWidth: Int,
                                lifecycleOwner: LifecycleOwner,
                                private val appRouter: NavigationListener) : BaseRecommenderCarousel<AdPreview, AdPreview, AdRecommenderList>(binding, viewPool, viewModelProviderFactory, recommenderListViewModelFactory, lifecycleOwner) {

    /**
     * Assigned only in createContentAdapter, so it reads 0 until the first adapter has been
     * created.
     */
    var itemWidth: Int = 0
        private set

    init {
        // create a grid layout reading 2 items at a time
        recycler.run {
            // With HORIZONTAL orientation the span count of 2 is the number of rows;
            // initialPrefetchItemCount 6 lets this nested list prefetch six cards, three columns
            // of two, when it first comes into view.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 6
            }

            addItemDecoration(SpacingDecoration(BaseRecommenderCarousel.readItemPadding(),
                    BaseRecommenderCarousel.readItemPadding(),
                    2, 0))
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {

    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // The safe cast skips tracking when viewModel is not an AdRecommenderViewModel, and the !!
        // throws if inventoryBuilderProvider is null when a card enters.
        val position = holder.bindingAdapterPosition
        (viewModel as? AdRecommenderViewModel)?.trackAdImpression(contents[position], position, inventoryBuilderProvider!!)
    }

    override fun createContentAdapter(items: List<AdPreview>, inventoryBuilderProvider: Thunk<out Inventory.Builder>): PrefetchAdapter<AdPreview, *> {
        // Stored before the adapter is returned, so onItemEntered indexes the same list the
        // adapter shows.
        contents = items

        // With carouselWidth 1080, spacing 24 and padding 16: more than six items gives (1080 -
        // 48) * 10 / 33 = 312, and six or fewer gives (1080 - 2 * (24 + 16)) / 3 = 333. Either
        // result is raised to CARD_MIN_WIDTH if it is smaller. Multiplying by 10 before dividing
        // keeps integer precision.
        itemWidth = if (this.contents.size > 6)
        // more than 6 items: cards are sized so that the next column peeks in from the right edge
            Math.max((carouselWidth - BaseRecommenderCarousel.readItemSpacing() * 2) * 10 / 33, CARD_MIN_WIDTH)

        else
        // otherwise three columns share the width
            Math.max((carouselWidth - (BaseRecommenderCarousel.readItemSpacing() + BaseRecommenderCarousel.readItemPadding()) * 2) / 3, CARD_MIN_WIDTH)

        // The click callback uses the position reported by the holder to index items, and passes
        // along this call's inventoryBuilderProvider argument.
        return AdPreviewAdapter(items, itemWidth, appRouter) { position ->
            (viewModel as? AdRecommenderViewModel)?.trackAdClick(items[position], position, inventoryBuilderProvider)
        }
    }

    override fun createViewModel(id: String, viewModelProvider: ViewModelProvider): RecommenderContract<AdPreview, AdPreview, AdRecommenderList> {
        return viewModelProvider[id, AdRecommenderViewModel::class.java]
    }

    companion object {
        private val CARD_MIN_WIDTH = DimenUtils.dpToPx(104)

        /**
         * Requests images for at most the first six items through AdPreviewAdapter.bindImages,
         * passing width through.
         */
        fun preloadAds(adRecommenderList: AdRecommenderList, context: Context, width: Int) {

            val items = adRecommenderList.contents
            val maxCount = min(items.size, 6)  // no more than 6 (3 times 2 rows)

            for (i in 0 until maxCount) {
                AdPreviewAdapter.bindImages(items[i], context, width)
            }
        }
    }
}
