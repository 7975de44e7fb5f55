/*
 * Stores an ad unit id against an offer id with a timestamp and reads the id back by offer.
 * Callers use the public addInteraction, which stamps the row with the current wall-clock time in
 * milliseconds. getInteractedAdUnitForOffer returns null when the offer has no row.
 */
package com.fenrevio.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenrevio.core.database.entity.AdUnitInteraction

@Dao
abstract class AdUnitInteractionDao {

    suspend fun addInteraction(adUnitId: String, offerUuid: String) =
        this.addInteraction(AdUnitInteraction(adUnitId, offerUuid, System.currentTimeMillis()))

    @Insert(onConflict = 5)
    internal abstract suspend fun addInteraction(adUnitInteraction: AdUnitInteraction)

    @Query("SELECT adUnitId FROM AdUnitInteraction WHERE offerUuid = :offerUuid ORDER BY createdTime DESC LIMIT 1")
    abstract suspend fun getInteractedAdUnitForOffer(offerUuid: String): String?

    @Query("DELETE FROM AdUnitInteraction")
    abstract suspend fun clear()
}
