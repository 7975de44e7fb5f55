/*
 * Adapts visibility callbacks to a plain function; each invocation calls onEnter.
 */
package app.tracking

internal class EnterAction(private val callbacks: VisibilityCallbacks) : () -> Unit {
    fun runCallback() {
        callbacks.onEnter()
    }

    override operator fun invoke() {
        runCallback()
    }
}
