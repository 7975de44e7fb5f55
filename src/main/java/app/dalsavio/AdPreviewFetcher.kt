package app.dalsavio

import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.request.ElteTraApi
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.ElteTraQueryContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The spotlight ads of a place in the app, from the ElteTra API. */
class AdPreviewFetcher(private val api: ElteTraApi) {

    suspend fun fetchAds(queryContext: ElteTraQueryContext, placementLocation: AdPlacementLocation): AsyncResource<List<AdPreview>, ElteTraError> =
        suspendCancellableCoroutine { continuation ->
            api.getAdPlacement(object : ElteTraApi.ResponseCallback<List<AdPreview>> {
                override fun onSuccess(response: List<AdPreview>, cacheStatus: ElteTraApi.ResultSource) {
                    if (continuation.isActive) continuation.resume(AsyncResource(result = response, status = AsyncStatus.SUCCESS))
                }

                override fun onError(error: ElteTraError) {
                    if (continuation.isActive) continuation.resume(AsyncResource(error = error, status = AsyncStatus.FAILURE))
                }
            }, queryContext, placementLocation)
        }
}
