/*
 * Adds spacingPx to one side of each item, picking the side from orientation. When includeEdges is
 * true, the edge item that matches the rule is skipped.
 */
package app.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class EdgeSpacingDecoration(
    private val spacingPx: Int,
    private val orientation: Int = 0,
    private val includeEdges: Boolean = true
) : RecyclerView.ItemDecoration() {

    // 0: left of the first item, 1: right of the last, 2: top of the first, otherwise bottom of the last
    private val edgeRule = when (orientation) {
        0 -> LeftFirstItemEdge
        1 -> RightLastItemEdge
        2 -> TopFirstItemEdge
        else -> BottomLastItemEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Returning here leaves outRect as passed in; with includeEdges false every item gets the
        // offset.
        if (isClamped(view, parent)) return
        edgeRule.applyOffset(outRect, spacingPx)
    }

    private fun isClamped(view: View, parent: RecyclerView): Boolean =
        includeEdges && isEdgeItem(view, parent)

    private fun isEdgeItem(view: View, parent: RecyclerView): Boolean {
        // Any other layout manager counts as no edge item, so every item is offset; the rule tests
        // the layout manager's orientation, not the constructor value.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return false
        return edgeRule.matches(view, parent, layoutManager.orientation)
    }

    companion object
}
