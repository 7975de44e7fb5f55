/*
 * Binds one offer preview to a product card. It maps the preview into an OfferCardUiModel,
 * attaches a click handler and sets a pricing decoration built by RedemptionDecorationFactory. The
 * distance on the card is read from locationRepository at bind time, so it is not refreshed until
 * the holder is bound again.
 */
package app.offers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProductCardBinding
import app.geo.distanceInMilesTo
import app.location.LocationRepository
import app.offer.OfferRedemptionLabel
import com.fenrevio.eltetra.model.Coordinate
import com.fenrevio.eltetra.model.OfferPreview
import decoration.RedemptionDecorationFactory
import navigation.NavigationListener
import offers.OfferCardUiModel

class OfferViewHolder(
    private val binding: ProductCardBinding,
    private val appRouter: NavigationListener,
    private val locationRepository: LocationRepository,
    private val clickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The distance is null when the offer has no closest location or no current location is known.
     */
    private fun OfferPreview.buildCardModel() = OfferCardUiModel(
        this.anchorText,
        this.displayTitle,
        this.merchantPreview.logoUrl,
        this.merchantPreview.dynamicLogoUrl,
        this.closestLocation?.distanceTo(),
        OfferRedemptionLabel.offerPreviewLabel(this),
        merchantPreview.title
    )

    /**
     * The position is reported before navigating. It is not reported if the holder is unbound
     * when the click lands.
     */
    private fun OfferPreview.onCardClick(
        vholder: OfferViewHolder,
        view: View
    ) {
        // Use bindingAdapterPosition. (Not item View's tag position)
        val pos = vholder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) clickListener(pos)
        appRouter.gotoOffer(this)
    }

    /**
     * Yields null whenever getLocation() returns null, which leaves the card without a distance.
     */
    private fun Coordinate.distanceTo(): Float? = locationRepository.getLocation()?.run {
        distanceInMilesTo(lat, lon)
    }

    fun bind(offerPreview: OfferPreview) {
        binding.product = offerPreview.buildCardModel()
        // The listener is replaced on every bind, so a recycled card navigates to the offer it
        // currently shows.
        binding.container.setOnClickListener { offerPreview.onCardClick(this, it) }
        binding.pricing = RedemptionDecorationFactory.createOfferDecoration(
            binding.root.context,
            offerPreview
        )
    }
}
