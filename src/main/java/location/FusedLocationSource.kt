/*
 * Supplies device location through the fused location provider, requiring fine or coarse location
 * permission before each request. Periodic updates go to the given callback on the main looper,
 * and a flag blocks a second registration until stopLocationUpdates clears it. Last-location
 * queries report missing permission or a SecurityException to the failure listener as a plain
 * Exception.
 */
package location

import android.content.Context
import android.location.Location
import android.os.Looper
import app.geo.Logger
import app.permission.Permission
import app.permission.PermissionChecker
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

internal class FusedLocationSource(
    private val context: Context,
    private val locationRequest: LocationRequest,
): LocationSource {
    companion object {
        private val TAG = LocationSource::class.java.name
    }

    /**
     * Built on first use, so the provider client is created only when a location call actually
     * runs.
     */
    private val locationClient by
    lazy {
        LocationServices.getFusedLocationProviderClient(
            context)
    }
    /**
     * Prevents a second registration while one is active. stopRequestingUpdates clears it, and so
     * does a request that fails.
     */
    private var requestingUpdates = false

    /**
     * The flag is cleared no matter which callback is passed, so a later start can register again.
     */
    private fun stopRequestingUpdates(locationCallback: LocationCallback) {
        Logger.logDebug(TAG, "Stop requesting location updates")
        requestingUpdates = false
        locationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Returns true when updates are active, including when an earlier call already started them.
     * Returns false without permission or when the request throws SecurityException.
     */
    private fun startRequestingUpdates(locationCallback: LocationCallback): Boolean {
        if (!requestingUpdates && (PermissionChecker.isGranted(
                context,
                Permission.FINE_LOCATION
            ) || PermissionChecker.isGranted(context, Permission.COARSE_LOCATION))
        ) {
            Logger.logDebug(TAG, "Start requesting periodic updates")
            try {
                // Set before the call so the catch below can reset it if registration throws.
                requestingUpdates = true
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (e: SecurityException) {
                requestingUpdates = false
                Logger.logError(TAG, "Could not request location : $e")
            }
        }
        return requestingUpdates
    }

    override fun stopLocationUpdates(locationCallback: LocationCallback) {
        stopRequestingUpdates(locationCallback)
    }

    override fun getLastLocation2(
        successListener: OnSuccessListener<Location>,
        failureListener: OnFailureListener
    ) {
        if (!PermissionChecker.isGranted(
                context, Permission.FINE_LOCATION) && !PermissionChecker.isGranted(
                context, Permission.COARSE_LOCATION)
        ) {
            // Neither permission is granted, so this fails at once without touching the client.
            failureListener.onFailure(Exception())
        } else {
            try {
                Logger.logDebug(TAG, "Request last location")
                locationClient.lastLocation.addOnSuccessListener(
                    successListener)
                locationClient.lastLocation
                    .addOnFailureListener(failureListener)
            } catch (e: SecurityException) {
                Logger.logError(TAG, "Not able to get last location: $e")
                failureListener.onFailure(Exception())
            }
        }
    }

    override fun startLocationUpdates(locationCallback: LocationCallback): Boolean {
        return startRequestingUpdates(locationCallback)
    }
}
