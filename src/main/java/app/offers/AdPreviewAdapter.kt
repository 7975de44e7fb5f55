/*
 * Adapts a fixed list of ad previews into fixed-width cards that all use one layout. Each card's
 * width is forced to itemWidth when its holder is created. On top of the base adapter's
 * prefetching, prefetchItem also preloads the lifestyle image and a resized logo through the
 * shared bindImages helper. A card tap first reports the item's position to clickListener and then
 * asks the router to show that preview.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.LayoutIds
import app.database.di.OfferAdUiModel
import app.databinding2.CardItemBinding
import app.image.ImageLoader
import navigation.NavigationListener
import app.offer.OfferRedemptionLabel
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.OfferAdPreview
import ui.recycler.PrefetchAdapter

class AdPreviewAdapter (
    private val items: List<AdPreview>,
    private val itemWidth: Int,
    private val appRouter: NavigationListener,
    private val clickListener: (position: Int) -> Unit
) : PrefetchAdapter<AdPreview, AdPreviewAdapter.AdPreviewViewHolder>(items) {

    init {
        setPrefetchCount(6)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position uses the same layout, so all previews share one holder type.
     */
    override fun getItemViewType(position: Int): Int = LayoutIds.offer_ad_preview_item

    override fun bindItem(holder: AdPreviewViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AdPreviewViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.offer_ad_preview_item, parent, false
        ) as CardItemBinding
        // The inflated layout's width is replaced so every card matches the width passed in by the
        // caller; the height comes from the layout.
        val lp = binding.root.layoutParams
        lp.width = itemWidth
        binding.root.layoutParams = lp
        return AdPreviewViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(item: AdPreview, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recyclerView, holder)
        // Images are requested after the base prefetch, using the same width the cards are given.
        bindImages(item, recyclerView.context, itemWidth)
    }

    class AdPreviewViewHolder(
        private val binding: CardItemBinding,
        private val appRouter: NavigationListener,
        private val clickListener: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun buildOfferItem(preview: OfferAdPreview): OfferAdUiModel {
            return OfferAdUiModel(
                preview.lifestyleImage,
                OfferRedemptionLabel.adPreviewLabel(preview),
                preview.headline,
                preview.merchantName,
                preview.logo,
                preview.dynamicLogo,
                preview.content.anchorText
            )
        }

        fun bind(adPreview: AdPreview) {
            // Only OfferAdPreview items get data and a click listener; for any other AdPreview,
            // bind does nothing.
            if (adPreview is OfferAdPreview) {
                binding.item = buildOfferItem(adPreview)
                binding.setFlag(true)
                binding.container.setOnClickListener {
                    // The position is checked because a holder being removed reports NO_POSITION;
                    // navigation to the preview happens either way.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) clickListener(bindingAdapterPosition)
                    appRouter.showAdPreview(adPreview)
                }
                binding.executePendingBindings()
            }
        }
    }

    companion object {
        fun bindImages(adPreview: AdPreview, context: Context, width: Int) {
            ImageLoader.loadUrl(context, adPreview.lifestyleImage)
            // The logo height is a dimension resource in pixels, truncated to an Int.
            val logoHeight = context.resources.getDimension(Dimens.ad_logo_height).toInt()
            ImageLoader.loadResizedUrl(context, adPreview.logo, adPreview.dynamicLogo, width, logoHeight)
        }
    }
}
