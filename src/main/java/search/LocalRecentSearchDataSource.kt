package search

import com.fenrevio.core.database.RmnDatabase

/** The recent searches kept on the device, in the app database. */
class LocalRecentSearchDataSource(private val database: RmnDatabase) {
    fun deleteAll() = database.recentSearchDao().deleteAll()
}
