/*
 * Describes an identified, titled list of items with paging state for loading more.
 */
package com.fenrevio.eltetra.model

sealed interface RecommenderList<T> {
    val id: String
    val title: String
    val subtitle: String?
    val count: Int
    val hasNextPage: Boolean
    val nextCursor: String?
    val contents: List<T>
}
