/*
 * Routes window insets to one chosen descendant. Every other descendant outside the consumer
 * returns insets unchanged from its own listener. The consumer hands them to the callback once,
 * clears its listener and consumes the system window insets. The file also attaches the
 * keyboard-hiding scroll listener to a RecyclerView.
 */
package app.geo

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

fun ViewGroup.setInsetsListenerExcept(
    consumer: View,
    listener: ((WindowInsets) -> Unit)?
) {
    this.children.forEach { child: View ->
        if (child == consumer) {
            child.setOnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
                listener?.invoke(insets)
                child.setOnApplyWindowInsetsListener(null)
                insets.consumeSystemWindowInsets()
            }
        } else {
            child.setOnApplyWindowInsetsListener { _: View, windowInsets: WindowInsets? -> windowInsets }
            if (child is ViewGroup) {
                child.setInsetsListenerExcept(consumer, listener)
            }
        }
    }
}

fun RecyclerView.addScrollListener() {
    this.addOnScrollListener(ActivityScrollListener())
}
