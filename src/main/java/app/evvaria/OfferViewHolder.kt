/*
 * Binds one offer preview and makes its content area open that offer, first reporting the item's
 * adapter position to the caller's listener.
 */
package app.evvaria

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OfferPreviewBinding
import navigation.NavigationListener
import com.fenrevio.eltetra.model.OfferCollectionContent

class OfferViewHolder(
    private val binding: OfferPreviewBinding,
    private val appRouter: NavigationListener,
    private val clickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(offerCollectionContent: OfferCollectionContent) {
        val offer = offerCollectionContent.offer
        binding.offerPreview = offer
        binding.contentLayout.setOnClickListener {
            // The position is read at click time; a removed item skips the listener but still
            // navigates.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) clickListener(bindingAdapterPosition)
            appRouter.gotoOffer(offer)
        }
    }
}
