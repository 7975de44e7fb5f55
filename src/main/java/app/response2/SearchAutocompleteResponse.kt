package app.response2

import com.fenrevio.eltetra.model.CategoryResult
import com.fenrevio.eltetra.model.MerchantResult

/**
 * Merchant and category matches are kept in separate lists.
 */
internal data class SearchAutocompleteResponse(
    val merchants: List<MerchantResult>,
    val categories: List<CategoryResult>
)
