/*
 * Loads one category's offers page by page through the repository, keyed by a server cursor. Each
 * load reports progress through loadingState. On success it also publishes the total count and
 * page title as LiveData, then hands the page to Paging with the cursor for the next page. A
 * response that is not SUCCESS, or that has no result, is logged and becomes a Paging error.
 */
package offers

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.asyncresource.AsyncStatus
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.ElteTraError
import app.geo.Logger

class OffersPagedDataSource(
    private val categoryId: String,
    private val offersRepository: OffersRepository
) : PagingSource<String, OfferPreview>() {

    val loadingState = MutableLiveData<AsyncStatus>()
    val errorMessage = MutableLiveData<String>()
    val totalCount = MutableLiveData<Int>()

    override suspend fun load(params: LoadParams<String>): LoadResult<String, OfferPreview> {

        loadingState.postValue(AsyncStatus.LOADING)
        val response = offersRepository.getCategoryOffers(categoryId, params.loadSize, params.key)

        return if (response.status == AsyncStatus.SUCCESS && response.result != null) {
            val result = response.result
            // When hasNextPage is false or null, the next key is null, which tells Paging the list
            // has ended even if the server sent a cursor.
            val nextKey = when (result.hasNextPage) {
                true -> result.nextCursor
                else -> null
            }

            loadingState.postValue(AsyncStatus.SUCCESS)
            totalCount.postValue(result.totalOfferCount)
            errorMessage.postValue(result.pageTitle)

            // Paging only moves forward through cursors, so no page has a previous key.
            LoadResult.Page(result.data, null, nextKey)
        } else {
            Logger.logErrorWithThrowable(
                "OffersDataSource",
                "loadCategoryOffers",
                ElteTraError(response.error)
            )
            loadingState.postValue(AsyncStatus.FAILURE)
            // The repository's failure carries the error as a string, which is wrapped in
            // ElteTraError for both the log and Paging.
            LoadResult.Error(ElteTraError(response.error))
        }
    }

    override fun getRefreshKey(state: PagingState<String, OfferPreview>): String? {
        return when (val anchorPosition = state.anchorPosition) {
            // Without an anchor the refresh key is null, so load passes a null cursor and the
            // category starts again from its first page.
            null -> null
            else -> {
                val page = state.closestPageToPosition(anchorPosition)
                page?.nextKey ?: state.closestPageToPosition(anchorPosition)?.prevKey
            }
        }
    }
}
