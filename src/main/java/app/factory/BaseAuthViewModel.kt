package app.factory

import androidx.lifecycle.ViewModel
import app.callbacks.AuthController
import dagger.Lazy
import user.UserController

/**
 * A ViewModel base class for login and signup view models. Provides access to
 * [UserController] and [AuthController] for subclasses.
 */
open class BaseAuthViewModel(
    private val userController: Lazy<UserController>,
    private val authController: Lazy<AuthController>
) : ViewModel() {

    /**
     * Injected [UserController] to grant access to subclasses.
     */
    protected fun getUserController() = userController

    /**
     * Injected [AuthController] to grant access to subclasses.
     */
    protected fun getAuthController() = authController

    // Loads the UserController before auth actions
    protected fun ensureUserLoaded() {
        userController.get()
    }
}
