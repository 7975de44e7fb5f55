package app.account.action

import app.callbacks.AuthController
import com.fenrevio.account.auth.action.exception.AuthActionException

/**
 * Representing an authication action.
 */
abstract class SimpleAuthAction<R> (
    authController: AuthController,
    callback: AuthCallback<R, AuthActionException>?
) : AuthAction<R>(authController, callback)
