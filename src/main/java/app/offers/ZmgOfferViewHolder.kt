/*
 * Binds one ZMG offer preview to an offer card. It builds the UI model with two localized strings,
 * strikes through the badge text, and on a tap reports the position to clickListener and opens the
 * offer's outclick URL.
 */
package app.offers

import android.graphics.Paint
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.AppStrings
import app.databinding2.OfferDetailBaseBinding
import app.database.di.toZmgOfferUiModel
import navigation.NavigationListener
import com.fenrevio.eltetra.model.ZmgOfferPreview

class ZmgOfferViewHolder(private val binding: OfferDetailBaseBinding,
                         private val appRouter: NavigationListener,
                         private val clickListener: (position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(zmgOffer: ZmgOfferPreview) {
        // Bind data to view holder
        binding.offer = zmgOffer.toZmgOfferUiModel(
            binding.root.context.getString(AppStrings.text_after_divider),
            binding.root.context.getString(AppStrings.shop_now))
        // The strike-through flag is added to the badge's existing paint flags.
        binding.badge.paintFlags = binding.badge.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // clickListener is skipped when the holder has no adapter position, but the link is still
        // opened.
        binding.card.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) clickListener(bindingAdapterPosition)
            appRouter.openLink(binding.root.context, Uri.parse(zmgOffer.outclickUrl))
        }
    }
}
