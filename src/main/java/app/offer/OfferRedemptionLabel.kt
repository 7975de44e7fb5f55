package app.offer

import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.OfferPreview
import decoration.RedemptionDecorationFactory

/** The redemption label that a card shows ("COUPON", "SALE", ...), as the decoration factory words it. */
object OfferRedemptionLabel {
    fun offerPreviewLabel(offerPreview: OfferPreview): String? = RedemptionDecorationFactory.getRedemptionLabel(offerPreview)

    fun adPreviewLabel(adPreview: AdPreview): String? = RedemptionDecorationFactory.getRedemptionType2(adPreview)
}
