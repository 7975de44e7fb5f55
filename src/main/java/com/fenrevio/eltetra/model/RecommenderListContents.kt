/*
 * Holds one page of list items and whether another page follows.
 */
package com.fenrevio.eltetra.model

sealed interface RecommenderListContents<T> {
    val hasNextPage: Boolean
    val nextCursor: String?
    val contents: List<T>
}
