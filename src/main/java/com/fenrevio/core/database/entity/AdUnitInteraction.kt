/*
 * Maps one row per offerUuid, the primary key, to an ad unit id and its creation time.
 */
package com.fenrevio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["offerUuid"], unique = true)])
data class AdUnitInteraction(
    val adUnitId: String,
    @PrimaryKey()
    val offerUuid: String,
    val createdTime: Long
)
