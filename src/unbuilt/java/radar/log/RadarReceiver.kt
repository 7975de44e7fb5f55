/*
 * Declares callbacks that a subclass implements to receive location updates, errors, geofences,
 * sent locations and user id changes. Each callback receives a Context, and no callback has a
 * body, so a concrete subclass must implement all five.
 */
package radar.log

import android.content.Context
import android.location.Location
import app.place.Geofence
import app.place.RadarUser
import io.radar.sdk.Radar

public abstract class RadarReceiver {
    public abstract fun onLocationUpdated(
        context: Context,
        location: Location?,
        isMoving: Boolean,
        source: Radar.RadarLocationSource?
    )

    public abstract fun onError(context: Context, status: Radar.RadarStatus)

    /**
     * The user parameter is non-null here and in onLocationSent, while location may be null.
     */
    public abstract fun onGeofencesReceived(context: Context, geofences: Array<Geofence>, user: RadarUser)

    public abstract fun onLocationSent(context: Context, location: Location?, user: RadarUser)

    public abstract fun onUserIdSet(context: Context, userId: String?)
}
