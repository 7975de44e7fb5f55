/*
 * Thin layer over LocalRecentSearchDataSource: reads return its LiveData and writes pass straight
 * through to it.
 */
package search

import androidx.lifecycle.LiveData
import com.fenrevio.core.database.entity.RecentSearch
import com.fenrevio.core.database.entity.RecentSearchTerm
import com.fenrevio.eltetra.model.SearchResult

/** The user's recent searches. */
class RecentSearchRepository(private val localDataSource: LocalRecentSearchDataSource) {

    fun getRecentSearches(limit: Int): LiveData<List<RecentSearchTerm>> = localDataSource.load(limit)

    /**
     * Stored as a RecentSearch of title, key and type; the data source's add removes an earlier
     * row with the same query and keeps the newest ten.
     */
    fun saveSearch(searchResult: SearchResult) =
        localDataSource.add(RecentSearch(searchResult.title, searchResult.key, searchResult.type))

    fun deleteSearch(query: String) = localDataSource.delete(query)

    fun clearSearches() = localDataSource.deleteAll()
}
