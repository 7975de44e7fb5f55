/*
 * Resizes the scrolling view whenever the app bar it depends on changes. The new height is the
 * parent's height minus the bar's height, plus however far the bar is scrolled off. The resize
 * runs before the standard ScrollingViewBehavior positioning, and that positioning's result is
 * what the callback returns.
 */
package com.fenrevio.core.views.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Sets the child's height to the space the app bar leaves below it, including the part of the app bar
// that has been scrolled away.
class ResizableViewBeneathAppBarBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Acts only when the dependency's behavior is an AppBarLayout.Behavior; with any other
     * behavior the child is left unchanged. For example, a parent of 1000, a bar of 200 and an
     * offset of -150 give a height of 800 + 150 = 950.
     */
    private fun resizeBelowAppBar(parent: CoordinatorLayout, child: View, dependency: View) {
        (dependency.layoutParams as CoordinatorLayout.LayoutParams?)?.behavior.let { behaviorOfSibling ->
            if (behaviorOfSibling is AppBarLayout.Behavior) {
                val top = behaviorOfSibling.topAndBottomOffset
                val bottom = parent.measuredHeight - dependency.measuredHeight
                child.layoutParams = (child.layoutParams as CoordinatorLayout.LayoutParams).apply { this.height = bottom + abs(top) }
            }
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The result of super tells CoordinatorLayout whether the child moved; setting new layout
        // params here triggers a relayout of its own.
        resizeBelowAppBar(parent, child, dependency)
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
