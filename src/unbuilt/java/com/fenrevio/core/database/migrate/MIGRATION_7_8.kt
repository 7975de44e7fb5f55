package com.fenrevio.core.database.migrate

import j1.b_2
import l1.g_2

class MIGRATION_7_8 : b_2(7, 8) {
  override fun migrate(database: g_2) {
    // Both columns default to NULL, so existing RecentSearch rows need no backfill.
    database.i("ALTER TABLE RecentSearch ADD COLUMN key_string TEXT DEFAULT NULL")
    database.i("ALTER TABLE RecentSearch ADD COLUMN search_result_type TEXT DEFAULT NULL")
  }
}
