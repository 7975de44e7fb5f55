/*
 * Room migration from schema version 10 to 11 that drops the PersistentRmnMerchant table,
 * discarding all its rows.
 */
package com.fenrevio.core.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_10_11 : Migration(10, 11) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("""
                    DROP TABLE PersistentRmnMerchant
                """
    )
  }
}
