/*
 * Collapsed offer-collection entry that pairs a merchant preview with a subtitle, labels and an
 * optional location.
 */
package com.fenrevio.eltetra.model

data class MerchantCollapsedOfferPreview(
    override val merchantPreview: MerchantPreview,
    val subtitle: String,
    val merchantLabels: List<String>,
    val location: Coordinate?
) : CollapsibleOfferCollectionContent
