/*
 * Drives a ToolbarAnimator from scroll events. Crossing scrollThreshold downward calls expand and
 * crossing back calls collapse, while scrolling that stays on one side does nothing. When asked,
 * it also listens to the animator and shifts elevation between the toolbar and the AppBarLayout
 * when an animation starts or ends, depending on the animator's reported state.
 */
package app.geo

import android.animation.Animator
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.Dimens
import com.google.android.material.appbar.AppBarLayout
import ui.toolbar.ToolbarAnimator

class ToolbarScrollListener2(
        activity: Activity?,
        private val appBarLayout: AppBarLayout,
        private val toolbar: Toolbar,
        private val scrollThreshold: Int,
        private val toolbarAnimator: ToolbarAnimator,
        addAnimationListener: Boolean
) : View.OnScrollChangeListener {

    /**
     * Falls back to 0 when no activity is given, in which case hideToolbar raises the toolbar by
     * nothing.
     */
    private val toolbarHeight = activity?.resources?.getDimensionPixelSize(Dimens.toolbarHeight)?.toFloat() ?: 0f

    init {
        if (addAnimationListener) {
            toolbarAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator?) {
                    if (toolbarAnimator.state == ToolbarAnimator.AnimationState.END) {
                        hideToolbar()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationStart(animation: Animator?) {
                    if (toolbarAnimator.state == ToolbarAnimator.AnimationState.START) {
                        showToolbar()
                    }
                }
            })
        }
    }

    private fun hideToolbar() {
        ViewCompat.setElevation(toolbar, toolbarHeight)
        ViewCompat.setElevation(appBarLayout, 0f)
    }

    private fun showToolbar() {
        ViewCompat.setElevation(toolbar, 0f)
        ViewCompat.setElevation(appBarLayout, 0f)
    }

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when {
            // Comparing against the previous scrollY makes only the crossing fire. For example,
            // with a threshold of 200, 150 to 250 expands, 250 to 300 does nothing, and 300 to 180
            // collapses.
            scrollY >= scrollThreshold && oldScrollY < scrollThreshold -> toolbarAnimator.expand()
            scrollY < scrollThreshold && oldScrollY >= scrollThreshold -> toolbarAnimator.collapse()
        }
    }
}
