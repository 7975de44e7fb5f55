/*
 * Holds one named recommender list of blog previews, with its total count and the cursor for
 * loading further pages.
 */
package com.fenrevio.eltetra.model

data class EducationalBlogRecommenderList(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    override val count: Int,
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<BlogPreview>
) : RecommenderList<BlogPreview>
