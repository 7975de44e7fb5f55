package com.fenrevio.eltetra.model

import app.graphql.OfferDetailsQuery
import app.homepage.CompleteOfferFragment
import com.fenrevio.eltetra.response.OfferDetailsResponse

/** Maps an offer details answer to the app's offer details. */
object OfferDetailsFactory {

    fun createOfferDetails(offer: OfferDetailsQuery.OfferDetailsOffer): OfferDetailsResponse {
        val complete = offer.offer().fragments().completeOfferFragment()
        val merchant = complete.merchant()
        return OfferDetailsResponse(
            id = complete.uuid(),
            merchantPreview = MerchantFactory.createMerchantPreview(merchant.fragments().merchantPreviewFragment()),
            storeAffiliateLink = merchant.affiliateLink(),
            buttonNetwork = merchant.buttonNetwork(),
            offerAffiliateLink = complete.affiliateLink(),
            anchorText = offer.anchorText(),
            displayTitle = offer.displayTitle(),
            exclusionsString = offer.exclusionsStr(),
            overrideDisplayLink = offer.overrideDisplayLink(),
            redemptions = complete.redemptions().map { createRedemption(it) },
            restrictions = complete.restrictions(),
            removesOutclicks = merchant.removesOutclicks(),
        )
    }

    private fun createRedemption(redemption: CompleteOfferFragment.Redemption): OfferRedemption {
        val channel = OfferRedemption.parseRedemptionChannel(redemption.channel())
        val description = redemption.description() ?: ""
        val title = redemption.title() ?: ""
        val link = redemption.mWebDisplayLink() ?: ""
        return when (redemption) {
            is CompleteOfferFragment.CodeRedemption2 -> CodeRedemption(channel, RedemptionType.CODE, description,
                redemption.expirationDate(), redemption.outclickUrl(), title, link, redemption.code())
            is CompleteOfferFragment.PrintableRedemption2 -> PrintableRedemption(channel, RedemptionType.PRINTABLE, description,
                redemption.expirationDate(), redemption.outclickUrl(), link, title, redemption.printableUrl() ?: "")
            is CompleteOfferFragment.RebateRedemption2 -> RebateRedemption(channel, RedemptionType.CASHBACK, description,
                redemption.expirationDate(), redemption.outclickUrl(), link, title, redemption.restrictionsLink())
            is CompleteOfferFragment.SaleRedemption2 -> SaleRedemption(channel, RedemptionType.SALE, description,
                redemption.expirationDate(), redemption.outclickUrl(), link, title)
            else -> UnknownRedemption(channel, RedemptionType.UNKNOWN, description,
                redemption.expirationDate(), redemption.outclickUrl(), link, title)
        }
    }
}
