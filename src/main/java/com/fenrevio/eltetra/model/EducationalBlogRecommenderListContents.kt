/*
 * Carries one page of blog previews and its paging state, without title or id.
 */
package com.fenrevio.eltetra.model

data class EducationalBlogRecommenderListContents(
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<BlogPreview>
) : RecommenderListContents<BlogPreview>
