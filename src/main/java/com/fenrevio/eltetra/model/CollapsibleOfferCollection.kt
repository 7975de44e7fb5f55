/*
 * Groups merchant-preview items under a title with an optional view-more link; isVertical defaults
 * to true.
 */
package com.fenrevio.eltetra.model

data class CollapsibleOfferCollection(
    override val title: String,
    override val contents: List<CollapsibleOfferCollectionContent>,
    override val viewMoreLink: ViewMoreLink? = null,
    val isVertical: Boolean = true
) : EvvaRiaList<CollapsibleOfferCollectionContent>
