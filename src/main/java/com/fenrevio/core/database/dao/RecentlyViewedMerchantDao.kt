package com.fenrevio.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenrevio.core.database.entity.RecentlyViewedMerchant
import com.fenrevio.core.database.entity.RecentlyViewedMerchantTerm

@Dao
abstract class RecentlyViewedMerchantDao {
    @Query("select uuid, title, logo_url, dynamic_logo_url from recently_viewed_merchants order by id desc")
    abstract fun loadRecentlyViewedMerchantsDesc(): List<RecentlyViewedMerchantTerm>

    @Query("select uuid, title, logo_url, dynamic_logo_url from recently_viewed_merchants order by id desc limit :limit")
    abstract fun loadRecentlyViewedMerchantsDesc(limit: Int): List<RecentlyViewedMerchantTerm>

    @Insert(onConflict = 5)
    abstract fun addRecentlyViewedMerchant(recentlyViewedMerchant: RecentlyViewedMerchant)

    /**
     * A limit of 0 empties the table. With 7 rows and a limit of 5, the two lowest ids are
     * removed.
     */
    @Query("DELETE FROM recently_viewed_merchants WHERE id NOT IN (SELECT id FROM recently_viewed_merchants ORDER BY id DESC LIMIT :limit)")
    abstract fun trim(limit: Int)

    @Query("DELETE FROM recently_viewed_merchants")
    abstract fun clear()
}
