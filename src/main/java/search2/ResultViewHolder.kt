/*
 * Shows a search result's title and forwards taps on the whole row to the adapter's click listener
 * along with the bound item.
 */
package search2

import android.view.View
import android.widget.TextView
import app.resources.ids.ResourceIds
import com.fenrevio.eltetra.model.SearchResult

class ResultViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val titleText: TextView = itemView.findViewById(ResourceIds.result_text)
    private fun onItemClick(clickListener: SearchResultsAdapter.OnResultClickListener, item: SearchResult, view: View) {
        clickListener.onResultClick(item)
    }

    fun bind(item: SearchResult, clickListener: SearchResultsAdapter.OnResultClickListener) {
        titleText.text = item.title
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows; the tapped view itself is ignored.
        itemView.setOnClickListener { view: View -> onItemClick(clickListener, item, view) }
    }
}
