/*
 * Displays a flat list of search results in which SearchHeader entries render as section headers
 * and all other entries as tappable rows. The value from getItemViewType decides both the layout
 * inflated in onCreateViewHolder and the holder cast in onBindViewHolder, so the two must stay in
 * step. setResults and clear replace the internal list and redraw every row.
 */
package search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.remote.SearchHeader
import app.resources.ids.LayoutRes
import com.fenrevio.eltetra.model.SearchResult

/**
 * [RecyclerView.Adapter] implementation for displaying search results
 */
class SearchResultsAdapter(private val clickListener: SearchResultsAdapter.OnResultClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The adapter keeps its own copy; setResults copies entries in, so later changes to the
     * caller's list are not shown until it is passed again.
     */
    private val results: MutableList<SearchResult> = mutableListOf()

    override fun getItemCount(): Int = results.size

    override fun getItemViewType(position: Int): Int {
        // Example: for [header, a, b] the types are 0, 1, 1.
        return if (results[position] is SearchHeader)
            HEADER_VIEW_TYPE
        else RESULT_VIEW_TYPE
    }

    fun clear() {
        results.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER_VIEW_TYPE -> {
                // The cast relies on onCreateViewHolder having built a HeaderViewHolder for type
                // 0.
                val headerHolder = holder as HeaderViewHolder
                headerHolder.setHeaderName(results[position].title)
            }
            RESULT_VIEW_TYPE -> {
                val itemHolder = holder as ResultViewHolder
                val item = results[position]
                itemHolder.bind(item, clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An unknown type throws here, before anything is inflated.
        val layoutResource = when (viewType) {
            HEADER_VIEW_TYPE -> LayoutRes.search_header_item
            RESULT_VIEW_TYPE -> LayoutRes.search_result_item
            else -> throw IllegalArgumentException("unsupported view type encountered")
        }
        val view = inflater.inflate(layoutResource, parent, false)

        return when (viewType) {
            HEADER_VIEW_TYPE -> HeaderViewHolder(view)
            RESULT_VIEW_TYPE -> ResultViewHolder(view)
            else -> throw IllegalArgumentException("unsupported view type encountered")
        }
    }

    fun setResults(results: List<SearchResult>) {
        this.results.clear()
        this.results.addAll(results)
        // A full data-change notice makes RecyclerView rebind every row, with no per-item
        // animations.
        notifyDataSetChanged()
    }

    private companion object {

        private const val HEADER_VIEW_TYPE = 0

        private const val RESULT_VIEW_TYPE = 1
    }

    interface OnResultClickListener {
        fun onResultClick(result: SearchResult)
    }
}
