/*
 * A plain class, not a data class, that wraps recommended merchant previews, so it gets no
 * generated equals or copy.
 */
package app.response2

import com.fenrevio.eltetra.model.MerchantPreview

class RecommendedMerchantsResponse(val recommendedMerchants: List<MerchantPreview>)
