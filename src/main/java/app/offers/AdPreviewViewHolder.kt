/*
 * Binds one AdPreview to a coupon card. bind converts the ad to an OfferAdUiModel, then sets the
 * loading state, the pill decoration and an underlined subtitle. It also re-registers the card's
 * click listener, so a tap refers to the ad that is currently bound. A tap reports the adapter
 * position to clickListener and then asks appRouter to show the ad.
 */
package app.offers

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.di.OfferAdUiModel
import app.databinding2.CouponCardBaseBinding
import app.offer.OfferRedemptionLabel
import com.fenrevio.eltetra.model.AdPreview
import decoration.RedemptionDecorationFactory
import navigation.NavigationListener

class AdPreviewViewHolder(
    private val binding: CouponCardBaseBinding,
    private val appRouter: NavigationListener,
    private val clickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun toUiModel(adPreview: AdPreview) = OfferAdUiModel(
            adPreview.lifestyleImage,
            OfferRedemptionLabel.adPreviewLabel(adPreview),
            adPreview.headline,
            adPreview.merchantName,
            adPreview.logo,
            adPreview.dynamicLogo
    )

    fun bind(adPreview: AdPreview) {
        binding.article = toUiModel(adPreview)

        binding.setIsLoading(true)
        val context = binding.root.context
        binding.promo = RedemptionDecorationFactory.createPillDecoration(context, adPreview)

        // The underline flag is added to the subtitle's existing paint flags.
        binding.subtitle.paintFlags = binding.subtitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The listener is replaced on every bind, so a recycled holder never opens the ad it
        // showed earlier.
        binding.card.setOnClickListener { view -> onCardClick(this, adPreview, view) }
    }

    private fun onCardClick(holder: AdPreviewViewHolder, adPreview: AdPreview, view: View) {

        // NO_POSITION means the holder is not currently tied to an adapter item, so click tracking
        // is skipped, but the navigation below still runs.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) holder.clickListener(bindingAdapterPosition)

        appRouter.showAdPreview(adPreview)
    }
}
