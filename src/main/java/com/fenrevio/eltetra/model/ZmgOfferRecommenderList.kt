/*
 * Describes one titled page of offer previews, with a count and a cursor for fetching further
 * pages.
 */
package com.fenrevio.eltetra.model

data class ZmgOfferRecommenderList(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    override val count: Int,
    override val hasNextPage: Boolean,
    override val nextCursor: String?,
    override val contents: List<ZmgOfferPreview>
) : RecommenderList<ZmgOfferPreview>
