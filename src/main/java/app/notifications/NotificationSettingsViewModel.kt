/*
 * Backs a notification settings screen by reading push preferences and the system notification
 * state, exposing them as read-only LiveData, and writing the user's choices back to PushPrefs.
 * setNotificationsEnabled either stores the choice and updates the enabled state, or posts an
 * event wrapped in OnceValue for the screen to act on. loadChannels fills the channel list and the
 * checked state. Clearing the ViewModel pushes subscription and location settings out through the
 * controller.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.PageInfoProvider
import app.analytics.event.PageViewEvent
import app.braze.BrazeController
import app.lifecycle2.OnceValue
import com.fenrevio.core.preferences.PushPrefs
import push.PushNotifier
import push.PushUtils

class NotificationSettingsViewModel(
    private val notifications: PushNotifier,
    private val pushPrefs: PushPrefs,
    private val brazeController: BrazeController,
    private val rmnAnalytics: PageInfoProvider
) : ViewModel() {

    /**
     * The mutable holders stay private, and the getters below expose them only as LiveData, so
     * observers cannot post values.
     */
    private val enabledEvent = MutableLiveData<OnceValue<Boolean>>()
    private val enabledState = MutableLiveData<Boolean>()
    private val checkedState = MutableLiveData<Boolean>()
    private val channelItems = MutableLiveData<List<ChannelUiModel>>()

    val enabled: LiveData<Boolean>
        get() = enabledState

    val appNotificationsEnabled: LiveData<Boolean>
        get() = checkedState

    val channels: LiveData<List<ChannelUiModel>>
        get() = channelItems

    fun getEnabledEvent(): LiveData<OnceValue<Boolean>> {
        return enabledEvent
    }

    /**
     * Runs when the ViewModel is cleared, so syncing happens once on leaving the screen, with the
     * subscription synced before location tracking.
     */
    override fun onCleared() {
        super.onCleared()
        brazeController.syncNotificationSubscription()
        brazeController.syncLocationTracking()
    }

    @JvmOverloads
    fun setNotificationsEnabled(enabled: Boolean = true) {
        // When PushUtils.canUseChannels() is true, the argument is ignored and only the event is
        // posted; the preferences stay untouched.
        if (PushUtils.canUseChannels()) {
            enabledEvent.value = OnceValue(true)
        } else if (enabled) {
            pushPrefs.notificationsEnabled.set(true)
            // Enabling stores the preference first. If the system has notifications off,
            // enabledState is left as it is and the event is posted instead.
            if (notifications.isSystemNotificationsEnabled) {
                enabledState.value = true
            } else {
                enabledEvent.value = OnceValue(true)
            }
        } else {
            pushPrefs.notificationsEnabled.set(false)
            enabledState.value = false
        }
    }

    fun loadChannels() {
        // Nothing is posted when channels can be used, so channels, appNotificationsEnabled and
        // enabled keep their earlier values.
        if (PushUtils.canUseChannels()) {
            return
        }

        // Each channel's checked flag is read from PushPrefs under its prefKey, not under its id.
        val channels = notifications.channels.map { channel ->
            ChannelUiModel(
                channel.name,
                channel.id,
                pushPrefs.getNotificationChannelEnabled(channel.prefKey)
            )
        }

        channelItems.value = channels

        // Checked only when the system allows notifications and the user has enabled them
        val checked = notifications.isSystemNotificationsEnabled && pushPrefs.notificationsEnabled.get()!!
        checkedState.value = checked
        enabledState.value = checked
        // Keeps the stored preference in sync with the system setting
        pushPrefs.notificationsEnabled.set(checked)
    }

    fun setChannelEnabled(channelId: String, enabled: Boolean) {
        // Unknown channel ids are ignored. The preference is keyed by the channel's preference key,
        // the key that loadChannels and the push factory read.
        val prefKey: String = notifications.getPrefKey(channelId) ?: return
        pushPrefs.setNotificationChannelEnabled(prefKey, enabled)
    }

    fun openSettings() {
        rmnAnalytics.track(PageViewEvent("/settings", "settings"))
    }

    /**
     * Value type for one channel row. equals and hashCode cover name, id and isChecked, so two
     * rows are equal only when all three match, and equal rows hash the same.
     */
    class ChannelUiModel(
        val name: String,
        val id: String,
        val isChecked: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelUiModel) return false
            return name == other.name && id == other.id && isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + id.hashCode()
            return 31 * result + (if (isChecked) 1 else 0)
        }

        override fun toString(): String {
            return "ChannelUiModel(name=$name, id=$id, isChecked=$isChecked)"
        }
    }
}
