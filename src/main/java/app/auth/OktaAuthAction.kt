/*
 * Runs one authentication step on an I/O context and reports its outcome on a main context.
 * Subclasses supply execute, which returns a result of type R or throws. launch starts it, then on
 * the main context passes the result to onSuccess or the exception to onFailure. By default both
 * forward to the optional callback, and failures are wrapped in OktaAuthActionException.
 */
package app.auth

import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class OktaAuthAction<R>(
    authController: AuthController,
    val authCallback: OktaAuthCallback<R, OktaAuthActionException>?
) {
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    fun launch(
        ioContext: CoroutineContext,
        mainContext: CoroutineContext
    ): Job =
        CoroutineScope(ioContext).launch(exceptionHandler) {
            // Lazy start defers execute until the await below, and it still runs in this
            // coroutine's I/O context, not the main one.
            val deferredAction = async(start = CoroutineStart.LAZY) { execute() }

            withContext(mainContext) {
                try {
                    onSuccess(deferredAction.await())
                } catch (e: Exception) {
                    onFailure(e)
                }
            }
        }

    protected abstract fun execute(): R

    protected open fun onSuccess(result: R) {
        authCallback?.onSuccess(result)
    }

    protected open fun onFailure(ex: Exception) {
        authCallback?.onError(OktaAuthActionException(ex))
    }

    companion object {
        /**
         * Registered under the CoroutineExceptionHandler key, so failures escaping the launched
         * job are logged rather than crashing.
         */
        class ExceptionHandler(key: CoroutineContext.Key<*>)
            : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                AccountManager2.logger.error("AuthAction", "Executing has failed", exception)
            }
        }
    }
}
