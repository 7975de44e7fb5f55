/*
 * Receives an action's result or error; both methods default to doing nothing.
 */
package app.auth

interface OktaAuthCallback<R, E> {
    fun onSuccess(result: R) {}
    fun onError(error: E) {}
}
