/*
 * Shows seasonal blog previews as a horizontal carousel of fixed-width cards. The constructor sets
 * up the layout manager and spacing and fixes the card width once. createContentAdapter then
 * stores the items in contents and builds the adapter. Its click callback and onItemEntered both
 * report to the view model only when it is a SeasonalBlogViewModel. createContentAdapter must run
 * before onItemEntered, since impressions index contents by the holder's position, and
 * preloadImages warms the images of up to three leading items.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.SeasonalBlogRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import app.databinding2.RecyclerBinding
import app.functions.Thunk
import app.divider.EdgeSpacingDecoration
import app.geo.DimenUtils
import kotlin.math.max
import kotlin.math.min
import app.lifecycle2.ViewModelProviderFactory
import navigation.NavigationListener
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.SeasonalBlogViewModel
import app.recommender.viewmodel.ViewModelFactory

class SeasonalBlogSectionView(
    binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    viewModelProviderFactory: ViewModelProviderFactory,
    recommenderListViewModelFactory: ViewModelFactory,
    lifecycleOwner: LifecycleOwner,
    availableWidth: Int,
    private val appRouter: NavigationListener
) : BaseRecommenderCarousel<BlogPreview, BlogPreview, SeasonalBlogRecommenderList>(
    binding,
    viewPool,
    viewModelProviderFactory,
    recommenderListViewModelFactory,
    lifecycleOwner
) {

    private val itemWidthPx: Int

    /**
     * Example: availableWidth 1080 and spacing 16 give (1080 - 32) * 10 / 21 = 499 after integer
     * division, kept unless minWidthPx is larger.
     */
    init {
        with(recycler) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 3
            }
            // With default arguments this decoration uses the left-of-first-item rule, so each
            // card but the first gets readItemPadding() on its left.
            addItemDecoration(
                EdgeSpacingDecoration(
                    spacingPx = readItemPadding()
                )
            )
        }
        // 10/21 of the width left after the side spacing, but never below minWidthPx
        itemWidthPx = max(
            (availableWidth - readItemSpacing() * 2) * 10 / 21,
            minWidthPx
        )
    }

    override fun createContentAdapter(
        items: List<BlogPreview>,
        inventoryBuilderProvider: Thunk<out Inventory.Builder>
    ): SeasonalBlogPreviewAdapter {
        // Kept so onItemEntered can look up the item for an impression by position.
        contents = items

        return SeasonalBlogPreviewAdapter(
            items,
            itemWidthPx,
            appRouter,
            { position ->
                (viewModel as? SeasonalBlogViewModel)
                    ?.trackSeasonalBlogClick(
                        items[position],
                        position = position,
                        inventoryBuilderProvider = inventoryBuilderProvider
                    )
            }
        )
    }

    /**
     * Keyed by id, so the same id returns the same stored view model from this provider.
     */
    override fun createViewModel(
        id: String,
        viewModelProvider: ViewModelProvider
    ): RecommenderContract<BlogPreview, BlogPreview, SeasonalBlogRecommenderList> =
        viewModelProvider.get(id, SeasonalBlogViewModel::class.java)

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // Throws if inventoryBuilderProvider is still null when an item scrolls in.
        val position = holder.bindingAdapterPosition
        (viewModel as? SeasonalBlogViewModel)
            ?.trackSeasonalBlogImpression(
                contents[position],
                position = position,
                inventoryBuilderProvider = inventoryBuilderProvider!!
            )
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) = Unit

    companion object {
        private val minWidthPx: Int = DimenUtils.dpToPx(160)

        fun preloadImages(seasonalBlogRecommenderList: SeasonalBlogRecommenderList, context: Context) {
            val contents = seasonalBlogRecommenderList.contents
            // Caps at three, the same count the layout manager prefetches; an empty list loads
            // nothing.
            val itemsToPreloadCount = min(contents.size, 3)
            for (i in 0 until itemsToPreloadCount) {
                SeasonalBlogPreviewAdapter.loadImage(contents[i], context)
            }
        }
    }
}
