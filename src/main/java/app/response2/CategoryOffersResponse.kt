/*
 * One page of a category's offer previews, with a paging cursor, a page title and the total offer
 * count.
 */
package app.response2

import com.fenrevio.eltetra.model.OfferPreview

data class CategoryOffersResponse(
    val hasNextPage: Boolean,
    val nextCursor: String?,
    val data: List<OfferPreview>,
    val pageTitle: String,
    val totalOfferCount: Int)
