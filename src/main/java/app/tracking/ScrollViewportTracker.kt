package app.tracking

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Tracks which views of a scrolling container are in its viewport: each view's callbacks hear when
 * it enters, stays visible while the container scrolls, and leaves.
 */
class ScrollViewportTracker : ViewportTracker<ViewGroup, View>() {

    private var callbacks: Map<View, VisibilityCallbacks> = emptyMap()

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { processVisibilityChanges() }

    fun attach(parentView: ViewGroup, parentRect: Rect, callbacks: Map<View, VisibilityCallbacks>) {
        attach(parentView, parentRect) {
            this.callbacks = callbacks
            parentView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    override fun resetViews() = exitAllViews { callbacks[it]?.onExit() }

    override fun removeListeners() {
        parentView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    /** The view's bounds in the container's coordinates, where the viewport's rect is. */
    override fun measureItem(view: View, rect: Rect) {
        view.getDrawingRect(rect)
        parentView?.offsetDescendantRectToMyCoords(view, rect)
    }

    override fun processVisibilityChanges(view: ViewGroup?) {
        view ?: return
        for ((item, callback) in callbacks.toList()) {
            if (item.parent == null) continue
            checkVisibility(item, callback::onEnter, callback::onExit, callback::onVisible)
        }
    }
}
