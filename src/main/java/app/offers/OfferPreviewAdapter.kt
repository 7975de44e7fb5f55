/*
 * Adapts offer previews into fixed-width product cards for a horizontal carousel and delegates the
 * binding of each card to OfferViewHolder. The width passed in is forced onto every inflated card
 * root. It also drives the logo size requested while items are prefetched, so the card on screen
 * and the warmed image share one measurement. The companion bindLogo lets callers request the same
 * image ahead of time.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.databinding2.ProductCardBinding
import app.image.ImageLoader
import app.location.LocationRepository
import com.fenrevio.eltetra.model.OfferPreview
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

class OfferPreviewAdapter(
    private val items: List<OfferPreview>,
    private val width: Int,
    private val appRouter: NavigationListener,
    private val locationRepository: LocationRepository,
    private val clickListener: (position: Int) -> Unit
) : PrefetchAdapter<OfferPreview, OfferViewHolder>(items) {

    init {
        // Asks PrefetchAdapter to prefetch five items ahead.
        setPrefetchCount(5)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = LayoutIds.offer_recommender_item

    override fun bindItem(holder: OfferViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ProductCardBinding>(inflater, viewType, parent, false)
        val params = binding.root.layoutParams
        // Overrides whatever width the layout declares, so every card is exactly width pixels
        // wide.
        params.width = width
        binding.root.layoutParams = params
        return OfferViewHolder(binding, appRouter, locationRepository, clickListener)
    }

    override fun prefetchItem(
        item: OfferPreview,
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder
    ) {
        super.prefetchItem(item, recyclerView, holder)
        // Passes the card width so the prefetched logo has the same size that bindLogo requests
        // elsewhere.
        bindLogo(item, recyclerView.context, width)
    }

    companion object {
        fun bindLogo(offerPreview: OfferPreview, context: Context, width: Int) {
            // The logo is requested at full width and half height with integer division, e.g. a
            // width of 481 gives a 481 x 240 request.
            width.let { size ->
                val logoHeight = size / 2
                ImageLoader.loadResizedUrl(
                    context,
                    offerPreview.merchantPreview.logoUrl,
                    offerPreview.merchantPreview.dynamicLogoUrl,
                    size,
                    logoHeight
                )
            }
        }
    }
}
