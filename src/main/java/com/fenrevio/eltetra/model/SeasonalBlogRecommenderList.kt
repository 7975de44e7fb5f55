/*
 * One titled page of blog previews, with an item count and a cursor for fetching the next page.
 */
package com.fenrevio.eltetra.model

data class SeasonalBlogRecommenderList(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    override val count: Int,
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<BlogPreview>
) : RecommenderList<BlogPreview>
