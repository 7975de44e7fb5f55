/*
 * Merchant previews with paging fields, without the list's id, title, subtitle or count.
 */
package com.fenrevio.eltetra.model

data class MerchantRecommenderListContents(
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<MerchantPreview>
) : RecommenderListContents<MerchantPreview>
