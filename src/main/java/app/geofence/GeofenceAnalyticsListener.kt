/*
 * Forwards geofence and place events to analytics. Geofence entry and exit become GeofenceEvent
 * records sent through the page analytics provider, while place entry and exit for a RadarUser
 * become named events with place properties logged through brazeAnalytics. Both clients are held
 * as dagger Lazy values, so neither is built until the first event that needs it. Location updates
 * are accepted and dropped.
 */
package app.geofence

import analytics.PageInfoProvider
import android.location.Location
import app.analytics.event.GeofenceAction
import app.analytics.event.GeofenceEvent
import app.braze.BrazeAnalytics
import io.radar.sdk.model.RadarUser
import dagger.Lazy
import com.fenrevio.core.preferences.DebugPrefs

internal class GeofenceAnalyticsListener(
    private val prefs: DebugPrefs,
    private val analytics: Lazy<PageInfoProvider>,
    private val brazeAnalytics: Lazy<BrazeAnalytics>
) : GeofenceSource.GeofenceListener {

    /**
     * Returns an empty map when the user has no place; the group and chain keys appear only when
     * those values are non-null.
     */
    private fun buildPlaceProperties(user: RadarUser) : Map<String, String> {
        val properties = hashMapOf<String,String>()

        user.place?.let {
            properties["radar_place_id"] = it._id
            properties["radar_place_name"] = it.name
            // Categories are flattened with contentToString, so an array holding food and cafe
            // becomes the string [food, cafe].
            properties["radar_place_categories"] = it.categories.contentToString()

            if (it.group != null) {
                properties["radar_place_group"] = it.group!!
            }

            if (it.chain?.slug != null) {
                properties["radar_place_chain_id"] = it.chain?.slug!!
            }

            if (it.chain?.name != null) {
                properties["radar_place_chain_name"] = it.chain?.name!!
            }
        }

        return properties
    }

    override fun onGeofenceEntered(geofence: Geofence) {
        // The debug flag is read again on every event, so changing it affects the next event; the
        // non-null assertion throws if the preference holds null.
        val immediateDispatch = prefs.geofenceSendImmediately.get()!!
        analytics.get().onEvent(GeofenceEvent(geofence.uuid, GeofenceAction.Entry, immediateDispatch))
    }

    override fun onUserEntered(user: RadarUser) {
        val properties = buildPlaceProperties(user)
        brazeAnalytics.get().logEvent("radar_entered_place", properties)
    }

    override fun onUserExited(user: RadarUser) {
        val properties = buildPlaceProperties(user)
        brazeAnalytics.get().logEvent("radar_exited_place", properties)
    }

    override fun onGeofenceExited(geofence: Geofence) {
        val immediateDispatch = prefs.geofenceSendImmediately.get()!!
        analytics.get().onEvent(GeofenceEvent(geofence.uuid, GeofenceAction.Exit, immediateDispatch))
    }

    override fun onLocationUpdate(loc: Location) {
        return
    }
}
