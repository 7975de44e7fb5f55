@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with [exception] as its failure and then rethrows [exception].
 */
public fun <T> Continuation<T>.resumeWithException(exception: Throwable): Unit = resumeWithFailure(exception)

private fun Continuation<*>.resumeWithFailure(exception: Throwable) {
    resumeWith(Result.failure(exception))
    // Rethrowing after the resume means the error reaches both the continuation and the caller, so
    // every caller of resumeWithException must expect it to throw.
    throw exception
}

/**
 * Creates a coroutine from this function with [receiver] and [completion], intercepts it and
 * resumes it through the cancellable path. If starting fails, [completion] is resumed with the
 * error, which is then rethrown.
 *
 * @param onCancellation Passed on to the cancellable resumption.
 */
public fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // Intercepting before the cancellable resume makes the start go through the context's
        // dispatcher rather than run inline on this thread.
        createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // The error goes to completion because creating or starting the coroutine may throw before
        // it can report anything itself.
        completion.resumeWithException(e)
    }
}

/**
 * Intercepts this continuation and resumes it through the cancellable path. If that fails,
 * [completion] is resumed with the error, which is then rethrown.
 */
public fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
