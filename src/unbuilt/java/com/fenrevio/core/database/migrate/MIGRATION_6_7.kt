package com.fenrevio.core.database.migrate

import j1.b_2
import l1.g_2

class MIGRATION_6_7 : b_2(6, 7) {
  override fun migrate(database: g_2) {
    // The composite key allows one row per ad unit and offer pair; createdTime is required.
    database.i("""
                    CREATE TABLE AdUnitInteraction (
                    ad_unit_id      TEXT        NOT NULL,
                    offer_uuid      TEXT        NOT NULL,
                    createdTime     INTEGER     NOT NULL,
                    PRIMARY KEY(ad_unit_id, offer_uuid))
                """
    )
    // The key leads with ad_unit_id, so lookups by offer_uuid alone need this index.
    database.i("""
                    CREATE INDEX index_AdUnitInteraction_offer_uuid
                    ON AdUnitInteraction (offer_uuid)
                   """
    )

  }
}
