package app.callbacks

/**
 * Implementers override only the callbacks they need.
 */
interface ConsentListener {
    // Both callbacks do nothing by default.
    fun onLogin() {}
    fun onLogout() {}
}
