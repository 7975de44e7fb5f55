/*
 * Shows recommended merchants as a horizontal carousel built on BaseRecommenderCarousel, which
 * supplies the view model, inventory builder, padding and the item enter and exit callbacks.
 * createContentAdapter stores the list in contents and builds a MerchantPreviewAdapter whose click
 * callback reports the tapped merchant to MerchantViewModel. onItemEntered reads the same contents
 * to report impressions, so it relies on createContentAdapter having run first. Both kinds of
 * tracking are skipped when the view model is not a MerchantViewModel.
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
import app.lifecycle2.ViewModelProviderFactory
import app.recommender.viewmodel.MerchantViewModel
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.MerchantRecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

class MerchantRecommenderSection(
    binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    viewModelProviderFactory: ViewModelProviderFactory,
    recommenderListViewModelFactory: ViewModelFactory,
    lifecycleOwner: LifecycleOwner,
    private val appRouter: NavigationListener
) : BaseRecommenderCarousel<MerchantPreview, MerchantPreview, MerchantRecommenderList>(
    binding,
    viewPool,
    viewModelProviderFactory,
    recommenderListViewModelFactory,
    lifecycleOwner) {

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // The position comes from the adapter binding, so it indexes the same list the adapter
        // displays.
        val position = holder.bindingAdapterPosition

        (viewModel as? MerchantViewModel)?.trackMerchantImpression(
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
    ): RecommenderContract<MerchantPreview, MerchantPreview, MerchantRecommenderList> = viewModelProvider.get(
        id,
        MerchantViewModel::class.java
    )

    override fun createContentAdapter(
        items: List<MerchantPreview>,
        inventoryBuilderProvider: Thunk<out Inventory.Builder>
    ): PrefetchAdapter<MerchantPreview, MerchantViewHolder> {
        // Stored so that impressions in onItemEntered index the very list this adapter shows.
        contents = items
        return MerchantPreviewAdapter(items, appRouter) {
            (viewModel as? MerchantViewModel)?.trackMerchantClick(
                items[it],
                it,
                inventoryBuilderProvider
            )
        }
    }

    init {
        val recyclerView = binding.recyclerView
        LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            .apply {
                // Nested prefetch lays out five items ahead, the same count of logos that
                // preloadLogos requests.
                initialPrefetchItemCount = 5
            }.also {
                recyclerView.layoutManager = it
            }
        // itemPadding comes from the base class and sets the spacing this decoration applies.
        recyclerView.addItemDecoration(EdgeSpacingDecoration(itemPadding))
    }

    companion object {
        fun preloadLogos(merchantRecommenderList: MerchantRecommenderList, context: Context) {
            // Capped at five: a list of 3 loads 3 logos, while a list of 8 loads only the first 5.
            val numLogosToCachePrematurely = min(merchantRecommenderList.contents.size, 5)

            for (i in 0 until numLogosToCachePrematurely) {
                MerchantPreviewAdapter.bindLogo(merchantRecommenderList.contents[i], context)
            }
        }
    }

}
