/*
 * Adapts visibility callbacks to a plain function; each invocation calls onExit.
 */
package app.tracking

internal class ExitAction(private val callbacks: VisibilityCallbacks) : () -> Unit {
    fun runCallback() {
        callbacks.onExit()
    }

    override operator fun invoke() {
        runCallback()
    }
}
