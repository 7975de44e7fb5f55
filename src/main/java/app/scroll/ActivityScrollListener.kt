/*
 * Reacts to RecyclerView scroll state changes, calling KeyboardUtils with a flag that allows one
 * call per gesture.
 */
package app.scroll

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.geo.KeyboardUtils
import java.lang.ref.WeakReference

/**
 * Hides the keyboard once each time the list starts scrolling from idle.
 */
class ActivityScrollListener(activity: Activity) : RecyclerView.OnScrollListener() {

    /**
     * Held weakly so the listener does not keep a finished activity in memory.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    private var dismissPending = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            dismissPending = true
        } else {
            if (dismissPending) {
                activityRef.get()?.let { activity ->
                    KeyboardUtils.hideKeyboard(activity)
                }
                // Settling after a drag is also non-idle, so that second change hides nothing
                // more.
                dismissPending = false
            }
        }
    }
}
