/*
 * A row of recent_searches. id sits outside the constructor, so equals and hashCode ignore it, and
 * its value of 0 lets Room assign the id on insert.
 */
package com.fenrevio.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenrevio.eltetra.model.SearchResultType

@Entity(
    tableName = "recent_searches"
)
data class RecentSearch(
    val query: String,
    val key: String?,
    @ColumnInfo("search_result_type")
    val searchResultType: SearchResultType?
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
