/*
 * Pairs a titled list of offer previews with a count, a next-page flag and a cursor.
 */
package com.fenrevio.eltetra.model

data class OfferRecommenderList(
        override val id: String,
        override val title: String,
        override val subtitle: String?,
        override val count: Int,
        override val hasNextPage: Boolean,
        override val nextCursor: String?,
        override val contents: List<OfferPreview>
) : RecommenderList<OfferPreview>
