package app.evvaria

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProductCardBinding
import decoration.RedemptionDecorationFactory
import app.geo.distanceInMilesTo
import app.location.LocationRepository
import navigation.NavigationListener
import app.offer.OfferRedemptionLabel
import com.fenrevio.eltetra.model.Coordinate
import com.fenrevio.eltetra.model.OfferCollectionContent
import com.fenrevio.eltetra.model.OfferPreview
import offers.OfferCardUiModel

/**
 * Shows one offer from an offer collection as a product card, with distance, status label and
 * redemption decoration.
 */
class CollectionOfferViewHolder(
    private val binding: ProductCardBinding,
    private val appRouter: NavigationListener,
    private val locationRepository: LocationRepository,
    private val clickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * distanceInMiles is null when the offer has no closest location or the user's location is
     * unknown.
     */
    private fun buildCardModel(offer: OfferPreview): OfferCardUiModel {
        return OfferCardUiModel(
            offer.anchorText,
            offer.displayTitle,
            offer.merchantPreview.logoUrl,
            offer.merchantPreview.dynamicLogoUrl,
            distanceFromUser(offer.closestLocation),
            OfferRedemptionLabel.offerPreviewLabel(offer),
            offer.merchantPreview.title
        )
    }

    /**
     * Distance from the user's current location to the given [Coordinate].
     * Will return null if the coordinate or the user's location is not available.
     */
    private fun distanceFromUser(coordinate: Coordinate?): Float? =
        coordinate?.let { locationRepository.getLocation()?.distanceInMilesTo(it.lat, it.lon) }

    fun bind(offerCollectionContent: OfferCollectionContent) {
        val offer = offerCollectionContent.offer
        binding.product = buildCardModel(offer)
        // The listener is replaced on every bind so a recycled holder opens the offer it now
        // shows.
        binding.container.setOnClickListener {
            // The position is read when the click happens, so it reflects later moves; it is not
            // reported once the item is gone.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) clickListener(bindingAdapterPosition)
            appRouter.gotoOffer(offer)
        }
        binding.pricing = RedemptionDecorationFactory.createOfferDecoration(binding.root.context, offer)
    }
}
