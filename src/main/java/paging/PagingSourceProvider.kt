package paging

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.liveData
import kotlinx.coroutines.CoroutineScope

/** Makes a new paging source each time the list is (re)loaded. */
abstract class PagingSourceProvider<Key : Any, Value : Any> {
    abstract fun createPagingSource(): PagingSource<Key, Value>
}

/** The pages of the provider's sources, kept in the scope across observers. */
fun <Key : Any, Value : Any> PagingSourceProvider<Key, Value>.toLiveData(
    config: PagingConfig,
    scope: CoroutineScope
): LiveData<PagingData<Value>> = Pager(config, pagingSourceFactory = ::createPagingSource).liveData.cachedIn(scope)
