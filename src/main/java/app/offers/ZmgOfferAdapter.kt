/*
 * Binds a list of offer previews to fixed-width cards, each handled by a ZmgOfferViewHolder that
 * gets the router and click callback. When the base adapter prefetches an item, its image is also
 * requested through ImageLoader. The companion lets callers warm an image without an adapter.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import com.fenrevio.eltetra.model.ZmgOfferPreview
import app.databinding2.OfferDetailBaseBinding
import app.image.ImageLoader
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

class ZmgOfferAdapter(
    private val items: List<ZmgOfferPreview>,
    private val itemWidthPx: Int,
    private val appRouter: NavigationListener,
    private val clickListener: (Int) -> Unit
) : PrefetchAdapter<ZmgOfferPreview, ZmgOfferViewHolder>(items) {

    init {
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every position returns the same view type.
     */
    override fun getItemViewType(position: Int): Int = LayoutIds.zmgOfferItem

    override fun bindItem(holder: ZmgOfferViewHolder, position: Int) = holder.bind(items[position])

    override fun createItemViewHolder(parent: ViewGroup, layoutId: Int): ZmgOfferViewHolder {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it.
        val binding = DataBindingUtil.inflate<OfferDetailBaseBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )

        with(binding.root.layoutParams) {
            width = itemWidthPx
            // Reassigning the params makes the view pick up the new width.
            binding.root.layoutParams = this
        }

        return ZmgOfferViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(item: ZmgOfferPreview, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        // Base prefetch work runs first, then the image load.
        super.prefetchItem(item, recyclerView, holder)
        preloadImage(item, recyclerView.context)
    }

    companion object {
        fun preloadImage(zmgOffer: ZmgOfferPreview, context: Context) {
            ImageLoader.loadUrl(context, zmgOffer.imageUrl)
        }
    }
}
