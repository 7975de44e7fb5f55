package com.fenrevio.core.database.migrate

import j1.b_2
import l1.g_2

class MIGRATION_9_10 : b_2(9, 10) {
  override fun migrate(database: g_2) {
    // Only dynamicLogoUrl and dealAlertEnabled may be null; the 10 to 11 step drops this table.
    database.i("""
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
    // Unlike the table statement, this has no IF NOT EXISTS, so an existing index fails here.
    database.i("""
            CREATE UNIQUE INDEX index_PersistentRmnMerchant_uuid ON 
            PersistentRmnMerchant (uuid)
            """
    )
  }
}
