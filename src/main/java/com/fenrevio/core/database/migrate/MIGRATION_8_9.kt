package com.fenrevio.core.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_8_9 : Migration(8, 9) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("""
                    CREATE TABLE IF NOT EXISTS RecentlyViewedMerchant (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    uuid TEXT NOT NULL,
                    title TEXT NOT NULL,
                    logoUrl TEXT NOT NULL,
                    dynamicLogoUrl TEXT)
                """
    )
    // The unique index rejects a second row with the same uuid, even though id is the primary key.
    database.execSQL("""
                    CREATE UNIQUE INDEX index_RecentlyViewedMerchant_merchant_uuid ON RecentlyViewedMerchant (uuid)
                """
    )
  }
}
