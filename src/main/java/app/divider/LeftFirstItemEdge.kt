/*
 * Matches the item at layout position 0 when the list scrolls horizontally, and sets the left
 * offset to the spacing.
 */
package app.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal object LeftFirstItemEdge : EdgeRule {

    override fun matches(view: View, parent: RecyclerView, orientation: Int): Boolean {
        val firstItemPosition = 0
        return orientation == RecyclerView.HORIZONTAL && parent.getChildLayoutPosition(view) == firstItemPosition
    }

    override fun applyOffset(outRect: Rect, spacing: Int) {
        outRect.left = spacing
    }
}
