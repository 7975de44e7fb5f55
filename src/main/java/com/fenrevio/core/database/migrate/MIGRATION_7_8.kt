/*
 * Room migration from version 7 to 8 that adds two nullable text columns to RecentSearch; existing
 * rows get NULL in both.
 */
package com.fenrevio.core.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_7_8 : Migration(7, 8) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE RecentSearch ADD COLUMN key_string TEXT DEFAULT NULL")
    database.execSQL("ALTER TABLE RecentSearch ADD COLUMN search_result_type TEXT DEFAULT NULL")
  }
}
