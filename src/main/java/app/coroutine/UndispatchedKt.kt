// Relies on internal parts of the coroutine libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs this function with [receiver] directly in the calling thread until its first suspension,
 * with the thread context of [completion] installed while it runs. A result or an error produced
 * before suspending is passed to [completion].
 */
public fun <R, T> (suspend (R) -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    // From here on, every resume must go to actualCompletion, the probed continuation, not the raw
    // completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The completion's thread context is installed only while the block runs. The finally
        // restores it even when the block throws, so it never leaks into the calling thread.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An error thrown before the first suspension goes to the completion instead of the
        // caller. The return keeps it from being resumed a second time.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension, the coroutine resumes the completion itself later, so resuming here would
    // complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with [receiver] directly in this scope coroutine and tries to complete the scope
 * with its result. Returns [COROUTINE_SUSPENDED] when the block suspended or the scope still waits
 * for its children, throws when the scope completed with a failure, and otherwise returns the
 * scope's final value.
 */
internal fun <T, R> ScopeCoroutine<T>.startInScopeOrReturn(receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown error is wrapped so it passes through makeCompletingOnce like a normal result,
        // letting the scope settle its children before the error surfaces.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // The returned state can differ from result, for example when the scope was cancelled while
    // the block ran.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // The stack trace is recovered against uCont so the thrown error shows the caller's frames.
    if (state is CompletedExceptionally) throw recoverStackTrace(state.cause, uCont)
    return state.unboxState()
}

/**
 * Like [startInScopeOrReturn], but a timeout raised by this scope itself is not thrown unless the
 * block failed on its own; in that case the block's result is returned.
 */
internal fun <T, R> ScopeCoroutine<T>.startInScopeOrReturnIgnoringTimeout(receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout aimed at this very coroutine is held back. A timeout from any other
        // coroutine is thrown like any other failure.
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) {
            throw recoverStackTrace(cause, uCont)
        }
        // When the block failed on its own, its error wins over this scope's timeout.
        if (result is CompletedExceptionally) {
            throw recoverStackTrace(result.cause, uCont)
        }
        // The block's own value is returned even though the scope finished with its timeout.
        return result
    }
    return state.unboxState()
}
