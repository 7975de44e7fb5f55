package app.views

/**
 * Lifecycle callbacks; each one does nothing unless overridden.
 */
interface ViewCallbacks {

    /**
     * Default bodies let implementers override only the callbacks they need.
     */
    fun onCreate() {}

    fun onResume2() {}

    fun onPause2() {}
}
