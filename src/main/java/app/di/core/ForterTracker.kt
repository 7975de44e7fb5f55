package app.di.core

import android.app.Application
import app.callbacks.AuthController
import user.UserController

/**
 * Stand-in for the device fraud-check tracker: its SDK is not served by the registry, so this keeps
 * only the signed-in user that the SDK would be told about.
 */
class ForterTracker(
    private val application: Application,
    private val authController: AuthController,
    private val userController: UserController,
) {
    var userId: String? = null
        private set

    fun login(uuid: String?) {
        userId = uuid
    }

    fun logout() {
        userId = null
    }

    /** The SDK is told of a user action with its data; the stand-in keeps nothing of it. */
    fun trackActionWithData(type: ForterEventType, data: Map<String, String>) = Unit

    fun trackAction(type: ForterEventType, data: String) = Unit

    /** The SDK is told of a navigation to a screen; the stand-in keeps nothing of it. */
    fun trackNavigation(type: ForterNavActionType, screen: String, data: String?) = Unit
}

enum class ForterEventType { SEARCH, TAP }

enum class ForterNavActionType { SEARCH }
