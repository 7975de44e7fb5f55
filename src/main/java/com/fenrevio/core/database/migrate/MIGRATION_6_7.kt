/*
 * Room migration from version 6 to 7 that creates the AdUnitInteraction table and then indexes its
 * offer_uuid column; the index statement needs the table to exist first.
 */
package com.fenrevio.core.database.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_6_7 : Migration(6, 7) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // The composite key allows only one row per ad unit and offer pair.
    database.execSQL("""
                    CREATE TABLE AdUnitInteraction (
                    ad_unit_id      TEXT        NOT NULL,
                    offer_uuid      TEXT        NOT NULL,
                    createdTime     INTEGER     NOT NULL,
                    PRIMARY KEY(ad_unit_id, offer_uuid))
                """
    )
    // Speeds up lookups by offer alone, which the composite key's leading ad_unit_id cannot serve.
    database.execSQL("""
                    CREATE INDEX index_AdUnitInteraction_offer_uuid
                    ON AdUnitInteraction (offer_uuid)
                   """
    )

  }
}
