package app.tracking

import androidx.recyclerview.widget.RecyclerView

/**
 * Listens for View visibility changes (e.g. [RecyclerView]).
 */
interface VisibilityListener {
    /**
     * Optional. It fires on every visibility pass while the item intersects the viewport, not just
     * once.
     */
    fun onItemVisible(holder: RecyclerView.ViewHolder) {}
    fun onItemEntered(holder: RecyclerView.ViewHolder)
    fun onItemExited(holder: RecyclerView.ViewHolder)
}
