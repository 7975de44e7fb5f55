/*
 * Data holder for a titled recommender list of ad previews, with count and paging state.
 */
package com.fenrevio.eltetra.model

data class AdRecommenderList(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    override val count: Int,
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<AdPreview>
): RecommenderList<AdPreview> {
}
