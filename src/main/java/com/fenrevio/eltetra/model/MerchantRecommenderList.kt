/*
 * A titled merchant recommender list, holding its MerchantPreview items plus the count,
 * hasNextPage and nextCursor paging fields.
 */
package com.fenrevio.eltetra.model

data class MerchantRecommenderList(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    override val count: Int,
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<MerchantPreview>
) : RecommenderList<MerchantPreview>
