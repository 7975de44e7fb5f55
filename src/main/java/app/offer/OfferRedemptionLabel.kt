package app.offer

import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import decoration.RedemptionDecorationFactory

/** The redemption label that a card shows ("COUPON", "SALE", ...), as the decoration factory words it. */
object OfferRedemptionLabel {
    fun offerPreviewLabel(offerPreview: OfferPreview): String? = RedemptionDecorationFactory.getRedemptionLabel(offerPreview)

    fun adPreviewLabel(adPreview: AdPreview): String? = RedemptionDecorationFactory.getRedemptionType2(adPreview)

    /** The label of an offer's redemptions: its first one's, as for [offerPreviewLabel]. */
    @JvmStatic
    fun getLabel(redemptions: List<OfferRedemptionNavigation>?): String? =
        redemptions?.firstOrNull()?.let { RedemptionDecorationFactory.getRedemptionLabel(it) }
}
