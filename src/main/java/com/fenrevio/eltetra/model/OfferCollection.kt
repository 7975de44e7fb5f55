/*
 * Titled list of offer collection content with a category tag, shown horizontally and without a
 * view-more link by default.
 */
package com.fenrevio.eltetra.model

data class OfferCollection(
    override val title: String,
    override val displayViewAll: Boolean,
    override val contents: List<OfferCollectionContent>,
    val categoryTag: String,
    val isVertical: Boolean = false,
    override val viewMoreLink: ViewMoreLink? = null
    ) : EvvaRiaList<OfferCollectionContent>
