/*
 * Shows each entry of an offer collection as an offer preview card and loads merchant logos ahead
 * of scrolling. The same contents list is passed to the base class and used for the item count.
 * bindItem hands each entry to an OfferViewHolder, and prefetchItem adds a logo load to the base
 * prefetch work for upcoming items.
 */
package app.evvaria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.LayoutIds
import app.databinding2.OfferPreviewBinding
import app.image.ImageLoader
import navigation.NavigationListener
import com.fenrevio.eltetra.model.OfferCollection
import com.fenrevio.eltetra.model.OfferCollectionContent
import ui.recycler.PrefetchAdapter

class OfferCollectionAdapter2(
    private val offerCollection: OfferCollection,
    private val appRouter: NavigationListener,
    private val clickListener: (position: Int) -> Unit
) : PrefetchAdapter<OfferCollectionContent, OfferViewHolder>(offerCollection.contents) {
    init {
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int = offerCollection.contents.size

    override fun getItemViewType(position: Int): Int {
        // Every position shares one view type, and createItemViewHolder inflates that value
        // directly as the layout resource, so the two must stay the same id.
        return LayoutIds.offerPreview
    }

    override fun bindItem(holder: OfferViewHolder, position: Int) {
        holder.bind(offerCollection.contents[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<OfferPreviewBinding>(layoutInflater, viewType, parent, false)
        return OfferViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(
        item: OfferCollectionContent,
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder
    ) {
        super.prefetchItem(item, recyclerView, holder)
        // The base prefetch work runs first, then the logo for the same entry is requested.
        loadMerchantLogo(item, recyclerView.context)
    }

    companion object {
        fun loadMerchantLogo(offerCollectionContent: OfferCollectionContent, context: Context) {
            // getDimension gives pixels as a float and toInt truncates, so 48.7 becomes 48; the
            // request is sized from these resources rather than from a laid-out view.
            val logoHeight = context.resources.getDimension(Dimens.merchantLogoHeight).toInt()
            val logoWidth = context.resources.getDimension(Dimens.merchantLogoWidth).toInt()
            val offer = offerCollectionContent.offer
            ImageLoader.loadResizedUrl(
                context,
                offer.merchantPreview.logoUrl,
                offer.merchantPreview.dynamicLogoUrl,
                logoWidth, logoHeight
            )
        }
    }
}
