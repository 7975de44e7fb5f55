package app.tracking

/**
 * Callback interface for View visibility.
 */
interface VisibilityCallbacks {
    /**
     * onEnter and onExit are required; onVisible is optional and does nothing by default.
     */
    fun onEnter()
    fun onVisible() {}
    fun onExit()
}
