/*
 * Builds the text pill shown on ad and offer previews. When the first redemption is online
 * cashback, the pill shows formatted discount text; otherwise it shows a redemption label in the
 * pill text style. Ad pills get elevation 0, and offer pills take their elevation from a dimension
 * resource. The two builders share public helpers for the cashback checks, label lookup and
 * discount formatting.
 */
package decoration

import android.content.Context
import app.AppStrings
import app.AppStyles
import app.Dimens
import app.offer.DiscountText
import app.offer.RedemptionGroups
import app.offer.RedemptionNavigations
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.LinkAdPreview
import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferDiscounts
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRedemptionNavigation

object RedemptionDecorationFactory {

    /**
     * The cast below holds because hasAdRedemption is true only for an OfferAdPreview. Other
     * previews fall to the label branch, where a LinkAdPreview shows its redemptionType and
     * anything else gets null text.
     */
    fun createPillDecoration(context: Context, adPreview: AdPreview): RedemptionPillTextDecoration =
        if (hasAdRedemption(adPreview)) {
            val elevation: Int? = 0
            val text = getDiscountText(context, (adPreview as OfferAdPreview).content.offer.discounts)

            RedemptionPillTextDecoration(text = text, elevation = elevation)
        } else {
            val elevation: Int? = 0

            RedemptionPillTextDecoration(
                text = getRedemptionType2(adPreview),
                textAppearance = AppStyles.pillTextAppearance,
                elevation = elevation
            )
        }

    /**
     * Same split as createPillDecoration, but elevation is the offer elevation dimension in
     * pixels, truncated to Int by toInt.
     */
    fun createOfferDecoration(context: Context, offerPreview: OfferPreview): RedemptionPillTextDecoration =
        if (hasOfferRedemption(offerPreview)) {
                RedemptionPillTextDecoration(
                text = getDiscountText(context, offerPreview.offer.discounts),
                elevation = context.resources.getDimension(Dimens.offerElevation).toInt()
            )
        } else {
            RedemptionPillTextDecoration(
                text = getRedemptionLabel(offerPreview),
                textAppearance = AppStyles.pillTextAppearance,
                elevation = context.resources.getDimension(Dimens.offerElevation).toInt()
            )
        }

    /**
     * Only an OfferAdPreview can qualify, and only its first redemption is checked; an empty
     * redemption list passes null to isOnlineCashback.
     */
    fun hasAdRedemption(adPreview: AdPreview): Boolean =
        if (adPreview is OfferAdPreview) {
            RedemptionGroups.isOnlineCashback(adPreview.content.redemptions.firstOrNull())
        } else {
            false
        }

    fun hasOfferRedemption(offerPreview: OfferPreview): Boolean =
        RedemptionGroups.isOnlineCashback(offerPreview.redemptions.firstOrNull())

    fun getRedemptionType2(adPreview: AdPreview): String? =
        when (adPreview) {
            is OfferAdPreview -> getRedemptionLabel(adPreview.content)
            is LinkAdPreview -> adPreview.redemptionType
            else -> null
        }

    /**
     * Formats only the first discount, using the amount and percent templates. A null or empty
     * result yields the no-discount string; otherwise the result is inserted into the discount
     * format string.
     */
    fun getDiscountText(context: Context, discounts: List<OfferDiscounts>): String {
        val discountText = DiscountText.formatDiscount(
            discounts.firstOrNull(),
            context.getString(AppStrings.cboTextAmount),
            context.getString(AppStrings.cboTextPercent)
        )

        return if (discountText.isNullOrEmpty()) {
            context.getString(AppStrings.noDiscountText)
        } else {
            context.getString(AppStrings.discountFormat, discountText)
        }
    }

    fun getRedemptionLabel(offerPreview: OfferPreview): String? {
        val redemption = offerPreview.redemptions.firstOrNull() ?: return null
        return getRedemptionLabel(redemption)
    }

    /** The label of one redemption (see [getRedemptionLabel] of an offer). */
    fun getRedemptionLabel(redemption: OfferRedemptionNavigation): String? {

        // In-store printable or code redemptions get the fixed COUPON label. Online code, sale and
        // cashback types show the type's string form. Any other type has no label.
        return if (RedemptionNavigations.isInStorePrintableOrCode(redemption)) {
            "COUPON"
        } else if (RedemptionNavigations.isOnlineCodeOrNull(redemption) ||
            RedemptionNavigations.isInStoreSaleOrOnlineSale(redemption) ||
            RedemptionNavigations.isOnlineCashbackOrNull(redemption)
        ) {
            redemption.type.toString()
        } else {
            null
        }
    }
}
