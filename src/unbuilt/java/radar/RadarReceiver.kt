package radar

import android.content.Context
import android.location.Location

import core.CoreComponentProvider
import app.geofence.GeofenceSource
import io.radar.sdk.Radar
import radar.log.e0_2
import app.place.f_2
import app.place.n_2
import app.geo.Logger

class RadarReceiver : e0_2() {
    lateinit var radar: GeofenceSource

    private fun initRadar(context: Context) {
        // The application context must implement CoreComponentProvider. Otherwise radar stays
        // unset, and reading it later throws.
        if (!::radar.isInitialized && context.applicationContext is CoreComponentProvider) {
            radar = (context.applicationContext as CoreComponentProvider)
                .getCoreComponent()
                .geofenceSource()
        }
    }

    /**
     * Events are handled only when the source is a RadarGeofenceProvider; any other source ignores
     * them.
     */
    override fun c(context: Context, events: Array<f_2>, user: n_2?) {
        initRadar(context)
        Logger.logDebug("Radar", "onEventsReceived: ${events.size} events to parse")
        (radar as? RadarGeofenceProvider)?.handleGeofenceEvents(events, user)
    }
    /**
     * Status changes and location updates are intentionally ignored.
     */
    override fun b(context: Context, status: Radar.RadarStatus) {}
    override fun a(context: Context, location: Location, stopped: Boolean, source: Radar.RadarLocationSource) {}
    override fun d(context: Context, location: Location, user: n_2) {
        initRadar(context)

        (radar as? RadarGeofenceProvider)?.dispatchLocation(location)
    }
    override fun e(context: Context, message: String ) {
        Logger.logDebug("Radar", "onLogReceived: $message")
    }
}
