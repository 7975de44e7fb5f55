/*
 * Shows a vertical list of collapsible offers inside a feed section and reports clicks and
 * impressions for each offer. createAdapter stores the collection and the section's start
 * position, then builds a CollapsibleOffersAdapter whose click callback reports to the
 * CollapsibleOfferViewModel. bind fetches that view model after the base bind. onItemEntered reads
 * the same stored collection to report impressions. Both reports use section position plus offer
 * index, and give an index within the list only when the collection is not vertical. A companion
 * helper warms the logos of the first two offers.
 */
package app.evvaria

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import app.lifecycle2.ViewModelProviderFactory
import app.location.LocationRepository
import app.bralario.CollapsibleOfferViewModel
import app.bralario.ViewModelFactory
import com.fenrevio.eltetra.model.CollapsibleOfferCollection
import com.fenrevio.eltetra.model.CollapsibleOfferCollectionContent
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min
import navigation.NavigationListener

class CollapsibleOfferSection(
    binding: RecyclerBinding,
    sharedViewPool: RecyclerView.RecycledViewPool,
    lifecycleOwner: LifecycleOwner,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val evvaRiaViewModelFactory: ViewModelFactory,
    private val appRouter: NavigationListener,
    private val locationRepository: LocationRepository
) : SimpleEvvaRiaHolder<CollapsibleOfferCollectionContent, CollapsibleOfferCollection>(
    binding, sharedViewPool, lifecycleOwner, appRouter
) {
    private lateinit var collapsibleOfferCollection: CollapsibleOfferCollection
    private var collectionViewModel: CollapsibleOfferViewModel? = null
    private var startPosition: Int = 0

    init {
        // Three rows are prefetched on first layout. The spacing decoration uses the base holder's
        // defaultCardSpacing.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false).apply {
            initialPrefetchItemCount = 3
        }

        recyclerView.addItemDecoration(EdgeSpacingDecoration(defaultCardSpacing, 2))
    }

    override fun bind(item: CollapsibleOfferCollection, position: Int) {
        super.bind(item, position)
        collectionViewModel = viewModelProviderFactory.create(evvaRiaViewModelFactory).get(CollapsibleOfferViewModel::class.java)
    }

    /**
     * Worked example: a section at position 4 with a tap on offer index 2 reports position 6. Its
     * list position is 2 for a horizontal collection and null for a vertical one.
     */
    override fun createAdapter(item: CollapsibleOfferCollection, inventoryBuilderProvider: () -> Inventory.Builder, position: Int): RecyclerView.Adapter<*> {
        this.collapsibleOfferCollection = item
        this.startPosition = position

        // The callback null-checks the view model, so a click that arrives before bind has fetched
        // it is dropped.
        return CollapsibleOffersAdapter(item, appRouter, locationRepository) { offerPosition ->
            val listPosition: Int? = if (collapsibleOfferCollection.isVertical) null else offerPosition
            collectionViewModel?.trackClick(item.contents[offerPosition], item.title, position + offerPosition, listPosition)
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) = Unit

    /**
     * createAdapter must have run first, because collapsibleOfferCollection is lateinit. The
     * entered holder's bindingAdapterPosition indexes contents, and startPosition is the same
     * section position the click path uses.
     */
    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        val offerPosition: Int = holder.bindingAdapterPosition
        val listPosition: Int? = if (collapsibleOfferCollection.isVertical) null else offerPosition

        collectionViewModel?.let { viewModel ->
            val offerCollection: CollapsibleOfferCollectionContent = collapsibleOfferCollection.contents[offerPosition]
            viewModel.trackImpression(offerCollection, collapsibleOfferCollection.title, startPosition + offerPosition, listPosition)
        }
    }

    companion object {
        fun preloadImages(collapsibleOfferCollection: CollapsibleOfferCollection, context: Context) {
            val contents = collapsibleOfferCollection.contents
            // min caps the loop at two. Empty contents load nothing, and a single offer loads one
            // logo.
            for (i in 0 until min(contents.size, 2)) {
                CollapsibleOffersAdapter.loadLogo(contents[i], context)
            }
        }
    }
}
