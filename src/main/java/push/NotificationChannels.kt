/*
 * Registers the app's push notification channels and answers whether each one is enabled. The init
 * block registers three channels and records each name, id and preference key in memory even below
 * API 26. It creates system channels only where channels are supported, and then deletes legacy
 * channel ids. Enabled checks read channel importance from the system on API 26 and up. Below that
 * they fall back to per-channel flags in PushPrefs, found through the recorded preference keys.
 */
package push

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import app.AppSounds
import app.AppStrings
import app.ColorResources
import com.fenrevio.core.preferences.PushPrefs

class NotificationChannels(private val ctx: Context, private val pushPrefs: PushPrefs) {

  /**
   * Obtained once at construction, and every channel call below goes through it.
   */
  private var notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  /**
   * Kept in registration order; getChannels returns this same list, not a copy, so callers can
   * mutate it.
   */
  private val channels = ArrayList<NotificationChannelPref>()
  /**
   * Maps channel id to preference key; a later registration with the same id would overwrite the
   * key.
   */
  private val channelPrefKeys = HashMap<String, String>()

  companion object {
    const val CHANNEL_ID_SAVED_COUPONS = "com.zenviren.fenrevio.saved_coupons"
    const val CHANNEL_ID_FEATURED_PUSHES = "com.zenviren.fenrevio.featured_pushes"
    const val CHANNEL_ID_NEARBY_ALERTS = "com.zenviren.fenrevio.nearby_alerts"
    const val CHANNEL_ID_TRANSACTIONAL = "com.zenviren.fenrevio.transactional"
    const val CHANNEL_ID_DEBUG_OVERLORD_PROGRESS = "com.zenviren.fenrevio.debug_overlord_progress"
  }

  data class NotificationChannelPref(val name: String, val id: String, val prefKey: String)

  @TargetApi(26)
  private fun configureChannel(channel: NotificationChannel) = channel.apply {
    lightColor = ctx.getColor(ColorResources.notificationLight)
    enableLights(true)
    enableVibration(true)

    setSound(
      Uri.parse("android.resource://com.fenrevio.core/${AppSounds.notificationSound}"),
      AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()
    )
  }

  @SuppressLint("NewApi")
  private fun registerChannel(channelNameId: Int, channelId: String, channelDescriptionId: Int, prefKey: String) {
    val channelName = ctx.getString(channelNameId)

    // Recorded before the API check so preference lookups still work on older devices.
    channels.add(NotificationChannelPref(channelName, channelId, prefKey))
    channelPrefKeys[channelId] = prefKey

    if (!PushUtils.canUseChannels()) {
      return
    }

    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
    channel.description = ctx.getString(channelDescriptionId)

    notificationManager.createNotificationChannel(configureChannel(channel))
  }

  private fun deleteLegacyChannels() {
    if (!PushUtils.canUseChannels()) {
      return
    }

    // Removes the saved coupons channel and the com.fenrevio.core-prefixed copies of the other
    // IDs. None of these IDs is registered in init, so no live channel is deleted.
    notificationManager.deleteNotificationChannel(CHANNEL_ID_SAVED_COUPONS)
    notificationManager.deleteNotificationChannel(CHANNEL_ID_FEATURED_PUSHES.replace("com.zenviren.fenrevio", "com.fenrevio.core"))
    notificationManager.deleteNotificationChannel(CHANNEL_ID_NEARBY_ALERTS.replace("com.zenviren.fenrevio", "com.fenrevio.core"))
    notificationManager.deleteNotificationChannel(CHANNEL_ID_TRANSACTIONAL.replace("com.zenviren.fenrevio", "com.fenrevio.core"))
    notificationManager.deleteNotificationChannel(CHANNEL_ID_DEBUG_OVERLORD_PROGRESS.replace("com.zenviren.fenrevio", "com.fenrevio.core"))
  }

  /**
   * The fields above are initialised before this block runs, so registerChannel can use the
   * manager and collections.
   */
  init {
    registerChannel(AppStrings.nearbyChannelName, CHANNEL_ID_NEARBY_ALERTS, AppStrings.nearbyChannelDescription, "notifications_nearby_channel")
    registerChannel(AppStrings.featuredChannelName, CHANNEL_ID_FEATURED_PUSHES, AppStrings.featuredChannelDescription, "notifications_featured_channel")
    registerChannel(AppStrings.transactionalChannelName, CHANNEL_ID_TRANSACTIONAL, AppStrings.transactionalChannelDescription, "notifications_transactional_channel")

    deleteLegacyChannels()
  }

  /**
   * On API 26+ this scans every channel the system holds for the app, not only the three
   * registered here; below that it checks only registered channels through their preference flags.
   */
  fun hasAnyChannelEnabled(): Boolean {
    if (PushUtils.canUseChannels()) {
      for (channel in notificationManager.notificationChannels) {
        if (isChannelEnabled(channel.id)) {
          return true
        }
      }

    } else {
      for (channel in getChannels()) {
        if (isChannelEnabled(channel.id)) {
          return true
        }
      }
    }

    return false
  }

  fun getPrefKey(channelId: String): String? {
    return channelPrefKeys[channelId]
  }

  fun getChannels(): ArrayList<NotificationChannelPref> {
    return channels
  }

  fun isChannelEnabled(channelId: String): Boolean {
    if (PushUtils.canUseChannels()) {
      // A channel the user turned off reports IMPORTANCE_NONE, and any other importance counts as
      // enabled.
      return notificationManager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
    } else {
      // An id with no recorded preference key counts as disabled.
      return getPrefKey(channelId)?.let {
        return pushPrefs.getNotificationChannelEnabled(it)
      } ?: false
    }
  }
}
