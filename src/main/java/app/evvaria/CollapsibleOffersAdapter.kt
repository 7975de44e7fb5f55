/*
 * Adapter for a collection of offer cards. It hands each content item to a
 * CollapsibleOfferViewHolder and, as items are prefetched, starts loading their merchant logos at
 * card size. Every position uses one view type, and that value is also the layout resource
 * inflated in createItemViewHolder, so the view type and the card layout must stay the same value.
 */
package app.evvaria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.image.ImageLoader
import app.location.LocationRepository
import app.databinding2.GridCardBinding
import navigation.NavigationListener
import com.fenrevio.eltetra.model.CollapsibleOfferCollection
import com.fenrevio.eltetra.model.CollapsibleOfferCollectionContent
import ui.recycler.PrefetchAdapter

class CollapsibleOffersAdapter(
        private val collapsibleOfferCollection: CollapsibleOfferCollection,
        private val appRouter: NavigationListener,
        private val locationRepository: LocationRepository,
        private val clickListener: (Int) -> Unit
) : PrefetchAdapter<CollapsibleOfferCollectionContent, CollapsibleOfferViewHolder>(collapsibleOfferCollection.contents) {
    /**
     * The layout id is returned as the view type and reused as the layout to inflate.
     */
    override fun getItemViewType(position: Int) = app.LayoutIds.instore_offer_card

    /**
     * Count and binding both read the collection's contents directly, the same list passed to the
     * base class.
     */
    override fun getItemCount() = collapsibleOfferCollection.contents.size

    override fun bindItem(holder: CollapsibleOfferViewHolder, position: Int) {
        holder.bind(collapsibleOfferCollection.contents[position])
    }

    init {
        // Asks the base adapter to prefetch five items ahead.
        setPrefetchCount(5)
    }

    override fun prefetchItem(
            item: CollapsibleOfferCollectionContent,
            recyclerView: RecyclerView,
            holder: RecyclerView.ViewHolder
    ) {
        // The base prefetch runs first, then the logo request for the same item.
        super.prefetchItem(item, recyclerView, holder)
        val context = recyclerView.context
        loadLogo(item, context)
    }

    companion object {

        /**
         * Shared so that other code can warm the image load with the same width and height the
         * card uses. Both the plain and the dynamic logo URLs are passed along with the size
         * truncated to whole pixels.
         */
        fun loadLogo(
                collapsibleOfferCollectionContent: CollapsibleOfferCollectionContent,
                context: Context
        ) {

            val imageWidth =
                    context.resources.getDimension(R.dimen.logo_width).toInt()
            val imageHeight = context.resources.getDimension(R.dimen.logo_height).toInt()

            ImageLoader.loadResizedUrl(
                    context, collapsibleOfferCollectionContent.merchantPreview.logoUrl,
                    collapsibleOfferCollectionContent.merchantPreview.dynamicLogoUrl, imageWidth, imageHeight
            )
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CollapsibleOfferViewHolder {
        val binding: GridCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return CollapsibleOfferViewHolder(binding, appRouter, locationRepository, clickListener)
    }
}
