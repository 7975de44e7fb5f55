/*
 * Shows educational blog recommendations in a two-column staggered grid and tracks impressions and
 * clicks through an EducationalBlogViewModel. init fixes two sizes from carouselWidth.
 * createContentAdapter passes them to BlogPreviewAdapter, whose holders use them as image heights,
 * so cards at positions 0 and 3 differ from the rest. contents is set in createContentAdapter and
 * read by onItemEntered by adapter position. preloadBlogs requests images for up to the first two
 * blogs ahead of time.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding2.RecyclerBinding
import app.functions.Thunk
import app.lifecycle2.ViewModelProviderFactory
import app.recommender.viewmodel.EducationalBlogViewModel
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.EducationalBlogRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min
import navigation.NavigationListener
import spacing.SpacingDecoration

class EducationalBlogCarousel(binding: RecyclerBinding,
                              viewPool: RecyclerView.RecycledViewPool,
                              viewModelProviderFactory: ViewModelProviderFactory,
                              recommenderListViewModelFactory: ViewModelFactory,
                              lifecycleOwner: LifecycleOwner,
                              carouselWidth: Int,
                              private val appRouter: NavigationListener) : BaseRecommenderCarousel<BlogPreview, BlogPreview, EducationalBlogRecommenderList>(binding, viewPool, viewModelProviderFactory, recommenderListViewModelFactory, lifecycleOwner) {

    private val smallItemWidth: Int
    private val largeItemWidth: Int

    init {
        // create a grid layout reading 2 items at a time
        recycler.apply {
            // VERTICAL with a span count of 2 gives two columns; the staggered manager lets cards
            // of different heights stack without aligning rows.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(SpacingDecoration(BaseRecommenderCarousel.readItemMargin(),
                    BaseRecommenderCarousel.readItemPadding(),
                    2))
        }

        // each item is 1/2 the width minus item spacing (twice)
        val width = (carouselWidth - BaseRecommenderCarousel.readItemSpacing() * 2) / 2
        // With carouselWidth 1080 and spacing 24: width = (1080 - 48) / 2 = 516, smallItemWidth =
        // 516 * 35 / 27 = 668 and largeItemWidth = 516 * 40 / 27 = 764. Each multiplication is
        // done before the integer division.
        smallItemWidth = width * 35 / 27
        largeItemWidth = width * 40 / 27
    }

    /**
     * The safe cast skips tracking for any other view model type; the !! throws if
     * inventoryBuilderProvider is null when a card enters.
     */
    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        (viewModel as? EducationalBlogViewModel)?.trackEducationalBlogImpression(contents[position], position, inventoryBuilderProvider!!)
    }

    override fun createContentAdapter(items: List<BlogPreview>, inventoryBuilderProvider: Thunk<out Inventory.Builder>): BlogPreviewAdapter {
        // Set before building the adapter, so impressions index the same list the adapter shows.
        contents = items
        // smallItemWidth and largeItemWidth fill BlogPreviewAdapter's itemWidth and itemHeight,
        // which its holders apply as the image height for positions 0 and 3 and for all others;
        // with the example above that is 668 and 764 pixels.
        return BlogPreviewAdapter(items, appRouter, smallItemWidth, largeItemWidth) { position ->
            (viewModel as? EducationalBlogViewModel)?.trackEducationalBlogClick(items[position], position, inventoryBuilderProvider)
        }
    }

    override fun createViewModel(id: String, viewModelProvider: ViewModelProvider): RecommenderContract<BlogPreview, BlogPreview, EducationalBlogRecommenderList> {
        return viewModelProvider[id, EducationalBlogViewModel::class.java]
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {
    }

    companion object {
        /**
         * Runs BlogPreviewAdapter.bindImage, the same request the adapter makes in prefetchItem,
         * for at most the first two blogs.
         */
        fun preloadBlogs(list: EducationalBlogRecommenderList, context: Context) {
            val items = list.contents
            val maxCount = min(items.size, 2)  // no more than 2 (2 times 1 row)

            for (i in 0 until maxCount) {
                BlogPreviewAdapter.bindImage(items[i], context)
            }
        }
    }
}
