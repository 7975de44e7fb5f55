package app.tracking

import android.graphics.Rect
import android.view.View
import java.util.IdentityHashMap

/**
 * Determines which items are visible within a particular viewport.
 *
 * @param <T> The class of the parent of the tracked views (needed for root bounds determination)
 * @param <V> The type of the tracked views
 */
abstract class ViewportTracker<T : View, V> internal constructor() {
    abstract fun resetViews()
    protected abstract fun removeListeners()
    protected abstract fun measureItem(view: V, rect: Rect)
    protected abstract fun processVisibilityChanges(view: T? = parentView)

    protected var parentView: T? = null
        private set
    private var parentRect: Rect? = null
    /**
     * Keyed by identity, so two items that compare equal stay separate. A null value means no
     * viewport was known at the last check.
     */
    protected val visibilityMap = IdentityHashMap<V, Boolean?>()

    /**
     * Updates the tracker to track the provided view and viewport
     *
     * @param parentView   The view within which views need be tracked
     * @param parentRect   The area within which the passed views should be
     * @param addListeners The actions that should be taken after initialization
     */
    protected fun attach(parentView: T, parentRect: Rect, addListeners: () -> Unit) {
        // Resetting first reports exits and removes listeners from the previous view while
        // parentView still points to it.
        resetViews()
        this.parentRect = parentRect
        // Both fields must be set before addListeners, which reads parentView.
        this.parentView = parentView
        addListeners()
        // The initial pass reports items that are already visible without waiting for a scroll.
        processVisibilityChanges()
    }

    protected fun exitAllViews(onExitedViewPort: (V) -> Unit) {
        // Exit callbacks run for visible items before the map is cleared.
        visibilityMap.filterValues { it == true }
                .keys
                .onEach { onExitedViewPort(it) }
        visibilityMap.clear()
        removeListeners()
        parentView = null
    }

    fun checkVisibility(view: V, onEnteredViewPort: () -> Unit, onExitedViewPort: () -> Unit, onInViewPort: () -> Unit) {
        val beforeVisibility = visibilityMap[view]

        Rect().let { rect ->
            measureItem(view, rect)
            val pastParent = parentRect
            // Rect.intersect clips rect in place. An item only touching the viewport edge counts
            // as not visible, and with no viewport the result is null.
            val afterVisibility: Boolean? = if (pastParent != null) rect.intersect(pastParent) else null

            // Examples: false or null to true enters; true to false exits; true to true only
            // reports visible; a null result changes nothing.
            if (afterVisibility == true && beforeVisibility != true) {
                onEnteredViewPort()
            } else if (afterVisibility == false && beforeVisibility == true) {
                onExitedViewPort()
            }
            if (afterVisibility == true) {
                onInViewPort()
            }

            // Storing null means a later visible result counts as an enter.
            visibilityMap[view] = afterVisibility
        }
    }

    /**
     * A new viewport is applied immediately. If nothing is attached, no pass runs.
     */
    fun setParentRect(rect: Rect) {
        parentRect = rect
        parentView?.run { processVisibilityChanges(this) }
    }
}
