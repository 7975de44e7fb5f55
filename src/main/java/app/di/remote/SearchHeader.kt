/*
 * Title-only row mixed into search results, with key and type null by default; toString prints it
 * as Header.
 */
package app.di.remote

import com.fenrevio.eltetra.model.SearchResult
import com.fenrevio.eltetra.model.SearchResultType

data class SearchHeader(override val title: String, override val key: String? = null, override val type: SearchResultType? = null) : SearchResult {

    override fun toString(): String = "Header(title=$title, key=$key, type=$type)"
}
