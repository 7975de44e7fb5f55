/*
 * Reports RecyclerView items entering, staying in and leaving a viewport rectangle to a
 * VisibilityListener. Attaching resets earlier state, registers a scroll and child-attach listener
 * plus an adapter observer, and then measures the attached children. Every scroll measures them
 * again through the base checkVisibility, which records each holder's visibility in visibilityMap.
 * Child detach and adapter changes use that map to report exits and re-entries.
 */
package app.tracking

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Tracks visibility of a RecyclerView
 */
class ListVisibilityTracker : ViewportTracker<RecyclerView, ViewHolder>() {
    public override fun resetViews() {
        exitAllViews { listener?.onItemExited(it) }
    }

    private var adapter: RecyclerView.Adapter<*>? = null
    private var listener: VisibilityListener? = null
    private val scrollListener = VisibilityScrollListener()
    private val adapterObserver = AdapterChangeObserver()

    /**
     * Re-attaches only when the RecyclerView or its current adapter differs from the tracked ones,
     * so repeated calls with the same list keep visibility state; a new rect passed here alone is
     * ignored.
     */
    fun attachTo(recyclerView: RecyclerView, parentRect: Rect, visibilityListener: VisibilityListener) {
        if (parentView != recyclerView || recyclerView.adapter != adapter) {
            attach(recyclerView, parentRect) {
                attachListener(visibilityListener)
            }
        }
    }

    private fun attachListener(visibilityListener: VisibilityListener) {
        listener = visibilityListener
        parentView?.addOnScrollListener(scrollListener)
        parentView?.addOnChildAttachStateChangeListener(scrollListener)
        // Throws if the RecyclerView has no adapter; the adapter is kept so removeListeners
        // unregisters the observer from that same instance even after the list swaps adapters.
        adapter = requireNotNull(parentView?.adapter)
        adapter?.registerAdapterDataObserver(adapterObserver)
    }

    override fun removeListeners() {
        parentView?.let {
            it.removeOnScrollListener(scrollListener)
            it.removeOnChildAttachStateChangeListener(scrollListener)
            adapter?.unregisterAdapterDataObserver(adapterObserver)
        }
    }

    /**
     * getHitRect gives bounds in the RecyclerView's coordinate space, which checkVisibility then
     * intersects with the viewport rect.
     */
    override fun measureItem(view: ViewHolder, r: Rect) {
        view.itemView.getHitRect(r)
    }

    private inner class VisibilityScrollListener : RecyclerView.OnScrollListener(), OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(child: View) {
            // visibility is not checked on attach
        }

        /**
         * A detached holder is forgotten, and an exit is reported only if it was still visible.
         */
        override fun onChildViewDetachedFromWindow(child: View) {
            // remove returns the stored value, so a holder that was measured invisible or never
            // measured is dropped without a callback.
            parentView?.getChildViewHolder(child)?.let { viewHolder ->
                if (visibilityMap.remove(viewHolder) == true) {
                    listener?.onItemExited(viewHolder)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            processVisibilityChanges(recyclerView)
        }
    }

    override fun processVisibilityChanges(view: RecyclerView?) {
        view?.children?.forEach { child ->
            view.getChildViewHolder(child)?.let { viewHolder ->
                checkVisibility(viewHolder, { listener?.onItemEntered(viewHolder) }, { listener?.onItemExited(viewHolder) }, { listener?.onItemVisible(viewHolder) })
            }
        }
    }

    private inner class AdapterChangeObserver : AdapterDataObserver() {
        override fun onChanged() {
            // A full data change invalidates every holder: visible ones exit, the map is emptied,
            // then a fresh pass makes items still on screen enter again.
            visibilityMap.filterValues { it == true }.keys.forEach { listener?.onItemExited(it) }
            visibilityMap.clear()
            parentView?.run { processVisibilityChanges(this) }
        }


        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // For example, positionStart 3 and itemCount 2 give positions 3 and 4; visible holders
            // there get exit then enter, so the listener treats the rebound item as newly shown.
            val affectedRange = positionStart until positionStart + itemCount

            visibilityMap.forEach { entry ->
                if (entry.value == true) {
                    entry.key.bindingAdapterPosition.let { position ->
                        if (position in affectedRange) {
                            listener?.run {
                                onItemExited(entry.key)
                                onItemEntered(entry.key)
                            }
                        }
                    }
                }
            }
        }
    }
}
