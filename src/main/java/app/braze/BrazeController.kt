/*
 * Keeps the Braze user profile and Radar metadata in step with the app's identity and permissions.
 * On construction it observes the auth session, pushes the device-id attributes, location and push
 * status, and sets Radar metadata to the device id. When the session notifies, it switches the
 * Braze user to the account uuid if that differs, then repeats the attribute sync and replaces the
 * Radar metadata with the uuid.
 */
package app.braze

import account.user.UserInfo
import android.content.Context
import app.callbacks.AuthController
import app.geo.Logger.logDebug
import app.location.LocationPermissions
import java.util.Observable
import java.util.Observer
import com.braze.enums.NotificationSubscriptionType
import com.braze.Braze
import io.radar.sdk.Radar
import org.json.JSONObject
import push.PushNotifier
import user.UserController

class BrazeController(
  private val braze: Braze,
  private val userController: UserController,
  authController: AuthController,
  private val notifications: PushNotifier,
  private val context: Context
) : Observer {
  private val userIdentifier: String
    get() = userController.devicePersistence.deviceId

  init {
    authController.authSession?.addObserver(this)
    syncAttributes()
    syncLocationTracking()
    syncNotificationSubscription()

    JSONObject().apply {
      put("brazeAlias", userIdentifier)
      put("udid", userIdentifier)
    }.also(Radar::setMetadata)
    logRadarMetadata()
  }

  private fun logRadarMetadata() {
    logDebug("BrazeController", "Radar metadata: ${Radar.getMetadata()}")
  }

  private fun syncUser(userInfo: UserInfo) {
    val currentUserId = braze.currentUser?.userId
    val externalId = userInfo.uuid

    // Skipped when the id already matches, so repeated session notifications don't reset the user
    // or overwrite the metadata.
    if (externalId != currentUserId) {
      braze.changeUser(externalId)
      // Runs after changeUser so the device attributes land on the new current user.
      syncAttributes()
      userInfo.email?.let { braze.currentUser?.setEmail(it) }
      JSONObject().apply {
        put("brazeExternalId", externalId)
        put("uuid", externalId)
      }.also(Radar::setMetadata)
      logRadarMetadata()
    }
  }

  private fun syncAttributes() {
    braze.currentUser?.setCustomUserAttribute("udid", userIdentifier)
    braze.currentUser?.addAlias(userIdentifier, "radarAlias")
  }

  override fun update(observable: Observable?, arg: Any?) {
    userController.userInfo?.let { syncUser(it) }
  }

  fun syncLocationTracking() {
    val hasPermission = LocationPermissions.hasForegroundPermission(context)
    val hasBgPermission = hasPermission &&
        LocationPermissions.isBackgroundPermissionGranted(context)
    // Background permission is checked only when foreground is granted; e.g. foreground yes and
    // background no gives foreground_only.
    val status = when {
      !hasPermission -> "never"
      hasBgPermission -> "always"
      else -> "foreground_only"
    }
    braze.currentUser?.setCustomUserAttribute("location_tracking", status)
  }

  fun syncNotificationSubscription() {
    val status = when {
      notifications.isPushEnabled() -> NotificationSubscriptionType.OPTED_IN
      else -> NotificationSubscriptionType.UNSUBSCRIBED
    }
    braze.currentUser?.setPushNotificationSubscriptionType(status)
  }
}
