/*
 * Section holder that shows one offer collection as a vertical list on a shared view pool. It
 * reports clicks, impressions and "more offers" taps to a view model keyed by the collection's
 * category tag. bindCollection binds through the base holder and then fetches that view model;
 * until then, tracking calls are skipped because the model is null. createAdapter records the
 * collection and section position that later impression tracking reads.
 */
package app.evvaria

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import app.lifecycle2.ViewModelProviderFactory
import navigation.NavigationListener
import app.bralario.OfferViewModel
import app.bralario.ViewModelFactory
import search.NativeDestination
import com.fenrevio.eltetra.model.OfferCollection
import com.fenrevio.eltetra.model.OfferCollectionContent
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min

class OfferCollectionSection(
    private val binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    lifecycleOwner: LifecycleOwner,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val evvaRiaViewModelFactory: ViewModelFactory,
    private val appRouter: NavigationListener
) : SimpleEvvaRiaHolder<OfferCollectionContent, OfferCollection>(
    binding,
    viewPool,
    lifecycleOwner,
    appRouter
) {
    /**
     * Stays null until bindCollection runs; every tracking call goes through a safe call on it.
     */
    private var blockViewModel: OfferViewModel? = null
    private lateinit var offerCollection: OfferCollection
    private var position: Int = 0

    init {
        with(recyclerView) {
            val llm =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Lays out the first three rows ahead of time when this list is nested inside a
            // scrolling parent.
            llm.initialPrefetchItemCount = 3
            layoutManager = llm
            addItemDecoration(EdgeSpacingDecoration(defaultCardSpacing, 2))
        }
    }

    override fun createAdapter(
        item: OfferCollection,
        inventoryBuilderProvider: () -> Inventory.Builder,
        position: Int
    ): RecyclerView.Adapter<*> {
        offerCollection = item
        this.position = position
        // Clicks report an overall index, the section position plus the row's index; e.g. a
        // section at 4 with row 2 gives 6.
        return OfferCollectionAdapter2(item, appRouter) { blockPosition: Int ->
            blockViewModel?.trackClick(item.contents[blockPosition], position + blockPosition, null, inventoryBuilderProvider)
        }
    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // Needs createAdapter to have set offerCollection first, since reading an unset lateinit
        // property throws.
        val index = holder.bindingAdapterPosition
        blockViewModel?.trackImpression(offerCollection.contents[index], position + index, null, inventoryBuilderProvider)
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {
    }

    fun bindCollection(item: OfferCollection, position: Int) {
        super.bind(item, position)
        // ViewModelProvider returns the same instance for the same key, so sections sharing a
        // category tag share one model.
        blockViewModel = viewModelProviderFactory
            .create(evvaRiaViewModelFactory)
            .get(item.categoryTag, OfferViewModel::class.java)

        binding.header.subtitleView.setOnClickListener {
            blockViewModel?.trackMoreOffers()
            appRouter.showDialog(NativeDestination(item.categoryTag))
        }
    }

    companion object {
        fun preloadImages(offerCollection: OfferCollection, context: Context) {
            val contents = offerCollection.contents
            // Preloads at most the first two logos: five items give two, one item gives one, and
            // an empty list gives none.
            val imagesToPreloadCount = min(contents.size, 2)

            for (i in 0 until imagesToPreloadCount) {
                OfferCollectionAdapter2.loadMerchantLogo(contents[i], context)
            }
        }
    }
}
