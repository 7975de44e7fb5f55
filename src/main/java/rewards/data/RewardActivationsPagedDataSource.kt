/*
 * Loads pages of cash-back activations from RewardsRepository, using a string cursor as the page
 * key. It reports the loading status and whether the latest successful page had any items through
 * LiveData.
 */
package rewards.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.asyncresource.AsyncStatus
import app.geo.Logger
import app.rewards.RewardsRepository
import com.fenrevio.eltetra.model.CashBackActivation
import com.fenrevio.eltetra.model.ElteTraError

class RewardActivationsPagedDataSource(
    private val rewardsRepository: RewardsRepository
) : PagingSource<String, CashBackActivation>() {

    val loadingState = MutableLiveData<AsyncStatus>()

    val hasActivations = MutableLiveData<Boolean>()

    /**
     * Posts LOADING and fetches params.loadSize items after params.key, which is null on the first
     * load. The result then becomes a Page or an Error.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, CashBackActivation> {
        loadingState.postValue(AsyncStatus.LOADING)
        val result = rewardsRepository.fetchPage(
            params.loadSize,
            params.key
        )

        // todo More Error Handling
        val data = result.result
        return if (result.status == AsyncStatus.SUCCESS && data != null) {
            // A null nextKey stops appending. Pages are built with a null prevKey, so the list
            // only grows forward.
            val nextKey = if (data.hasNextPage) data.endCursor else null
            loadingState.postValue(AsyncStatus.SUCCESS)
            // Reflects only this page, so a later empty page sets false even when earlier pages
            // had items.
            hasActivations.postValue(data.rewardActivations.isNotEmpty())
            LoadResult.Page(data.rewardActivations, null, nextKey)
        } else {
            // Any error that is not a String is replaced by the fixed message.
            val error = ElteTraError(result.error as? String ?: "Failed to load reward activations")
            Logger.logErrorWithThrowable(TAG, "loadRewardActivations", error)
            loadingState.postValue(AsyncStatus.FAILURE)
            LoadResult.Error(error)
        }
    }

    companion object {
        private const val TAG = "RewardActivationsDataSource"
    }

    override fun getRefreshKey(state: PagingState<String, CashBackActivation>): String? {
        // Because every page's prevKey is null, this returns the nextKey of the page closest to
        // the anchor, or null when there is no anchor, which restarts from the first page.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
