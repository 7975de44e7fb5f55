package app.geo

import com.google.android.material.appbar.AppBarLayout

/**
 * Listener to watch and react to the expanding and collapsing of an [AppBarLayout]. This is accomplished by
 * implementing [AppBarLayout.OnOffsetChangedListener]. Subclasses can override the `onCollapsed()`,
 * `onCollapsing(...)`, `onExpanded()`, or `onExpanding(...)` events. It also keeps track of the current [state].
 */
abstract class AppBarOffsetListener(
        initialState: ExpansionState
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * This starts at 0, the fully expanded offset. A first callback at full collapse therefore
     * reports onCollapsing from 0.
     */
    private var lastVerticalOffset = 0
    var state = initialState
        private set

    /**
     * This is final, so subclasses cannot bypass the state tracking and must use the open hooks
     * instead.
     */
    final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Watch and send events for expanding and collapsing. This code watches for the transition from a fully
        // collapsed or fully expanded state.
        when {
            // An offset of 0 or above counts as fully expanded. Coming from a negative offset, the
            // last step is reported with 0 as the new offset, and onExpanded fires once per entry.
            verticalOffset >= 0 -> {
                if (lastVerticalOffset < 0) onExpanding(0, lastVerticalOffset, appBarLayout.totalScrollRange)
                if (state != ExpansionState.EXPANDED) {
                    onExpanded()
                    state = ExpansionState.EXPANDED
                }
            }
            // These end checks come before the partial branches, so a jump landing on either end
            // is reported as reaching it. With a range of 200, going from -150 to -200 sends
            // onCollapsing(-200, -150, 200) followed by onCollapsed.
            verticalOffset <= -appBarLayout.totalScrollRange -> {
                if (lastVerticalOffset > -appBarLayout.totalScrollRange) {
                    onCollapsing(
                            -appBarLayout.totalScrollRange,
                            lastVerticalOffset,
                            appBarLayout.totalScrollRange
                    )
                }
                if (state != ExpansionState.COLLAPSED) {
                    onCollapsed()
                    state = ExpansionState.COLLAPSED
                }
            }
            // The middle branches fire their hook on every change, even when the state is already
            // COLLAPSING. An unchanged offset sends nothing.
            verticalOffset < lastVerticalOffset -> {
                onCollapsing(verticalOffset, lastVerticalOffset, appBarLayout.totalScrollRange)
                state = ExpansionState.COLLAPSING
            }
            verticalOffset > lastVerticalOffset -> {
                onExpanding(verticalOffset, lastVerticalOffset, appBarLayout.totalScrollRange)
                state = ExpansionState.EXPANDING
            }
        }

        // This is updated after every branch, so the next call always compares against this
        // offset.
        lastVerticalOffset = verticalOffset
    }

    /**
     * Sent while the `AppBarLayout` is expanding, and once more when it reaches a fully expanded state. It is not sent
     * while the offset stays at the fully expanded position.
     *
     * The [verticalOffset] is the new offset, and [lastVerticalOffset] is the offset from the previous change. The
     * total is the [totalRange], which is the maximum amount it could be expanded.
     */
    open fun onExpanding(verticalOffset: Int, lastVerticalOffset: Int, totalRange: Int) {}

    /**
     * Sent while the [AppBarLayout] is collapsing, and once more when it reaches a fully collapsed state. It is not
     * sent while the offset stays at the fully collapsed position. If the edge is being dragged quickly, the step into
     * the collapsed state is sent only once, so [lastVerticalOffset] may be far away from [verticalOffset].
     *
     * The [verticalOffset] is the new offset, and [lastVerticalOffset] is the offset from the previous change. The
     * total is the [totalRange], which is the maximum amount it could be collapsed.
     */
    open fun onCollapsing(verticalOffset: Int, lastVerticalOffset: Int, totalRange: Int) {}

    /**
     * Sent when [AppBarLayout] transitions into a `COLLAPSED` state. Once the [state] is `COLLAPSED`, it will not be
     * sent again until the [state] has changed to another value.
     */
    open fun onCollapsed() {}

    /**
     * Sent when [AppBarLayout] transitions into a `EXPANDED` state. Once the [state] is `EXPANDED`, it will not be
     * sent again until the [state] has changed to another value.
     */
    open fun onExpanded() {}

    enum class ExpansionState {
        EXPANDING,
        EXPANDED,
        COLLAPSING,
        COLLAPSED,
    }
}
