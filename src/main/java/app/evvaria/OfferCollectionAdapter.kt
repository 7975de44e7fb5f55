/*
 * Shows an offer collection's contents as product cards that all share one view type and one fixed
 * width, and preloads each card's merchant logo when that card is prefetched. bindRecommendedItem
 * is also called by OfferCollectionViewHolder.preloadImages, so both paths request the image at
 * the same size.
 */
package app.evvaria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.databinding2.ProductCardBinding
import app.image.ImageLoader
import app.location.LocationRepository
import com.fenrevio.eltetra.model.OfferCollection
import com.fenrevio.eltetra.model.OfferCollectionContent
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

/**
 * RecyclerView.Adapter for the offers of an [OfferCollection].
 */
class OfferCollectionAdapter(
    private val offerCollection: OfferCollection,
    private val width: Int,
    private val appRouter: NavigationListener,
    private val locationRepository: LocationRepository,
    private val clickListener: (position: Int) -> Unit
) : PrefetchAdapter<OfferCollectionContent, CollectionOfferViewHolder>(offerCollection.contents) {

    init {
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int = offerCollection.contents.size

    /**
     * The view type is itself a layout id, which createItemViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int = LayoutIds.COLLECTION_OFFER

    override fun bindItem(holder: CollectionOfferViewHolder, position: Int) {
        holder.bind(offerCollection.contents[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CollectionOfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val productBinding: ProductCardBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        val layoutParams = productBinding.root.layoutParams
        // Forces every card to the width chosen by the owning holder, overriding the width in the
        // layout.
        layoutParams.width = width
        productBinding.root.layoutParams = layoutParams

        return CollectionOfferViewHolder(productBinding, appRouter, locationRepository, clickListener)
    }

    override fun prefetchItem(item: OfferCollectionContent, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recyclerView, holder)
        // Requests the card's image at card size so it is loaded before the card binds.
        bindRecommendedItem(item, recyclerView.context, width)
    }

    companion object {
        fun bindRecommendedItem(offerCollectionContent: OfferCollectionContent, context: Context, width: Int) {
            // Images are requested at a 2:1 ratio; a width of 485 gives a height of 242 through
            // integer division.
            val height = width / 2
            val offer = offerCollectionContent.offer

            // The image will come from the merchantPreview
            ImageLoader.loadResizedUrl(context, offer.merchantPreview.logoUrl, offer.merchantPreview.dynamicLogoUrl, width, height)
        }
    }
}
