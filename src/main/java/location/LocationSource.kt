/*
 * Abstracts location access in two ways. One gives a one-off last-known location through success
 * and failure listeners. The other runs periodic updates, stopped by passing the callback given at
 * start; startLocationUpdates reports whether updates are running.
 */
package location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

interface LocationSource {
    /** Stop requesting updates */
    fun stopLocationUpdates(locationCallback: LocationCallback)

    /**
     * Listen for last location.
     */
    fun getLastLocation2(
        successListener: OnSuccessListener<Location>,
        failureListener: OnFailureListener
    )

    /** Initiate periodic location updates */
    fun startLocationUpdates(locationCallback: LocationCallback): Boolean
}
