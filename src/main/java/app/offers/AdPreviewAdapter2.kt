/*
 * Supplies fixed-width ad preview cards to a RecyclerView through PrefetchAdapter.
 * createItemViewHolder inflates each card and forces its width, and bindItem hands the AdPreview
 * at that position to AdPreviewViewHolder. prefetchItem requests the card's images before the card
 * is bound. The holder reports the clicked position to clickListener and handles navigation
 * through appRouter. bindImages sits in the companion so carousels can request the same images
 * before the adapter exists.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.LayoutIds
import app.databinding2.CouponCardBaseBinding
import com.fenrevio.eltetra.model.AdPreview
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter
import app.image.ImageLoader

class AdPreviewAdapter2(
        private val items: List<AdPreview>,
        private val itemWidth: Int,
        private val appRouter: NavigationListener,
        private val clickListener: (Int) -> Unit) : PrefetchAdapter<AdPreview, AdPreviewViewHolder>(items)  {

    init {
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position uses the same view type, and that type is itself a layout resource id, which
     * createItemViewHolder passes straight to DataBindingUtil.inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutIds.adPreviewCard
    }

    override fun bindItem(holder: AdPreviewViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AdPreviewViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding: CouponCardBaseBinding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false)

        // Because inflate is given the parent with attachToRoot false, the root already carries
        // layout params generated by the parent; only their width is replaced, so each card gets
        // the width the carousel computed.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = itemWidth
        }

        return AdPreviewViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(item: AdPreview, recycler: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recycler, holder)

        val context = recycler.context
        bindImages(item, context)
    }

    companion object {

        fun bindImages(adPreview: AdPreview, context: Context) {
            // Lifestyle image
            ImageLoader.loadUrl(context, adPreview.lifestyleImage)

            // Merchant logo
            val size = context.resources.getDimension(Dimens.adPreviewImageSize).toInt()
            // getDimension returns pixels as a Float, which toInt truncates; the same value is
            // used for width and height, so the logo is requested as a square.
            ImageLoader.loadResizedUrl(context, adPreview.logo, adPreview.dynamicLogo, size, size)
        }
    }
}
