/*
 * Holds one page of offer previews and the cursor for fetching the next page.
 */
package com.fenrevio.eltetra.model

data class OfferRecommenderListContents(
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<OfferPreview>
) : RecommenderListContents<OfferPreview>
