/*
 * Fills in every TrackingEvent with user, device and app-state parameters and then passes the same
 * event on. Each property is a getter that is worked out again on every read, so the values
 * reflect the state at the moment handle runs. The geofence lookup only happens when location is
 * available.
 */
package app.di3

import android.bluetooth.BluetoothAdapter
import android.content.Context
import analytics2.AnalyticsKey
import analytics2.EventHandler
import app.ActivityLifecycleTracker
import app.analytics.event.TrackingEvent
import app.geofence.Geofence
import app.geofence.GeofenceSource
import app.location.LocationPermissions
import push.PushNotifier
import user.UserController

class ParamsDecorator(
    private val context : Context,
    private val userController : UserController,
    private val geofenceProvider : GeofenceSource,
    private val bluetoothAdapter : BluetoothAdapter?,
    private val notifications : PushNotifier,
    private val appLifecycleAnalytics: ActivityLifecycleTracker
) : EventHandler<TrackingEvent> {

    /**
     * A null adapter, such as on a device without Bluetooth, counts as disabled. The smart cast
     * works because the property is a private val.
     */
    private val isBluetoothEnabled: Boolean get() = bluetoothAdapter != null && bluetoothAdapter.isEnabled
    /**
     * When location is unavailable the provider is never asked, and handle leaves out
     * GEOFENCE_UUID.
     */
    private val geofence: Geofence? get() = if (isLocationEnabled) geofenceProvider.getCurrentGeofence() else null
    private val loginStatus : String get() = if ( userController.isLoggedIn()  ) "logged in" else "not logged in"

    /**
     * Push counts as on only when push is on as a whole and the fixed featured-push channel is
     * also enabled.
     */
    private val isPushEnabled: Boolean
        get() = notifications.isPushEnabled() && notifications.isChannelEnabled("com.zenviren.fenrevio.featured_pushes")

    private val isLocationEnabled: Boolean
        get() = LocationPermissions.isLocationAvailable(context)

    /**
     * Changes event.params in place. Seven keys are always written, and the two UUID keys only
     * when their source is non-null. For example, a logged-out user with location off gets "not
     * logged in" and false for location, with no geofence UUID.
     */
    override fun handle(event: TrackingEvent): TrackingEvent {
        val params = event.params

        // Both values are read once into locals, so the null checks below and the puts see the
        // same objects.
        val geofence = this.geofence
        val userInfo = userController.userInfo

        params.put(AnalyticsKey.USER_QUALIFIER, userController.userPersistence.userQualifier)
        params.put(AnalyticsKey.DEVICE_UDID, userController.devicePersistence.deviceId)
        params.put(AnalyticsKey.LOGIN_STATUS, loginStatus)
        params.put(AnalyticsKey.PUSH_NOTIFICATION_STATUS, isPushEnabled)
        params.put(AnalyticsKey.LOCATION_STATUS, isLocationEnabled)
        params.put(AnalyticsKey.BLUETOOTH_STATUS, isBluetoothEnabled)
        params.put(AnalyticsKey.APP_IN_FOREGROUND, appLifecycleAnalytics.isInForeground)

        if ( userInfo != null ) {
            params.put(AnalyticsKey.USER_UUID, userInfo.uuid)
        }
        if ( geofence != null ) {
            params.put(AnalyticsKey.GEOFENCE_UUID, geofence.uuid)
        }

        return event
    }
}
