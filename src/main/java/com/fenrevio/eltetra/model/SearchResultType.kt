/*
 * Kinds of search result: a merchant or a category.
 */
package com.fenrevio.eltetra.model

enum class SearchResultType {
    MERCHANT, CATEGORY
}
