/*
 * Declares the read-only fields of a navigable offer preview; only id, redemptions,
 * removesOutclicks and merchantPreview are non-null.
 */
package com.fenrevio.eltetra.model

/**
 * Shared read-only shape of an offer preview.
 */
interface OfferNavigation {
    val anchorText: String?
    val id: String
    val displayTitle: String?
    val overrideDisplayLink: String?
    val redemptions: List<OfferRedemptionNavigation>
    val buttonNetwork: String?
    val removesOutclicks: Boolean
    val merchantPreview: MerchantPreview
}
