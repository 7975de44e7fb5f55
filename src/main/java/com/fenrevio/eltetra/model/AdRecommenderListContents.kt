/*
 * One page of ad previews with its paging state, without title or count.
 */
package com.fenrevio.eltetra.model

data class AdRecommenderListContents(
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<AdPreview>
): RecommenderListContents<AdPreview> {
}
