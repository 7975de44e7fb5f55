/*
 * Shows a paged list of offer previews as cards, all with one layout and one view type. The paging
 * base class asks this adapter for view types, holders and bindings. Each bind puts the preview on
 * the data binding and sets a click handler that reports the clicked view's id, the offer and its
 * current position to the listener passed in. Before a card is shown, its merchant logo is
 * requested at logo size. The diff callback decides which cards are rebound when a new list
 * arrives.
 */
package offers

import ui.paging.PagingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding2.OfferPreviewBinding
import com.fenrevio.eltetra.model.OfferPreview
import app.image.ImageLoader

class OfferCardAdapter(
    private val itemClickListener: (Int, OfferPreview, Int) -> Unit
) : PagingAdapter<OfferPreview, OfferCardAdapter.OfferCardViewHolder>(diffCallback, 1) {

    /**
     * The layout id doubles as the view type, so every data item shares one type and
     * createDataViewHolder can ignore viewType.
     */
    override fun getDataItemViewType(position: Int): Int {
        return R.layout.offer_card
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): OfferCardViewHolder {
        val binding = DataBindingUtil.inflate<OfferPreviewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.offer_card,
            parent,
            false
        )
        return OfferCardViewHolder(binding, itemClickListener)
    }

    override fun bindDataViewHolder(holder: OfferCardViewHolder, position: Int) {
        val offerPreview = getItem(position)
        holder.bind(offerPreview!!)
    }

    init {
        setPrefetchDistance(5)
    }

    override fun prefetchItem(
        item: OfferPreview,
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder
    ) {
        super.prefetchItem(item, recyclerView, holder)
        // Both logo URLs go to the loader at the logo_width by logo_height size; getDimension
        // gives pixels as a float, and toInt truncates them.
        val width =
            recyclerView.context.resources.getDimension(R.dimen.logo_width).toInt()
        val height =
            recyclerView.context.resources.getDimension(R.dimen.logo_height).toInt()
        ImageLoader.loadResizedUrl(
            recyclerView.context,
            item.merchantPreview.logoUrl,
            item.merchantPreview.dynamicLogoUrl,
            width,
            height
        )
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<OfferPreview> =
            object : DiffUtil.ItemCallback<OfferPreview>() {
                override fun areItemsTheSame(
                    oldItem: OfferPreview,
                    newItem: OfferPreview
                ): Boolean {
                    // Identity is the offer id, so an offer whose fields changed counts as the
                    // same card being updated rather than removed and inserted again.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: OfferPreview,
                    newItem: OfferPreview
                ): Boolean {
                    // The whole item is compared, so a change to any field of the same offer
                    // rebinds its card.
                    return oldItem == newItem
                }
            }
    }

    class OfferCardViewHolder(
        private val binding: OfferPreviewBinding,
        private val itemClickListener: (Int, OfferPreview, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OfferPreview) {
            // The listener is set again on every bind, so a recycled holder reports the offer it
            // now shows and not the one it was first bound to.
            binding.contentLayout.setOnClickListener { v -> onItemClick(item, v) }
            binding.offerPreview = item
        }

        private fun onItemClick(item: OfferPreview, v: View) {
            // The position is read when the click happens, so it reflects moves since binding; it
            // can be RecyclerView.NO_POSITION if the holder has left the adapter.
            itemClickListener.invoke(v.id, item, bindingAdapterPosition)
        }
    }
}
