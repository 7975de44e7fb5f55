/*
 * Turns an offer's redemption entries into a short channel label for cards and previews. Each
 * method relies on the shared checks in RedemptionNavigations.kt: two or more entries give the
 * combined in-store and online text, and otherwise the first entry's channel is shown.
 */
package app.offer

import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRedemptionNavigation

object OfferRedemptionLabel {

    @JvmStatic
    fun redemptionLabel(list: List<OfferRedemptionNavigation>?): String? {
        var redemptionTypesLabel: String? = null
        if (!list.isNullOrEmpty()) {
            // The list's size alone decides this, so two entries on the same channel still get the
            // combined label.
            redemptionTypesLabel = if (hasMultipleRedemptions(list))
                "IN-STORE & ONLINE"
            else
                list.first().channel.toString()
        }
        return redemptionTypesLabel
    }

    fun adPreviewLabel(adPreview: AdPreview): String {
        var adPreviewLabel = "SHOP NOW"
        if (adPreview is OfferAdPreview) {
            val redemptions = adPreview.content.redemptions
            if (hasMultipleRedemptions(redemptions)) {
                adPreviewLabel = "IN-STORE & ONLINE"
            } else if (hasOnlineRedemption(redemptions)
                || hasInStoreRedemption(redemptions)
            ) {
                // A single online or in-store entry gives "SHOP " followed by that channel's text,
                // while an empty list or an unknown channel keeps "SHOP NOW".
                adPreviewLabel = "SHOP " + redemptions.first().channel
            }
        }
        return adPreviewLabel
    }

    fun offerPreviewLabel(offerPreview: OfferPreview): String? {
        val redemptions = offerPreview.redemptions
        return if (!redemptions.isNullOrEmpty()) {
            if (hasMultipleRedemptions(redemptions))
                 "IN-STORE & ONLINE"
            else redemptions.first().channel.toString()
        } else null
    }
}
