/*
 * Shows a ZMG offer recommendation list as a horizontal carousel. init sets a horizontal layout
 * manager with a prefetch of three items, adds edge spacing, and computes the card width.
 * createContentAdapter stores the items in contents and builds a ZmgOfferAdapter whose clicks are
 * tracked through ZmgOfferViewModel. onItemEntered reads the same contents to report impressions.
 * The companion preloads images for the first three offers, matching the initial prefetch count.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import app.functions.Thunk
import app.geo.DimenUtils.dpToPx
import app.lifecycle2.ViewModelProviderFactory
import navigation.NavigationListener
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import app.recommender.viewmodel.ZmgOfferViewModel
import com.fenrevio.eltetra.model.ZmgOfferPreview
import com.fenrevio.eltetra.model.ZmgOfferRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.max

class RecommenderListViewHolder(
    binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    viewModelProviderFactory: ViewModelProviderFactory,
    recommenderListViewModelFactory: ViewModelFactory,
    lifecycleOwner: LifecycleOwner,
    screenWidth: Int,
    private val appRouter: NavigationListener
) : BaseRecommenderCarousel<ZmgOfferPreview, ZmgOfferPreview, ZmgOfferRecommenderList>(
    binding,
    viewPool,
    viewModelProviderFactory,
    recommenderListViewModelFactory,
    lifecycleOwner
) {

    private val imageWidth: Int

    init {
        recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 3
            }
            addItemDecoration(EdgeSpacingDecoration(itemPadding))
        }
        // The available width after two spacings is multiplied by 10/21, which gives cards a
        // little under half that width, with a floor of 160dp. For example, a 1080 px screen with
        // 24 px spacing gives 1032 × 10 / 21 = 491, which beats 480 px (160dp at density 3).
        imageWidth = max((screenWidth - (itemSpacing * 2)) * 10 / 21, minItemWidth)
    }

    override fun createContentAdapter(
        items: List<ZmgOfferPreview>,
        inventoryBuilderProvider: Thunk<out Inventory.Builder>
    ): ZmgOfferAdapter {
        // The items are kept in contents so impression tracking can look them up by adapter
        // position.
        contents = items
        // Clicks are tracked only when the view model is a ZmgOfferViewModel; otherwise the lambda
        // does nothing.
        return ZmgOfferAdapter(items, imageWidth, appRouter) { position ->
            (viewModel as? ZmgOfferViewModel)?.trackZmgOfferClick(
                items[position],
                position, inventoryBuilderProvider
            )
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {
        // no action
    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        val itemPosition = holder.bindingAdapterPosition
        // Impressions are likewise only tracked for a ZmgOfferViewModel, and by then
        // inventoryBuilderProvider must be set or the `!!` throws.
        val zmgViewModel = viewModel as? ZmgOfferViewModel
        if (zmgViewModel != null) {
            val offerPreview = contents[itemPosition] as ZmgOfferPreview
            zmgViewModel.trackZmgOfferImpression(offerPreview, itemPosition, inventoryBuilderProvider!!)
        }
    }

    fun getImageWidth(): Int {
        return imageWidth
    }

    override fun createViewModel(id: String, viewModelProvider: ViewModelProvider): RecommenderContract<ZmgOfferPreview, ZmgOfferPreview, ZmgOfferRecommenderList> {
        // This is an unchecked cast: ZmgOfferViewModel is assumed to implement the contract with
        // these three type arguments.
        return viewModelProvider.get(id, ZmgOfferViewModel::class.java) as RecommenderContract<ZmgOfferPreview, ZmgOfferPreview, ZmgOfferRecommenderList>
    }

    companion object {
        private val minItemWidth = dpToPx(160)

        fun prefetchImages(zmgOfferRecommenderList: ZmgOfferRecommenderList, context: Context) {
            val offers = zmgOfferRecommenderList.contents
            // At most three images are loaded, fewer when the list is shorter; an empty list loads
            // none.
            val count = Math.min(offers.size, 3)
            for (i in 0 until count) {
                ZmgOfferAdapter.preloadImage(offers[i], context)
            }
        }
    }
}
