/*
 * Matches only the last adapter item in a vertical list and gives it a bottom offset equal to the
 * spacing passed in.
 */
package app.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal object BottomLastItemEdge : EdgeRule {

    override fun matches(view: View, parent: RecyclerView, orientation: Int): Boolean {
        val itemsCount = parent.adapter?.itemCount ?: 0
        // With no adapter the count is 0, so this is -1.
        val lastItemPosition = itemsCount - 1
        return orientation == RecyclerView.VERTICAL && parent.getChildLayoutPosition(view) == lastItemPosition
    }

    override fun applyOffset(outRect: Rect, spacing: Int) {
        outRect.bottom = spacing
    }
}
