/*
 * Builds the Room database kept in the file rmn.db and hands out its open helper and three DAOs
 * through static factory methods. provideDatabase comes first, and each other provider only reads
 * a member of the RmnDatabase passed in, so all DAOs share a connection when callers pass the same
 * instance. Each provideDatabase call builds a new database object, so callers should keep the one
 * they get.
 */
package com.fenrevio.core.database

import annotations.ExposedApi
import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.fenrevio.core.database.dao.AdUnitInteractionDao
import com.fenrevio.core.database.dao.RecentSearchDao
import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao
import com.fenrevio.core.database.migrate.MIGRATION_10_11
import com.fenrevio.core.database.migrate.MIGRATION_6_7
import com.fenrevio.core.database.migrate.MIGRATION_7_8
import com.fenrevio.core.database.migrate.MIGRATION_8_9
import com.fenrevio.core.database.migrate.MIGRATION_9_10

abstract class DatabaseModule {
    companion object {
        private const val DATABASE_FILENAME = "rmn.db"

        @ExposedApi
        @JvmStatic
        fun provideDatabase(context: Context): RmnDatabase {
            // A file stored at version 3 is dropped and recreated empty at version 11. A file at
            // version 6 or later is instead carried up by the migrations listed here and keeps its
            // rows.
            return Room.databaseBuilder(context, RmnDatabase::class.java, DATABASE_FILENAME)
                // Databases from versions 1-5 have no migration path and are recreated
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5)
                .addMigrations(MIGRATION_6_7(), MIGRATION_7_8(), MIGRATION_8_9(), MIGRATION_9_10(), MIGRATION_10_11())
                .build()
        }

        @ExposedApi
        @JvmStatic
        fun provideSupportSQLiteOpenHelper(rmnDatabase: RmnDatabase): SupportSQLiteOpenHelper =
            rmnDatabase.openHelper

        @ExposedApi
        @JvmStatic
        fun provideRecentlyViewedMerchantDao(rmnDatabase: RmnDatabase): RecentlyViewedMerchantDao =
            rmnDatabase.recentlyViewedMerchantDao()

        @ExposedApi
        @JvmStatic
        fun provideAdUnitInteractionDao(rmnDatabase: RmnDatabase): AdUnitInteractionDao =
            rmnDatabase.adUnitInteractionDao()

        @ExposedApi
        @JvmStatic
        fun provideRecentSearchDao(rmnDatabase: RmnDatabase): RecentSearchDao =
            rmnDatabase.recentSearchDao()
    }
}
