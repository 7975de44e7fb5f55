/*
 * A read-only projection of recent_searches without id, which Room fills by column name.
 */
package com.fenrevio.core.database.entity

import androidx.room.ColumnInfo
import com.fenrevio.eltetra.model.SearchResultType

data class RecentSearchTerm(
    val query: String,
    val key: String?,
    @ColumnInfo("search_result_type")
    val searchResultType: SearchResultType?
)
