package com.fenrevio.core.database.migrate

import j1.b_2
import l1.g_2

class MIGRATION_8_9 : b_2(8, 9) {
  override fun migrate(database: g_2) {
    // IF NOT EXISTS keeps this statement from failing when the table is already present.
    database.i("""
                    CREATE TABLE IF NOT EXISTS RecentlyViewedMerchant (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    uuid TEXT NOT NULL,
                    title TEXT NOT NULL,
                    logoUrl TEXT NOT NULL,
                    dynamicLogoUrl TEXT)
                """
    )
    // No IF NOT EXISTS here; this also fails if existing rows share a uuid.
    database.i("""
                    CREATE UNIQUE INDEX index_RecentlyViewedMerchant_merchant_uuid ON RecentlyViewedMerchant (uuid)
                """
    )
  }
}
