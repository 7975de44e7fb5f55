/*
 * Wraps the Apptentive SDK. On construction it attaches a session id and device id as device data,
 * and the user qualifier as person data. When the user is logged in, it also attaches the user's
 * uuid. Every event method funnels into engage. Engage sends through the activity given, or the
 * construction context when none is given.
 */
package app.di.clients

import android.content.Context
import app.advertising.AdvertisingIdTracker
import com.apptentive.android.sdk.Apptentive
import user.UserController

class ApptentiveTracker(private val context: Context, userController: UserController, advertisingIdTracker: AdvertisingIdTracker) {

    init {
        Apptentive.addCustomDeviceData("session_id", advertisingIdTracker.sessionId)
        Apptentive.addCustomDeviceData("udid", userController.devicePersistence.deviceId)
        Apptentive.addCustomPersonData("user_qualifier", userController.userPersistence.userQualifier)

        // A logged-in state requires userInfo to be non-null; otherwise the !! throws during
        // construction.
        if (userController.isLoggedIn()) {
            Apptentive.addCustomPersonData("user_uuid", userController.userInfo!!.uuid)
        }
    }

    fun engage(event: String, map: Map<String, Any>? = null, activity: Context? = null) {
        // A null activity falls back to the context the tracker was built with.
        Apptentive.engage(activity ?: context, event, map)
    }

    /** The same event, under the names other screens give it. */
    fun trackEvent(event: String, activity: Context? = null) = engage(event, activity = activity)

    fun logEvent(event: String, activity: Context? = null) = engage(event, activity = activity)

    fun sendEvent(event: String, activity: Context? = null) = engage(event, activity = activity)

    /**
     * The named activity argument resolves to the three-parameter engage, not back to this
     * overload.
     */
    fun engage(event: String, context: Context) = engage(event, activity = context)

    companion object
}
