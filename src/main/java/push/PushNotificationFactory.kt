/*
 * Turns Braze push payloads into Android notifications routed to one of the registered channels.
 * It maps the payload's type to a channel and drops the push when the type is unknown. Before API
 * 26 it also drops the push when notifications or that channel are switched off in preferences. It
 * then rewrites the payload's uri into an app deep link and lets Braze populate the builder.
 */
package push

import amplitude.AmplitudeEventLogger
import android.app.Notification
import android.net.Uri
import android.os.Build
import app.AppColors
import app.AppSounds
import com.braze.models.push.BrazeNotificationPayload
import com.braze.IBrazeNotificationFactory
import com.braze.push.BrazeNotificationFactory
import com.fenrevio.core.preferences.PushPrefs
import app.geo.BuildVersion

class PushNotificationFactory(private val notificationChannels: NotificationChannels,
                              private val pushPrefs: PushPrefs,
                              private val amplitudeEventLogger: AmplitudeEventLogger) : IBrazeNotificationFactory {

  override fun createNotification(payload: BrazeNotificationPayload): Notification? {
    if (payload == null) {
      return null
    }

    // "marketing push" and "geofence push" must match whole, ignoring case, while any type
    // containing "transactional" matches; a missing extra bundle or type yields null.
    val channelId = payload.notificationExtras.getBundle("extra")?.run {
      val type = getString(NotificationExtras.instance.typeKey())

      when {
        type.equals("marketing push", ignoreCase = true) -> NotificationChannels.CHANNEL_ID_FEATURED_PUSHES
        type.equals("geofence push", ignoreCase = true) -> NotificationChannels.CHANNEL_ID_NEARBY_ALERTS
        type?.contains("transactional", ignoreCase = true) ?: false -> NotificationChannels.CHANNEL_ID_TRANSACTIONAL
        else -> null
      }
    }

    if (channelId == null) {
      return null
    }

    // On API 26+ the system applies channel settings itself, so the preference checks are only
    // needed here.
    if (!PushUtils.canUseChannels()) {
      val notificationChannelPrefKey = notificationChannels.getPrefKey(channelId)
      val notificationsEnabled = pushPrefs.notificationsEnabled.get()!!
      if (!notificationsEnabled || notificationChannelPrefKey == null || !pushPrefs.getNotificationChannelEnabled(notificationChannelPrefKey)) {
        return null
      }
    }

    val uriString = payload.notificationExtras.getString("uri")
    val useWebView = payload.notificationExtras.getString("ab_use_webview")?.toBoolean() ?: false
    // An empty or unsupported uri is logged and replaced with the home view, so the push still
    // opens the app.
    if (PushUtils.shouldHandlePushUri(uriString, useWebView)) {
      payload.notificationExtras.putString("uri",
        PushUtils.buildDeeplinkUri(uriString!!, useWebView))
    } else {
      logDeeplinkError(uriString)
      payload.notificationExtras.putString("uri", "fenrevio://view/home/")
    }

    val builder = BrazeNotificationFactory.populateNotificationBuilder(payload)
    builder?.apply {
      setChannelId(channelId)
      setSmallIcon(AppColors.notificationIcon)
      setLights(14483711, 500, 200)

      // Before API 26 sound and vibration are set on each notification, since there is no channel
      // to carry them.
      if (!BuildVersion.isAtLeastSdk(Build.VERSION_CODES.O)) {
        setSound((Uri.parse("android.resource://com.fenrevio.core/${AppSounds.notificationSound}")))
        setDefaults(Notification.DEFAULT_VIBRATE)
      }
    }
    return builder?.build()
  }

  private fun logDeeplinkError(deeplink: String?) {
    if (deeplink != null) {
      amplitudeEventLogger.logEvent("braze_deeplink_error", mapOf("url" to deeplink))
    } else {
      amplitudeEventLogger.logEvent("braze_deeplink_error")
    }
  }
}
