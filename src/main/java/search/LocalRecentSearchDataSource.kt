package search

import androidx.lifecycle.LiveData
import com.fenrevio.core.database.RmnDatabase
import com.fenrevio.core.database.entity.RecentSearch
import com.fenrevio.core.database.entity.RecentSearchTerm

/** The recent searches kept on the device, in the app database. */
class LocalRecentSearchDataSource(private val database: RmnDatabase) {

    fun load(limit: Int): LiveData<List<RecentSearchTerm>> = database.recentSearchDao().loadRecentSearchDesc(limit)

    /** A repeated query moves to the top; only the newest [KEPT] stay. */
    fun add(search: RecentSearch) = database.runInTransaction {
        database.recentSearchDao().deleteByQuery(search.query)
        database.recentSearchDao().addRecentSearch(search)
        database.recentSearchDao().trim(KEPT)
    }

    fun delete(query: String) = database.recentSearchDao().deleteByQuery(query)

    fun deleteAll() = database.recentSearchDao().deleteAll()

    private companion object {
        const val KEPT = 10
    }
}
