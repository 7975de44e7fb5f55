/*
 * Room migration from version 9 to 10 that creates PersistentRmnMerchant keyed by uuid, then a
 * unique index on that uuid; MIGRATION_10_11 later drops this table.
 */
package com.fenrevio.core.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_9_10 : Migration(9, 10) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // dealAlertEnabled lacks NOT NULL, so rows may hold null there, while timeStamp must always be
    // set.
    database.execSQL("""
            CREATE TABLE IF NOT EXISTS PersistentRmnMerchant (
            uuid TEXT NOT NULL, 
            title TEXT NOT NULL, 
            logoUrl TEXT NOT NULL, 
            dynamicLogoUrl TEXT, 
            dealAlertEnabled INTEGER, 
            timeStamp INTEGER NOT NULL, 
            PRIMARY KEY(uuid))
            """
    )
    database.execSQL("""
            CREATE UNIQUE INDEX index_PersistentRmnMerchant_uuid ON 
            PersistentRmnMerchant (uuid)
            """
    )
  }
}
