package app.account.action

/**
 * Both methods default to no-ops, so implementers override only what they need.
 */
interface AuthCallback<in R, in E> {
    fun onSuccess(result: R) {
    }

    fun onError(error: E) {
    }
}

/** The callback of an action, under the name that the account actions give it. */
typealias AuthActionCallback<R, E> = AuthCallback<R, E>
