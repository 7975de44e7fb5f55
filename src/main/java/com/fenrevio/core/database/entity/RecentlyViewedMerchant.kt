/*
 * A row of recently_viewed_merchants. id sits outside the constructor, so equals and hashCode
 * ignore it, and its value of 0 lets Room assign the id.
 */
package com.fenrevio.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "recently_viewed_merchants"
)
data class RecentlyViewedMerchant(
    val uuid: String,
    val title: String,
    @ColumnInfo("logo_url")
    val logoUrl: String,
    @ColumnInfo("dynamic_logo_url")
    val dynamicLogoUrl: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
