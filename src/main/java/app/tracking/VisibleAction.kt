/*
 * Adapts visibility callbacks to a plain function; each invocation calls onVisible, whose default
 * does nothing.
 */
package app.tracking

internal class VisibleAction(private val callbacks: VisibilityCallbacks) : () -> Unit {
    fun runCallback() {
        callbacks.onVisible()
    }

    override operator fun invoke() {
        runCallback()
    }
}
