/*
 * A projection of recently_viewed_merchants without id, which Room fills by matching column names.
 */
package com.fenrevio.core.database.entity

import androidx.room.ColumnInfo

data class RecentlyViewedMerchantTerm(
    val uuid: String,
    val title: String,
    @ColumnInfo("logo_url")
    val logoUrl: String,
    @ColumnInfo("dynamic_logo_url")
    val dynamicLogoUrl: String?
)
