/*
 * Feeds a list of merchant previews into a RecyclerView through PrefetchAdapter. It inflates one
 * data-bound layout per card and hands each card to MerchantViewHolder for binding. While items
 * are prefetched, it also requests each merchant's logo at the square size used on screen. The
 * companion exposes the same logo request so callers can warm it before the adapter exists.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.LayoutIds
import app.databinding2.MerchantPreviewBaseBinding
import app.image.ImageLoader
import com.fenrevio.eltetra.model.MerchantPreview
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

class MerchantPreviewAdapter(
    private val items: List<MerchantPreview>,
    private val appRouter: NavigationListener,
    private val clickListener: (position: Int) -> Unit
) : PrefetchAdapter<MerchantPreview, MerchantViewHolder>(items) {

    init {
        // Asks PrefetchAdapter to prefetch ten items ahead.
        setPrefetchCount(10)
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = LayoutIds.merchant_preview_item

    override fun bindItem(holder: MerchantViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout id returned by getItemViewType doubles as the view type and is inflated
        // directly here, so the two must stay in step.
        val binding = DataBindingUtil.inflate<MerchantPreviewBaseBinding>(inflater, viewType,
            parent, false)
        return MerchantViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(
        item: MerchantPreview,
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder
    ) {
        super.prefetchItem(item, recyclerView, holder)
        // Runs after the base prefetch so the logo request uses the same item the base class just
        // handled.
        bindLogo(item, recyclerView.context)
    }

    companion object {
        fun bindLogo(merchantPreview: MerchantPreview, context: Context) {
            // The dimension is truncated by toInt and used as both width and height, e.g. 72.6 px
            // becomes a 72 x 72 request.
            context.resources.getDimension(Dimens.merchant_logo_size).toInt().let { size ->
                ImageLoader.loadResizedUrl(context, merchantPreview.logoUrl, merchantPreview.dynamicLogoUrl, size, size)
            }
        }
    }

}
