package com.fenrevio.eltetra.model

/**
 * MerchantOfferPreview represents offers relative to a merchant section
 */
data class MerchantOfferPreview(
    override val id: String,
    override val anchorText: String?,
    override val displayTitle: String,
    override val overrideDisplayLink: String?,
    override val redemptions: List<OfferRedemptionNavigation>,
    override val buttonNetwork: String?,
    override val removesOutclicks: Boolean,
    override val merchantPreview: MerchantPreview,
    val merchantLabels: List<String>,
    val thirdPartyClickTrackingUrl: String?,
    val thirdPartyRenderTrackingUrl: String?,
    val closestLocation: Coordinate?
) : OfferNavigation, CollapsibleOfferCollectionContent
