/*
 * Hides the soft keyboard whenever an attached RecyclerView actually moves, ignoring scroll
 * callbacks with zero offset on both axes.
 */
package app.geo

import androidx.recyclerview.widget.RecyclerView

internal class ActivityScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx != 0 || dy != 0) {
            recyclerView.context.activity?.also { KeyboardUtils.hideKeyboard(it) }
        }
    }
}
