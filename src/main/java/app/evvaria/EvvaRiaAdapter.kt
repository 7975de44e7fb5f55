/*
 * Shows a page of mixed blocks in one RecyclerView. Each block class maps to a view type, and each
 * view type maps to a holder; the collection holders get a shared nested-list pool. Binding passes
 * every holder its block and that block's vertical start value, and three holder kinds also get a
 * saved state from itemsSavedInstanceStates. Detaching a holder writes its state back into that
 * array under its position, so rebinding that position restores it, and saveHierarchyState hands
 * out a copy. Visibility callbacks go to whichever holder types match, and prefetching also
 * preloads images for the collection blocks.
 */
package app.evvaria

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.databinding2.AdPreviewBaseBinding
import app.databinding2.RecyclerBinding
import app.databinding2.SpotlightOfferBinding
import app.location.LocationRepository
import app.lifecycle2.ViewModelProviderFactory
import app.bralario.ViewModelFactory
import app.storage.UrlLauncher
import app.tracking.VisibilityListener
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.CollapsibleOfferCollection
import com.fenrevio.eltetra.model.EditorialCollection
import com.fenrevio.eltetra.model.MerchantCollection
import com.fenrevio.eltetra.model.EvvaRia
import com.fenrevio.eltetra.model.OfferCollection
import com.fenrevio.eltetra.model.SpotlightOffer
import navigation.NavigationListener
import ui.paging.Savable
import ui.recycler.PrefetchAdapter

/**
 * Top-level adapter for a page of modular blocks. items, evvaRiaVerticalStartPos and
 * itemsSavedInstanceStates are all indexed by the same adapter position.
 * evvaRiaVerticalStartPos needs an entry for every item, or bindItem throws
 * IndexOutOfBoundsException.
 */
class EvvaRiaAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val items: List<EvvaRia>,
        private val viewModelProviderFactory: ViewModelProviderFactory,
        private val evvaRiaViewModelFactory: ViewModelFactory,
        private val appRouter: NavigationListener,
        private val locationRepository: LocationRepository,
        private val urlLauncher: UrlLauncher,
        private val evvaRiaVerticalStartPos: ArrayList<Int>,
        private val itemsSavedInstanceStates: SparseArray<Parcelable>,
        private val onBound: (() -> Unit)?)
    : PrefetchAdapter<EvvaRia, RecyclerView.ViewHolder>(items),

    Savable, VisibilityListener {

    /**
     * One pool shared by the nested lists of every collection holder created here, so inner item
     * views that leave one row can be reused by another; the ad preview and spotlight holders do
     * not receive it.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    init {
        // Prefetch depth for whole blocks; the inner offer list sets 5 for its cards.
        setPrefetchCount(3)
    }

    override fun getItemCount() = items.size

    /**
     * Offer collections split into two view types by isVertical, which later picks
     * OfferCollectionViewHolder for horizontal or OfferCollectionSection for vertical. Any other
     * block class yields 0, which no holder handles, so createItemViewHolder throws
     * IllegalArgumentException for it.
     */
    override fun getItemViewType(position: Int): Int {
        val block = items[position]
        return when {
            block is OfferCollection -> {
                if (block.isVertical) {
                    VERTICAL_OFFER_COLLECTION
                } else {
                    HORIZONTAL_OFFER_COLLECTION
                }
            }
            block is MerchantCollection -> MERCHANT_COLLECTION
            block is EditorialCollection -> EDITORIAL_COLLECTION
            block is AdPreview -> AD_PREVIEW
            block is CollapsibleOfferCollection -> COLLAPSIBLE_OFFER_COLLECTION
            block is SpotlightOffer -> SPOTLIGHT_OFFER
            else -> 0
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Read for every position but passed only to OfferCollectionViewHolder,
        // MerchantCollectionHolder and EditorialCollectionSection; it is null unless the array
        // given to the constructor or an earlier detach stored a state for this position.
        val savedInstanceState = itemsSavedInstanceStates[position]

        // Each cast relies on the holder having been created for this position's view type; a
        // holder of any other class is left unbound, though onBound still runs.
        when (holder) {
            is OfferCollectionViewHolder -> {
                val collection = items[position] as OfferCollection
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bindCollection(collection, verticalStart, savedInstanceState)
            }
            is OfferCollectionSection -> {
                val collection = items[position] as OfferCollection
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bindCollection(collection, verticalStart)
            }
            is CollapsibleOfferSection -> {
                val collection = items[position] as CollapsibleOfferCollection
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bind(collection, verticalStart)
            }
            is MerchantCollectionHolder -> {
                val collection = items[position] as MerchantCollection
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bindCollection(collection, verticalStart, savedInstanceState)
            }
            is EditorialCollectionSection -> {
                val collection = items[position] as EditorialCollection
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bind(collection, verticalStart, savedInstanceState)
            }
            is AdPreviewViewHolder -> {
                val adPreview = items[position] as AdPreview
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bindAdPreview(adPreview, verticalStart)
            }
            is SpotlightOfferViewHolder -> {
                val spotlightOffer = items[position] as SpotlightOffer
                val verticalStart = evvaRiaVerticalStartPos[position]

                holder.bindSpotlightOffer(spotlightOffer, verticalStart)
            }
        }

        // Runs after every bind, including each rebind of the same position.
        onBound?.invoke()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The recycler binding serves all five collection types; the ad preview and spotlight
        // bindings each serve one.
        val halfBlockBinding: RecyclerBinding = DataBindingUtil.inflate(inflater, LayoutIds.RECYCLER, parent, false)
        val adPreviewBinding: AdPreviewBaseBinding = DataBindingUtil.inflate(inflater, LayoutIds.AD_PREVIEW_BASE, parent, false)
        val spotlightOfferBinding: SpotlightOfferBinding = DataBindingUtil.inflate(inflater, LayoutIds.SPOTLIGHT_OFFER, parent, false)

        return when (viewType) {
            HORIZONTAL_OFFER_COLLECTION -> {
                // parent.measuredWidth is read once here, so the card width the holder derives
                // from it in its init stays fixed for that holder's life.
                OfferCollectionViewHolder(halfBlockBinding, viewPool, lifecycleOwner, parent.measuredWidth,
                        viewModelProviderFactory, evvaRiaViewModelFactory, appRouter, locationRepository)
            }
            VERTICAL_OFFER_COLLECTION -> OfferCollectionSection(halfBlockBinding, viewPool, lifecycleOwner,
                    viewModelProviderFactory, evvaRiaViewModelFactory, appRouter)
            MERCHANT_COLLECTION -> MerchantCollectionHolder(halfBlockBinding, viewPool, lifecycleOwner,
                    viewModelProviderFactory, evvaRiaViewModelFactory, appRouter)
            EDITORIAL_COLLECTION -> EditorialCollectionSection(halfBlockBinding, viewPool, lifecycleOwner,
                    viewModelProviderFactory, evvaRiaViewModelFactory, appRouter, urlLauncher)
            AD_PREVIEW -> AdPreviewViewHolder(adPreviewBinding, viewModelProviderFactory,
                    evvaRiaViewModelFactory, appRouter)
            COLLAPSIBLE_OFFER_COLLECTION -> CollapsibleOfferSection(halfBlockBinding, viewPool, lifecycleOwner,
                    viewModelProviderFactory, evvaRiaViewModelFactory, appRouter, locationRepository)
            SPOTLIGHT_OFFER -> SpotlightOfferViewHolder(spotlightOfferBinding, viewModelProviderFactory,
                    evvaRiaViewModelFactory, appRouter)
            else -> throw IllegalArgumentException("No block holder for view type $viewType")
        }
    }

    /**
     * After the base prefetch, warms images for collection blocks. A horizontal offer collection
     * is preloaded only when the holder is an OfferCollectionViewHolder, because the card width
     * comes from that holder; ad previews and spotlight offers get nothing beyond the base
     * prefetch.
     */
    override fun prefetchItem(item: EvvaRia, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recyclerView, holder)
        if (item is OfferCollection) {
            if (item.isVertical) {
                OfferCollectionSection.preloadImages(item, recyclerView.context)
            } else if (holder is OfferCollectionViewHolder) {
                val itemWidth = holder.itemWidth
                OfferCollectionViewHolder.preloadImages(item, recyclerView.context, itemWidth)
            }
        } else if (item is CollapsibleOfferCollection) {
            CollapsibleOfferSection.preloadImages(item, recyclerView.context)
        } else if (item is MerchantCollection) {
            MerchantCollectionHolder.preloadImages(item, recyclerView.context)
        } else if (item is EditorialCollection) {
            EditorialCollectionSection.preloadImages(item, recyclerView.context)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only EvvaRiaViewHolder subclasses save state; the parcelable stored here is what
        // bindItem passes back the next time this position is bound.
        val evvaRiaHolder = holder as? EvvaRiaViewHolder<*, *>

        evvaRiaHolder?.let {
            itemsSavedInstanceStates.put(evvaRiaHolder.bindingAdapterPosition, evvaRiaHolder.getParcelable())
        }
    }

    /**
     * Only SimpleEvvaRiaHolder reacts to visibility changes.
     */
    override fun onItemVisible(holder: RecyclerView.ViewHolder) {
        (holder as? SimpleEvvaRiaHolder<*, *>)?.updateVisibility()
    }

    /**
     * The casts are independent, so a holder matching several types gets each call in turn; the ad
     * preview and spotlight holders receive themselves as the argument.
     */
    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        (holder as? EvvaRiaViewHolder<*, *>)?.startVisibilityTracking()
        (holder as? SimpleEvvaRiaHolder<*, *>)?.startVisibilityTracking()
        (holder as? AdPreviewViewHolder)?.onItemEntered(holder)
        (holder as? SpotlightOfferViewHolder)?.onItemEntered(holder)
    }

    /**
     * Stops the tracking that onItemEntered started; the ad preview and spotlight holders get no
     * exit call here.
     */
    override fun onItemExited(holder: RecyclerView.ViewHolder) {
        (holder as? EvvaRiaViewHolder<*, *>)?.stopVisibilityTracking()
        (holder as? SimpleEvvaRiaHolder<*, *>)?.stopVisibilityTracking()
    }

    /**
     * Returns a clone so later detaches do not change the snapshot; SparseArray.clone is shallow,
     * so the clone and the live array share the same Parcelable values.
     */
    override fun saveHierarchyState(): SparseArray<Parcelable> = itemsSavedInstanceStates.clone()

    /**
     * View type ids shared by getItemViewType and createItemViewHolder; 0 is not among them, so it
     * marks an unknown block.
     */
    private companion object {
        // View types
        const val HORIZONTAL_OFFER_COLLECTION = 1
        const val VERTICAL_OFFER_COLLECTION = 2
        const val MERCHANT_COLLECTION = 3
        const val EDITORIAL_COLLECTION = 4
        const val AD_PREVIEW = 5
        const val COLLAPSIBLE_OFFER_COLLECTION = 6
        const val SPOTLIGHT_OFFER = 7
    }
}
