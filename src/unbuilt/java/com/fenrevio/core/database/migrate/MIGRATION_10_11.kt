package com.fenrevio.core.database.migrate

import j1.b_2
import l1.g_2

class MIGRATION_10_11 : b_2(10, 11) {
  override fun migrate(database: g_2) {
    database.i("""
                    DROP TABLE PersistentRmnMerchant
                """
    )
  }
}
