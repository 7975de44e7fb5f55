/*
 * Immutable merchant record holding identity, branding, link and offer data. Only sitewideCbo can
 * change after construction, and both closestLocation and sitewideCbo default to null.
 */
package com.fenrevio.eltetra.model

data class Merchant(
    val uuid: String,
    val title: String,
    val logoUrl: String,
    val dynamicLogoUrl: String?,
    val domain: String,
    val buttonNetwork: String?,
    val affiliateLink: String?,
    val category: String?,
    val offerCount: Int,
    val labels: List<String>,
    val offers: List<OfferPreview>,
    val closestLocation: Coordinate? = null,
    var sitewideCbo: SitewideCboOfferPreview? = null
)
