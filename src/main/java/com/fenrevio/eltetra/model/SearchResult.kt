/*
 * Common shape of a search result: an optional key and type, and a required title.
 */
package com.fenrevio.eltetra.model

interface SearchResult {
    val key: String?

    val type: SearchResultType?

    val title: String
}
