package spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid of spanCount spans: horizontalSpacing between columns and
 * verticalSpacing between rows, none on the outer edges. For a grid that scrolls horizontally
 * (orientation RecyclerView.HORIZONTAL) the spans are rows.
 */
class SpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val spanCount: Int,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val span = position % spanCount
        // The spacing across the spans is shared out so that every cell keeps the same size.
        val acrossSpacing = if (orientation == RecyclerView.VERTICAL) horizontalSpacing else verticalSpacing
        val alongSpacing = if (orientation == RecyclerView.VERTICAL) verticalSpacing else horizontalSpacing
        val before = span * acrossSpacing / spanCount
        val after = acrossSpacing - (span + 1) * acrossSpacing / spanCount
        val lead = if (position >= spanCount) alongSpacing else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(before, lead, after, 0)
        } else {
            outRect.set(lead, before, 0, after)
        }
    }
}
