/*
 * Ad card wrapping an offer preview; it fills the ad-preview fields and also serves as offer
 * collection content by returning its content as the offer.
 */
package com.fenrevio.eltetra.model

data class OfferAdPreview(
    override val id: String,
    override val lifestyleImage: String,
    override val merchantName: String,
    override val headline: String,
    override val dynamicLogo: String?,
    override val logo: String,
    override val thirdPartyClickTrackingUrl: String?,
    override val thirdPartyRenderTrackingUrl: String?,
    override val merchantBgColor: String? = null,
    override val merchantHasLightBgColor: Boolean? = null,
    val content: OfferPreview
    ) : OfferCollectionContent, AdPreview {
    /**
     * Computed each time from content, so the offer and content never differ.
     */
    override val offer: OfferPreview
        get() = content
}
