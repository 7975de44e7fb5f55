/*
 * Turns a merchant collection's previews into MerchantViewHolder rows and forwards each clicked
 * position to the supplied callback. Count and binding read the collection directly, and every row
 * inflates one layout. A prefetch also starts the preview's logo load, using the same loadLogo
 * that MerchantCollectionHolder uses to preload.
 */
package app.evvaria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.LayoutIds
import com.fenrevio.eltetra.model.MerchantCollection
import com.fenrevio.eltetra.model.MerchantPreview
import app.databinding2.MerchantPreviewBaseBinding
import app.image.ImageLoader
import navigation.NavigationListener
import app.offers.MerchantViewHolder
import ui.recycler.PrefetchAdapter

internal class MerchantPreviewAdapter(
    private val merchantCollection: MerchantCollection,
    private val appRouter: NavigationListener,
    private val clickListener: (Int) -> Unit
) : PrefetchAdapter<MerchantPreview, MerchantViewHolder>(merchantCollection.contents) {

    init {
        // The base adapter prefetches up to ten items, double the five the enclosing holder
        // preloads.
        setPrefetchCount(MAX_PREFETCH_ITEMS)
    }

    override fun getItemCount(): Int = merchantCollection.contents.size

    /**
     * Every row shares this type, and the value is a layout resource that createItemViewHolder
     * inflates directly.
     */
    override fun getItemViewType(position: Int) = LayoutIds.merchantPreview
    
    override fun bindItem(holder: MerchantViewHolder, position: Int) {
        holder.bind(merchantCollection.contents[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MerchantPreviewBaseBinding>(
            inflater,
            viewType,
            parent,
            false
        )
        return MerchantViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(item: MerchantPreview, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recyclerView, holder)
        loadLogo(item, recyclerView.context)
    }

    companion object {
        private const val MAX_PREFETCH_ITEMS = 10

        fun loadLogo(merchantPreview: MerchantPreview, context: Context) {
            // The logo is square. The float size is truncated, so 47.6 px becomes 47 px in both
            // directions.
            val logoSize = context.resources.getDimension(Dimens.merchantLogoSize).toInt()
            ImageLoader.loadResizedUrl(
                context,
                merchantPreview.logoUrl,
                merchantPreview.dynamicLogoUrl,
                logoSize,
                logoSize
            )
        }
    }
}
