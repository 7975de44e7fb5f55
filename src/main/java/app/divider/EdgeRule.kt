/*
 * Lets a decoration first test whether a view sits at one list edge, then set the offset on that
 * side.
 */
package app.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed interface EdgeRule {

    fun matches(view: View, parent: RecyclerView, orientation: Int): Boolean

    fun applyOffset(outRect: Rect, spacing: Int)
}
