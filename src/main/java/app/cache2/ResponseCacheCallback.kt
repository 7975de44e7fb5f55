package app.cache2

import android.util.Log
import app.request.ElteTraApi.ResultSource
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * Holds the response until the call completes, then delivers it wrapped with its cache source.
 */
class ResponseCacheCallback<T>(
    private val callback: ApolloCall.Callback<CachedResult<T>>,
    private val logger: Logger? = null
) : ApolloCall.Callback<T>() {
    // Response is stashed here in onResponse() and sent to the callback in onStatusEvent() when the operation completes,
    // or in onFailure() if a response had already been received.
    private var response: Response<T>? = null

    /**
     * Only valid after onResponse has stored a response; otherwise the !! throws.
     */
    private fun deliverResponse() {
        val response = this.response!!

        val operationName = response.operation().name().name()
        // isFromCache true gives CACHED, false gives NEW.
        val source = if (response.isFromCache) ResultSource.CACHED else ResultSource.NEW
        logger?.log(Log.DEBUG, "Returning ${source} response for $operationName", null, {})

        val wrappedResponse = Response.builder<CachedResult<T>>(response.operation())
            .data(CachedResult(response.data as T, source))
            .errors(response.errors)
            .extensions(response.extensions())
            .fromCache(response.isFromCache)
            .dependentKeys(response.dependentKeys())
            .build()
        callback.onResponse(wrappedResponse)
    }

    override fun onResponse(response: Response<T>) {
        this.response = response
    }

    override fun onFailure(e: ApolloException) {
        // A failure after a response is not reported; the stored response is delivered instead.
        response
            // We've already received a response: return the result we received.
            ?.let {
                deliverResponse()
            }
            // The call itself failed.
            ?: callback.onFailure(e)
    }

    override fun onStatusEvent(event: ApolloCall.StatusEvent) {
        if (event == ApolloCall.StatusEvent.COMPLETED) {
            // The operation has completed: deliver the stashed response now.
            deliverResponse()
        }
    }
}
