package search

import app.request.ElteTraApi
import app.response2.SearchAutocompleteResponse
import com.fenrevio.eltetra.model.ElteTraError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The stores and categories that a typed search matches, from the ElteTra API. */
class MerchantDetailFetcher(private val api: ElteTraApi) {

    /** The matches for [query], or null when the request fails. */
    suspend fun fetchMerchantDetails(query: String): SearchAutocompleteResponse? =
        suspendCancellableCoroutine { continuation ->
            api.getSearchAutocomplete(object : ElteTraApi.ResponseCallback<SearchAutocompleteResponse> {
                override fun onSuccess(response: SearchAutocompleteResponse, cacheStatus: ElteTraApi.ResultSource) {
                    if (continuation.isActive) continuation.resume(response)
                }

                override fun onError(error: ElteTraError) {
                    if (continuation.isActive) continuation.resume(null)
                }
            }, query)
        }
}
