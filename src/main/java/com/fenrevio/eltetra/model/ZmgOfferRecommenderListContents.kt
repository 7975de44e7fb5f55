/*
 * Holds a page of offer previews plus the cursor for the next page.
 */
package com.fenrevio.eltetra.model

data class ZmgOfferRecommenderListContents(
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<ZmgOfferPreview>
) : RecommenderListContents<ZmgOfferPreview>
