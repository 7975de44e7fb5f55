package app.response2

import com.fenrevio.eltetra.model.CategoryResult
import com.fenrevio.eltetra.model.MerchantResult

/** What a search prefix matches: stores first, then categories. */
data class SearchAutocompleteResponse(
    val merchants: List<MerchantResult>,
    val categories: List<CategoryResult>
)
