package app.weltelix

import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.asyncresource.toAsyncStatus
import app.request.ElteTraApi
import com.fenrevio.eltetra.model.ElteTraError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one ElteTraApi call and suspends until it answers: its response with SUCCESS (or STALE when
 * it came from the cache), or FAILURE with the error's text.
 */
internal suspend fun <T> elteTraResource(call: (ElteTraApi.ResponseCallback<T>) -> Unit): AsyncResource<T, String> =
    suspendCancellableCoroutine { continuation ->
        call(object : ElteTraApi.ResponseCallback<T> {
            override fun onSuccess(response: T, cacheStatus: ElteTraApi.ResultSource) {
                continuation.resume(AsyncResource(result = response, status = cacheStatus.toAsyncStatus()))
            }

            override fun onError(error: ElteTraError) {
                continuation.resume(AsyncResource(error = error.toString(), status = AsyncStatus.FAILURE))
            }
        })
    }
