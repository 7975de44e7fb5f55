package utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import ui.toolbar.ToolbarAnimator

/**
 * Animates the toolbar to its scrolled look once the content has scrolled past [threshold] pixels,
 * and back when it returns above; with [liftAppBar] the app bar is raised while scrolled.
 */
fun bindScrollListener(
    activity: Activity,
    scrollView: NestedScrollView,
    appBarLayout: AppBarLayout,
    toolbar: Toolbar,
    animator: ToolbarAnimator,
    threshold: Int,
    liftAppBar: Boolean
) {
    scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        if (activity.isFinishing || !toolbar.isAttachedToWindow) return@OnScrollChangeListener
        val scrolled = scrollY >= threshold
        if (scrolled) animator.expand() else animator.collapse()
        if (liftAppBar) appBarLayout.isLifted = scrolled
    })
}

/** The view's center on screen, as x and y. */
fun View.getAnchorPoint(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return intArrayOf(location[0] + width / 2, location[1] + height / 2)
}

/** The part of the view that is visible, in window coordinates. */
fun getVisibleRectInWindow(view: View): Rect {
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    return rect
}

/**
 * Animates the toolbar to its scrolled look once the app bar has scrolled up by [threshold] pixels,
 * and back when it returns; with [liftAppBar] the app bar is raised while scrolled.
 */
fun Activity.bindAppBarListener(
    appBarLayout: AppBarLayout,
    toolbar: Toolbar,
    animator: ToolbarAnimator,
    threshold: Int,
    liftAppBar: Boolean
) {
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        if (isFinishing || !toolbar.isAttachedToWindow) return@OnOffsetChangedListener
        val scrolled = -verticalOffset >= threshold
        if (scrolled) animator.expand() else animator.collapse()
        if (liftAppBar) appBarLayout.isLifted = scrolled
    })
}
