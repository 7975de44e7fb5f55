package com.fenrevio.core.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenrevio.core.database.entity.RecentSearch
import com.fenrevio.core.database.entity.RecentSearchTerm

@Dao
abstract class RecentSearchDao {
    @Query("select query, `key`, search_result_type from recent_searches order by id desc")
    abstract fun loadRecentSearchDesc(): LiveData<List<RecentSearchTerm>>

    @Query("select query, `key`, search_result_type from recent_searches order by id desc limit :limit")
    abstract fun loadRecentSearchDesc(limit: Int): LiveData<List<RecentSearchTerm>>

    @Insert(onConflict = 5)
    abstract fun addRecentSearch(recentSearch: RecentSearch)

    /**
     * Keeps only the limit newest rows: with ids 1 to 12 and a limit of 10, ids 1 and 2 are
     * deleted.
     */
    @Query("DELETE FROM recent_searches WHERE id NOT IN (SELECT id FROM recent_searches ORDER BY id DESC LIMIT :limit)")
    abstract fun trim(limit: Int)

    @Query("DELETE FROM recent_searches")
    abstract fun deleteAll()

    @Query("DELETE from recent_searches where query=:query")
    abstract fun deleteByQuery(query: String)
}
