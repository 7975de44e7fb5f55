/*
 * Declares the Room schema at version 11 with three entity tables, and Room generates the
 * implementation that returns each DAO. Raising the version requires a matching migration in
 * DatabaseModule, or Room fails when it opens an existing file at the old version.
 */
package com.fenrevio.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenrevio.core.database.dao.AdUnitInteractionDao
import com.fenrevio.core.database.dao.RecentSearchDao
import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao
import com.fenrevio.core.database.entity.AdUnitInteraction
import com.fenrevio.core.database.entity.RecentSearch
import com.fenrevio.core.database.entity.RecentlyViewedMerchant

@Database(
    version = 11,
    entities = [RecentlyViewedMerchant::class, AdUnitInteraction::class, RecentSearch::class]
)
abstract class RmnDatabase : RoomDatabase() {
    abstract fun recentlyViewedMerchantDao(): RecentlyViewedMerchantDao
    abstract fun adUnitInteractionDao(): AdUnitInteractionDao
    abstract fun recentSearchDao(): RecentSearchDao
}
