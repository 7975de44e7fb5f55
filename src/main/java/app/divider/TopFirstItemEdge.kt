/*
 * Matches position 0 in a vertical list and sets the top offset to the spacing; no other side of
 * outRect changes.
 */
package app.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal object TopFirstItemEdge : EdgeRule {

    override fun matches(view: View, parent: RecyclerView, orientation: Int): Boolean {
        val firstItemPosition = 0
        return orientation == RecyclerView.VERTICAL && parent.getChildLayoutPosition(view) == firstItemPosition
    }

    override fun applyOffset(outRect: Rect, spacing: Int) {
        outRect.top = spacing
    }
}
