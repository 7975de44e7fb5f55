/*
 * Category search result whose key defaults to its tag and type to CATEGORY.
 */
package com.fenrevio.eltetra.model

data class CategoryResult(override val title: String,
                          val tag: String,
                          override val key: String = tag,
                          override val type: SearchResultType = SearchResultType.CATEGORY) : SearchResult
