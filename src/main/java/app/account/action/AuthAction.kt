/*
 * Runs an account operation on an IO context and reports its outcome on the main context: launch
 * starts a coroutine, the subclass computes the value in fetchResult, and onSuccess or onFailure
 * pass it to the optional callback. onFailure clears the secure token on forbidden or unauthorized
 * replies before reporting.
 */
package app.account.action

import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException
import com.calvavik.charon.exception.ForbiddenException
import com.calvavik.charon.exception.InvalidUserException
import com.calvavik.charon.exception.UnauthorizedException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
abstract class AuthAction<R>(
    private val authController: AuthController,
    val callback: AuthCallback<R, AuthActionException>?
) {

    private val exceptionHandler = ExceptionLogger()

    fun launch(ioContext: CoroutineContext, mainContext: CoroutineContext): Job {
        val scope = CoroutineScope(ioContext)
        return scope.launch(exceptionHandler){
            // LAZY means fetchResult starts only when await runs below; as a child of the launched
            // coroutine it keeps the IO context, so the network call stays off the main context.
            val deferredAction = async(start = CoroutineStart.LAZY) { fetchResult() }
            withContext(mainContext) {
                try {
                    onSuccess(deferredAction.await())
                } catch (ex: Exception) {
                    onFailure(ex)
                }
            }
        }
    }

    @Throws(CharonApiException::class)
    protected abstract fun fetchResult(): R

    protected open fun onSuccess(result: R) {
        callback?.onSuccess(result)
    }

    @Suppress("ComplexCondition")
    protected open fun onFailure(ex: Exception) {
        if (ex is ForbiddenException || ex is UnauthorizedException) {
            authController.getAuthSession()?.clearSecureJwt()
        }
        // The client's InvalidUserException becomes the account layer's InvalidUserException; any
        // other exception is wrapped in AuthActionException.
        when (ex) {
            is InvalidUserException -> callback?.onError(com.fenrevio.account.auth.action.exception.InvalidUserException())
            else -> callback?.onError(AuthActionException(ex))
        }
    }

    /**
     * Logs failures that escape the launched coroutine instead of leaving them to the default
     * uncaught handler.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AccountManager2.logger().error("AuthAction", "Executing has failed", exception)
        }
    }
}
