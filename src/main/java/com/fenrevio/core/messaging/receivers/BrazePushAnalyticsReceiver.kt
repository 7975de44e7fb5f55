/*
 * Receives Braze push broadcasts, first injecting its dependencies on each call and then branching
 * on the intent action. Only an opened push does real work: the nested extras bundle feeds a
 * tap-tracking call and is then handed to notification listeners. Deleted, received and any other
 * actions are only logged.
 */
package com.fenrevio.core.messaging.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.CoreComponentProvider
import app.geo.Logger
import push.PushNotifier
import app.push.PushTapTracker
import java.util.UUID
import javax.inject.Inject

class BrazePushAnalyticsReceiver : BroadcastReceiver() {
  private val tag = "BrazeAnalyticsReceiver"

  @Inject
  lateinit var mPushNotificationTracker: PushTapTracker

  @Inject
  lateinit var mNotifications: PushNotifier

  /**
   * Injection is skipped when the application context is not a CoreComponentProvider, which leaves
   * both lateinit fields unset, so an opened push would then throw on first use.
   */
  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    (context?.applicationContext as? CoreComponentProvider)?.coreComponent?.injectBrazePushReceiver(this)

    when (intent?.action) {
      "com.braze.push.intent.NOTIFICATION_OPENED" -> handleOpenedPush(intent)

      "com.braze.push.intent.NOTIFICATION_DELETED" -> {
        Logger.logDebug(tag, "Broadcast deleted a push")
      }
      "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
        Logger.logDebug(tag, "Broadcast received a push")
      }
      else -> Logger.logDebug(tag, intent?.action)
    }
  }

  private fun handleOpenedPush(intent: Intent?) {
    Logger.logDebug(tag, "Broadcast opened a push")
    val extras = intent?.extras?.getBundle(PushNotifier.NotificationExtras.extraKey)

    if (extras != null) {
      // A missing push id gets a fresh random UUID and a missing target gets "unknown push"; badge
      // is read from the campaign uuid key.
      mPushNotificationTracker.trackPushTap(
          pushId = extras.getString(PushNotifier.NotificationExtras.pushIdKey, UUID.randomUUID()
              .toString()),
          eventTarget = extras.getString(PushNotifier.NotificationExtras.eventTargetKey,
              "unknown push"),
          badge = extras.getString(PushNotifier.NotificationExtras.campaignUuidKey, null),
          geofenceUuid = extras.getString(PushNotifier.NotificationExtras.geofenceUuidKey, null)
      )
    }
    extras?.also {
      mNotifications.notifyListeners(it)
    }
  }
}
