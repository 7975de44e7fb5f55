/*
 * Supplies the device location as two LiveData streams. A precise stream is fed by a one-shot
 * last-location fetch and by fused updates, and an approximate stream comes from a Radar IP
 * geocode. Fused updates run only while the precise stream has active observers, through onActive
 * and onInactive, and setLocationTracking starts or stops them as permission changes. Every
 * last-location fetch, success or failure, asks Radar for an approximate fix until one has
 * arrived.
 */
package app.location

import analytics.LocationProvider
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.geo.distanceInMilesTo
import app.geo.Logger.logDebug
import io.radar.sdk.model.RadarAddress
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.radar.sdk.Radar
import location.LocationSource

class LocationRepository(
    private val remoteData: LocationSource
) : LocationProvider {
    /**
     * One callback instance is passed to both startLocationUpdates and stopLocationUpdates.
     */
    private val fusedCallback = FusedLocationCallback()
    private val remoteSuccessListener = RemoteLocationSuccessListener()
    private val remoteFailureListener = RemoteLocationFailureListener()
    private val radarListener = RadarLocationListener()
    private val lastLocationData = MutableLiveData<Location>()
    private val location: LiveData<Location> = lastLocationData
    private val activeLocationData = ActiveLocationLiveData()
    val activeLocation: LiveData<Location> = activeLocationData

    var locationFlag: Boolean? = null

    /**
     * Reads only the precise stream, which is null until a fix arrives;
     * distanceFromCurrentLocation then returns null too.
     */
    override fun getLocation(): Location? {
        return activeLocation.value
    }

    fun distanceFromCurrentLocation(lat: Double, lng: Double): Float? {
        return getLocation()?.distanceInMilesTo(lat, lng)
    }

    fun getApproximateLocation(): LiveData<Location> {
        return location
    }

    fun getDefaultLocation(): Location {
        val location = Location("")
        location.longitude = DEFAULT_LONGITUDE
        location.latitude = DEFAULT_LATITUDE
        return location
    }

    fun setLocationTracking(isTracking: Boolean) {
        if (isTracking) {
            remoteData.getLastLocation2(remoteSuccessListener, remoteFailureListener)
            // Updates start here only if the stream is observed; otherwise onActive starts them
            // once an observer becomes active.
            if (activeLocationData.hasActiveObservers()) {
                remoteData.startLocationUpdates(fusedCallback)
            }
        } else if (activeLocationData.hasActiveObservers()) {
            // Stopping is skipped without active observers because onInactive has already stopped
            // the updates.
            remoteData.stopLocationUpdates(fusedCallback)
        }
    }

    private inner class ActiveLocationLiveData : MutableLiveData<Location>() {
        override fun onActive() {
            super.onActive()
            logDebug(TAG, "onActive")

            // The one-shot fetch runs only when no precise value exists yet, e.g. on the first
            // observation.
            if (activeLocationData.value == null) {
                remoteData.getLastLocation2(remoteSuccessListener, remoteFailureListener)
            }

            remoteData.startLocationUpdates(fusedCallback)
        }

        override fun onInactive() {
            super.onInactive()
            logDebug(TAG, "onInactive")

            remoteData.stopLocationUpdates(fusedCallback)
        }
    }

    inner class RemoteLocationSuccessListener : OnSuccessListener<Location> {
        /**
         * The location may be null; only a non-null one is set, with setValue, which must run on
         * the main thread.
         */
        override fun onSuccess(location: Location?) {
            if (location != null) {
                logDebug(TAG, "Remote location fetch success. Lat/long: " +
                        "${location.latitude},${location.longitude}")
                activeLocationData.value = location
            }

            // Fetch an approximate location from Radar if none is known yet
            if (lastLocationData.value == null) {
                // Because postValue applies later, the null check above can still pass while a
                // Radar result is pending, so another geocode may start.
                Radar.ipGeocode(radarListener)
            }
        }
    }

    inner class RemoteLocationFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            logDebug(TAG, "Remote location fetch fail")

            // Fetch an approximate location from Radar if none is known yet
            if (lastLocationData.value == null) {
                Radar.ipGeocode(radarListener)
            }
        }
    }

    inner class FusedLocationCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // Only the newest fix in the batch is used.
            val lastLocation = locationResult.lastLocation
            if (lastLocation != null) {
                logDebug(TAG, "Fused last location: $lastLocation")
                activeLocationData.value = lastLocation
            }
        }
    }

    inner class RadarLocationListener : Radar.RadarIpGeocodeCallback {
        override fun onComplete(
            status: Radar.RadarStatus,
            address: RadarAddress?,
            proxy: Boolean
        ) {
            logDebug(TAG, "Approximate location fetch from Radar status: $status")

            // Latitude and longitude fall back to the defaults separately. A null address gives both
            // defaults.
            val location = Location("")
            location.latitude = address?.coordinate?.latitude ?: DEFAULT_LATITUDE
            location.longitude = address?.coordinate?.longitude ?: DEFAULT_LONGITUDE
            logDebug(TAG, "Approximate location lat/log - ${location.latitude},${location.longitude}")
            // postValue lets this callback deliver from any thread.
            lastLocationData.postValue(location)
        }
    }

    companion object {
        private val TAG: String = LocationRepository::class.java.name
        private const val DEFAULT_LATITUDE = 30.26715
        private const val DEFAULT_LONGITUDE = -97.743057
    }
}
