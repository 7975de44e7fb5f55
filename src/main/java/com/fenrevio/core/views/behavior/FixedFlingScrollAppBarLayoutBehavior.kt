/*
 * Stops fling scrolling from carrying on once the app bar reaches an end. Both nested-scroll
 * callbacks first let AppBarLayout.Behavior move the bar, then check the bar's new offset. When
 * the bar has hit an end, they stop non-touch nested scrolling on the target and on every view
 * below it. Calling super first matters, because the check must see the offset after this scroll
 * step.
 */
package com.fenrevio.core.views.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Stops the non-touch (fling) nested scrolling of the target and of every view inside it once the app bar
// is fully expanded while scrolling up, or fully collapsed.
class FixedFlingScrollAppBarLayoutBehavior : AppBarLayout.Behavior {
    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Walks the tree depth first and stops each NestedScrollingChild2 it meets. A child that is
     * also a ViewGroup is stopped and then searched too. The group passed in is not stopped here;
     * the caller stops the target itself.
     */
    private fun stopNestedScrollInTree(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val currentChild = viewGroup.getChildAt(i)
            if (currentChild is NestedScrollingChild2) {
                currentChild.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            }
            if (currentChild is ViewGroup) {
                stopNestedScrollInTree(currentChild)
            }
        }
    }

    private fun stopNestedScrollWhenCollapsed(dy: Int, child: AppBarLayout, target: View) {
        // The offset is 0 when the bar is fully expanded and falls to -totalScrollRange when it is
        // fully collapsed. With a range of 300, an offset of -300 stops in either direction, while
        // an offset of 0 stops only when dy is negative.
        val siblingOffset = topAndBottomOffset
        if ((dy < 0 && siblingOffset == 0) || abs(siblingOffset) == abs(child.totalScrollRange)) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            if (target is ViewGroup) stopNestedScrollInTree(target)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // super runs first so that topAndBottomOffset already includes this pre-scroll.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopNestedScrollWhenCollapsed(dy, child, target)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // The unconsumed delta sets the direction here, because the target has already scrolled
        // its share.
        stopNestedScrollWhenCollapsed(dyUnconsumed, child, target)
    }
}
