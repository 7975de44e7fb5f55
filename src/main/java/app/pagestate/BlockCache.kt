package app.pagestate

import android.os.Parcelable
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import ui.paging.Savable

/**
 * Keeps a page's scroll state while its view is gone: the list's layout manager state and the
 * saved states of its rows (carousels), which the list's adapter hands out as a [Savable].
 */
class BlockCache {
    private var savedLayoutState: Parcelable? = null
    private var savedChildStates: SparseArray<Parcelable>? = null

    fun save(recyclerView: RecyclerView) {
        savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
        savedChildStates = (recyclerView.adapter as? Savable)?.saveHierarchyState()
    }

    fun layoutState(): Parcelable? = savedLayoutState

    fun layoutManagerState(): Parcelable? = savedLayoutState

    fun childStates(): SparseArray<Parcelable>? = savedChildStates

    fun childViewStates(): SparseArray<Parcelable>? = savedChildStates

    fun clear() {
        savedLayoutState = null
        savedChildStates = null
    }
}
