package app.push

import analytics.PageInfoProvider
import analytics.StringHolder
import app.analytics.event.OpenPushNotificationEvent2
import app.di.clients.ApptentiveTracker

/** Tracks a tap on a push: the analytics event, with the push's campaign as its marketing badge. */
class PushTapTracker(
    private val analytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker,
) {
    fun trackPushTap(pushId: String, eventTarget: String, badge: String?, geofenceUuid: String?) {
        analytics.track(OpenPushNotificationEvent2(eventTarget, pushId, geofenceUuid, StringHolder(badge)))
        apptentiveTracker.engage("open_push_notification")
    }
}
