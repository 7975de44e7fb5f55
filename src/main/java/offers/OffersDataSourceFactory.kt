/*
 * Builds a new paging source of offers for one category each time the pager asks for one. It keeps
 * the latest source and publishes it, so observers can reach that source's loading, error and
 * count LiveData.
 */
package offers

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import com.fenrevio.eltetra.model.OfferPreview
import paging.PagingSourceProvider

class OffersDataSourceFactory(
    private val categoryId: String,
    private val offersRepository: OffersRepository
) : PagingSourceProvider<String, OfferPreview>() {

    private var dataSource: OffersPagedDataSource? = null
    val dataSourceLiveData = MutableLiveData<OffersPagedDataSource>()

    override fun createPagingSource(): PagingSource<String, OfferPreview> {
        val source = OffersPagedDataSource(categoryId, offersRepository)
        dataSource = source
        // postValue delivers on the main thread, so this works from whatever thread the pager
        // calls it on; quick repeated calls may merge into only the newest source.
        dataSourceLiveData.postValue(source)
        return source
    }
}
