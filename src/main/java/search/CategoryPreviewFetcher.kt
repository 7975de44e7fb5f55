package search

import app.asyncresource.AsyncStatus
import app.request.ElteTraApi
import app.weltelix.elteTraResource
import com.fenrevio.eltetra.model.CategoryPreview

/** Fetches the categories the app offers; null when they could not be had. */
class CategoryPreviewFetcher(private val elteTraApi: ElteTraApi) {
    suspend fun fetchCategoryPreviews(): List<CategoryPreview>? =
        elteTraResource { elteTraApi.getCategories(it) }.takeIf { it.status != AsyncStatus.FAILURE }?.result
}
