/*
 * Turns the callback-based API into suspend functions for offer details and paged category offers.
 * Each call suspends until the API invokes one callback method, which resumes the coroutine once.
 * Category results are wrapped in an AsyncResource with a status. Empty or failed category fetches
 * are also sent as analytics events keyed by category id.
 */
package offers

import amplitude.AmplitudeEventLogger
import app.request.ElteTraApi
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.response.OfferDetailsResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.response2.CategoryOffersResponse

class OffersRepository(
    private val elteTra: ElteTraApi,
    private val amplitudeEventLogger: AmplitudeEventLogger
) {

    /**
     * Any API error resumes with null, so callers only learn whether details arrived. No
     * cancellation handler is registered, so cancelling the coroutine leaves the request running
     * and its later resume is dropped.
     */
    suspend fun getOfferDetails(id: String): OfferDetailsResponse? = suspendCancellableCoroutine { continuation ->
        elteTra.getOfferById(
            object : ElteTraApi.ResponseCallback<OfferDetailsResponse> {
                override fun onError(error: ElteTraError) {
                    continuation.resume(null)
                }

                override fun onSuccess(
                    response: OfferDetailsResponse,
                    cacheStatus: ElteTraApi.ResultSource
                ) {
                    continuation.resume(response)
                }
            },
            id
        )
    }


    /**
     * A null cursor asks for the first page; the paged source passes in the cursor taken from the
     * previous page's next key.
     */
    suspend fun getCategoryOffers(
        categoryId: String,
        pageSize: Int,
        cursor: String? = null
    ): AsyncResource<CategoryOffersResponse?, String?> = suspendCancellableCoroutine { continuation ->
        elteTra.getCategoryOffers(
            CategoryOffersCallback(
                continuation,
                categoryId,
                amplitudeEventLogger
            ),
            categoryId,
            pageSize,
            cursor
        )
    }

    class CategoryOffersCallback(
        private val continuation: CancellableContinuation<AsyncResource<CategoryOffersResponse?, String?>>,
        private val categoryId: String,
        private val amplitudeEventLogger: AmplitudeEventLogger
    ) : ElteTraApi.ResponseCallback<CategoryOffersResponse> {

        /**
         * Logs the event only when the response is null or its data list is null or empty; because
         * response defaults to null, a call made without one always logs.
         */
        private fun trackEmptyResponse(
            eventName: String,
            categoryId: String,
            response: CategoryOffersResponse? = null
        ) {
            if (response?.data.isNullOrEmpty()) {
                amplitudeEventLogger.logEvent(eventName, mapOf("category id" to categoryId))
            }
        }

        override fun onError(error: ElteTraError) {
            trackEmptyResponse("category_page_content_fetch_error", categoryId)
            // The failure carries only the error's string form, not the ElteTraError itself.
            continuation.resume(AsyncResource.failure<CategoryOffersResponse, String>(error.toString()))
        }

        override fun onSuccess(
            response: CategoryOffersResponse,
            cacheStatus: ElteTraApi.ResultSource
        ) {
            trackEmptyResponse("category_page_no_content_error", categoryId, response)
            // An empty page still resumes as SUCCESS, so after the no-content event the pager
            // receives a page with no offers.
            continuation.resume(AsyncResource.ofStatus<CategoryOffersResponse, String?>(response, AsyncStatus.SUCCESS))
        }
    }
}
