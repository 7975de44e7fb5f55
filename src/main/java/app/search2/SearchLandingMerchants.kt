package app.search2

import com.fenrevio.eltetra.model.MerchantPreview

/** The stores that the search screen leads with, under their header. */
data class SearchLandingMerchants(
    val header: String,
    val merchants: List<MerchantPreview>?
)
