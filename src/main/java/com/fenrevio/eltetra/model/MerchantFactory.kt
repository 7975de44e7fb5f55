/*
 * Builds MerchantPreview values from app.homepage fragment objects by reading each field through
 * the fragment's accessor methods. One preview comes from either a merchant fragment, optionally
 * paired with a SitewideCboDiscountFragment, or an advertiser fragment. Discounts pass through
 * createDiscounts first.
 */
package com.fenrevio.eltetra.model

import app.homepage.AdvertiserPreviewFragment
import app.homepage.MerchantPreviewFragment
import app.homepage.SitewideCboDiscountFragment

internal object MerchantFactory {
    /**
     * Uses only the first discount. A null or empty list yields null, and any later entries are
     * dropped.
     */
    fun createDiscounts(discounts: List<SitewideCboDiscountFragment.Discount>?): OfferDiscounts? =
        discounts
            ?.firstOrNull()
            ?.let { discount ->
                OfferDiscounts(
                    percentOff = discount.percentOff(),
                    amountOff = discount.amountOff(),
                )
            }

    fun createMerchantPreview(
        merchantPreviewFragment: MerchantPreviewFragment,
        sitewideCboFragment: SitewideCboDiscountFragment? = null,
    ): MerchantPreview {
        return MerchantPreview(
            uuid = merchantPreviewFragment.id(),
            logoUrl = merchantPreviewFragment.logoUrl(),
            dynamicLogoUrl = merchantPreviewFragment.dynamicLogoUrl(),
            title = merchantPreviewFragment.title(),
            domain = merchantPreviewFragment.domain(),
            sitewideCboDiscounts = createDiscounts(sitewideCboFragment?.discounts()),
        )
    }

    /**
     * Fills logoUrl and dynamicLogoUrl from the same logo URL and passes no sitewideCboDiscounts
     * argument.
     */
    fun createMerchantPreviewFromAdvertiser(
        advertiserPreviewFragment: AdvertiserPreviewFragment,
    ): MerchantPreview {
        return MerchantPreview(
            uuid = advertiserPreviewFragment.uuid(),
            logoUrl = advertiserPreviewFragment.logo().url(),
            dynamicLogoUrl = advertiserPreviewFragment.logo().url(),
            title = advertiserPreviewFragment.title(),
            domain = advertiserPreviewFragment.domain(),
        )
    }
}
