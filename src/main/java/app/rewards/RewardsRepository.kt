/*
 * Bridges the callback-based ElteTraApi to the rewards screen in two ways: fetchPage suspends
 * until one page of activations answers, while refresh pushes the reward amounts into a LiveData
 * that observers read. Both turn a failure into the error's message, or its toString when the
 * message is null.
 */
package app.rewards

import app.asyncresource.AsyncResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.asyncresource.AsyncStatus
import app.asyncresource.toAsyncStatus
import app.response2.RewardAmountsResponse
import app.request.ElteTraApi
import app.response2.RewardActivationsResponse
import com.fenrevio.eltetra.model.ElteTraError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The signed-in member's cash-back rewards, from the GraphQL API. */
class RewardsRepository(private val elteTraApi: ElteTraApi) {

    /** One page of activations after the cursor: the page, or the error's message on failure. */
    suspend fun fetchPage(pageSize: Int, cursor: String?): AsyncResource<RewardActivationsResponse, String> =
        suspendCoroutine { continuation ->
            elteTraApi.getRewardActivations(object : ElteTraApi.ResponseCallback<RewardActivationsResponse> {
                // The cache source is ignored here, so a page served from cache still reports
                // SUCCESS, unlike refresh.
                override fun onSuccess(response: RewardActivationsResponse, cacheStatus: ElteTraApi.ResultSource) =
                    continuation.resume(AsyncResource(response, status = AsyncStatus.SUCCESS))

                override fun onError(error: ElteTraError) =
                    continuation.resume(AsyncResource(error = error.message ?: error.toString(), status = AsyncStatus.FAILURE))
            }, pageSize, cursor)
        }

    private val mutableRewardAmounts = MutableLiveData<AsyncResource<RewardAmountsResponse, String>>()

    /** The member's reward amounts as the last [refresh] found them (loading while one runs). */
    val rewardAmounts: LiveData<AsyncResource<RewardAmountsResponse, String>> = mutableRewardAmounts

    fun refresh() {
        // Posting loading first lets observers show progress; because postValue hands values to
        // the main thread, a fast answer can replace it before any observer sees it.
        mutableRewardAmounts.postValue(AsyncResource.loading())
        elteTraApi.getRewardAmounts(object : ElteTraApi.ResponseCallback<RewardAmountsResponse> {
            // Here the cache source maps through toAsyncStatus, so a cached answer can carry a
            // different status than a fresh one.
            override fun onSuccess(response: RewardAmountsResponse, cacheStatus: ElteTraApi.ResultSource) =
                mutableRewardAmounts.postValue(AsyncResource(response, status = cacheStatus.toAsyncStatus()))

            override fun onError(error: ElteTraError) =
                mutableRewardAmounts.postValue(AsyncResource(error = error.message ?: error.toString(), status = AsyncStatus.FAILURE))
        })
    }
}
