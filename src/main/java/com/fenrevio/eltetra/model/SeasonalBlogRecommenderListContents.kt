/*
 * A page of blog previews plus the cursor for fetching the next page.
 */
package com.fenrevio.eltetra.model

data class SeasonalBlogRecommenderListContents(
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<BlogPreview>
) : RecommenderListContents<BlogPreview>
