package app.offer

import com.fenrevio.eltetra.model.OfferDiscounts

/**
 * Formats an offer's discounts into a string: the percent off if there is one, else the amount off.
 */
fun formatDiscount(discounts: OfferDiscounts?, amountText: String, percentText: String): String? {
    return when {
        // Percent wins when both are set; amountOff is passed as a string, so amountText needs %s.
        discounts?.percentOff != null -> String.format(percentText, discounts.percentOff)
        discounts?.amountOff != null -> String.format(amountText, discounts.amountOff.toString())
        else -> null
    }
}

/** [formatDiscount] under the name that the screens' callers give it. */
object DiscountText {
    fun formatDiscount(discounts: OfferDiscounts?, amountText: String, percentText: String): String? =
        app.offer.formatDiscount(discounts, amountText, percentText)
}
