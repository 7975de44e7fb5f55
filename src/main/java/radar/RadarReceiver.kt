/*
 * Radar broadcast receiver that forwards event batches and location updates to the app's geofence
 * source, but only when that source is a RadarGeofenceProvider. The source is looked up from the
 * application's core component on the first callback that needs it. Errors and client location
 * updates are ignored, and Radar log messages go to the debug log.
 */
package radar

import android.content.Context
import android.location.Location

import app.CoreComponentProvider
import app.geofence.GeofenceSource
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import app.geo.Logger

class RadarReceiver : io.radar.sdk.RadarReceiver() {
    lateinit var radar: GeofenceSource

    private fun initRadar(context: Context) {
        // Looks up the source only while radar is unset and only if the application implements
        // CoreComponentProvider; !! throws if coreComponent is null.
        if (!::radar.isInitialized && context.applicationContext is CoreComponentProvider) {
            radar = (context.applicationContext as CoreComponentProvider)
                .coreComponent!!
                .geofenceSource
        }
    }

    override fun onEventsReceived(context: Context, events: Array<RadarEvent>, user: RadarUser?) {
        initRadar(context)
        Logger.logDebug("Radar", "onEventsReceived: ${events.size} events to parse")
        (radar as? RadarGeofenceProvider)?.handleGeofenceEvents(events, user)
    }
    override fun onError(context: Context, status: Radar.RadarStatus) {}
    override fun onClientLocationUpdated(context: Context, location: Location, stopped: Boolean, source: Radar.RadarLocationSource) {}
    override fun onLocationUpdated(context: Context, location: Location, user: RadarUser) {
        initRadar(context)

        (radar as? RadarGeofenceProvider)?.dispatchLocation(location)
    }
    override fun onLog(context: Context, message: String ) {
        Logger.logDebug("Radar", "onLogReceived: $message")
    }
}
