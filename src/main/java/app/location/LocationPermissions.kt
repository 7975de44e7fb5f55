/*
 * Tracks whether the app can use location and runs the runtime permission request. A request
 * answers at once when a permission and the location service are already on. Otherwise it goes
 * through a headless fragment, whose result comes back through PermissionRequestCallback. That
 * callback updates the shared status, switches tracking on the LocationRepository and then answers
 * the caller. Listeners added with addListener hear only real status changes, and the companion
 * holds static checks that need no instance.
 */
package app.location

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import annotations.ExposedApi
import app.location2.LocationPermissionFragment
import app.location2.LocationPermissions as LocationPermissionUtils
import app.location2.LocationResultCallback
import com.fenrevio.core.preferences.GlobalPrefs
import java.util.concurrent.CopyOnWriteArraySet

class LocationPermissions(
    context: Context,
    private val locationRepo: LocationRepository,
    private val globalPrefs: GlobalPrefs
) {
    /**
     * Starts as granted only when a foreground permission is held and the location service is on;
     * otherwise it is denied, never denied-forever.
     */
    private var status = if (isLocationAvailable(context)) {
        PERMISSION_GRANTED
    } else {
        PERMISSION_DENIED
    }

    /**
     * Copy-on-write set: adding the same listener twice keeps one entry, and notifying while
     * another thread adds does not fail.
     */
    private val listeners = CopyOnWriteArraySet<LocationStatusListener>()

    fun addListener(listener: LocationStatusListener) {
        listeners.add(listener)
    }

    fun requestPermissions(activity: FragmentActivity, callback: PermissionCallback) {
        if (isLocationAvailable(activity)) {
            // This early answer leaves status and tracking untouched; only the fragment path
            // updates them.
            callback.onGranted(PERMISSION_GRANTED)
        } else {
            val supportFragmentManager = activity.supportFragmentManager
            var permissionFragment = supportFragmentManager
                .findFragmentByTag(LocationPermissionFragment.TAG) as LocationPermissionFragment?
            if (permissionFragment == null) {
                permissionFragment = LocationPermissionFragment()
                // commitNow attaches the fragment synchronously, so it is in place before
                // checkLocationPermission runs. Looking it up by tag first reuses an attached
                // fragment instead of adding a second one.
                supportFragmentManager
                    .beginTransaction()
                    .add(permissionFragment, LocationPermissionFragment.TAG)
                    .commitNow()
            }
            permissionFragment.setCallback(PermissionRequestCallback(callback))
            permissionFragment.checkLocationPermission()
        }
    }

    /**
     * Returns granted when fine or coarse access is held. Since && binds tighter than ||, it
     * returns denied when a rationale applies to both permissions or the prefs flag is exactly
     * false. Otherwise it returns denied-forever, e.g. with no rationale and a true flag.
     */
    fun getPermissionStatus(context: FragmentActivity): Int {
        return if (hasForegroundPermission(context)) {
            PERMISSION_GRANTED
        } else if (context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
            context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            globalPrefs.hadRequestedLocationPermissions.get() == false) {
            PERMISSION_DENIED
        } else {
            PERMISSION_DENIED_FOREVER
        }
    }

    private fun notifyListeners(newStatus: Int) {
        for (listener in listeners) {
            listener.onStatusChanged(newStatus)
        }
    }

    private fun setStatus(newStatus: Int) {
        // Skips equal values, so listeners hear each change once.
        if (status != newStatus) {
            status = newStatus
            notifyListeners(newStatus)
        }
    }

    inner class PermissionRequestCallback(private val callback: PermissionCallback) :
        LocationResultCallback {
        override fun onPermissionResult(result: Int, permission: String) {
            // The status is updated, and listeners told, before tracking changes and before the
            // caller's callback runs.
            setStatus(result)
            // Any result other than 0 counts as denial and turns tracking off.
            if (result == PERMISSION_GRANTED) {
                locationRepo.setLocationTracking(true)
                this.callback.onGranted(result)
            } else {
                locationRepo.setLocationTracking(false)
                this.callback.onDenied(result)
            }
        }
    }

    interface PermissionCallback {
        fun onGranted(status: Int)
        fun onDenied(status: Int)
    }

    interface LocationStatusListener {
        fun onStatusChanged(status: Int)
    }

    companion object {
        private const val PERMISSION_GRANTED = 0
        private const val PERMISSION_DENIED = -1
        private const val PERMISSION_DENIED_FOREVER = -2

        @ExposedApi
        fun isLocationAvailable(context: Context): Boolean =
            hasForegroundPermission(context) && isLocationServiceEnabled(context)

        @ExposedApi
        fun isBackgroundPermissionGranted(context: Context): Boolean {
            // Before Android 10 there is no separate background permission, so foreground access
            // stands in for it.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LocationPermissionUtils.isPermissionGranted(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            } else {
                hasForegroundPermission(context)
            }
        }

        @ExposedApi
        fun isLocationServiceEnabled(context: Context): Boolean {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            return LocationManagerCompat.isLocationEnabled(locationManager)
        }

        @ExposedApi
        fun hasForegroundPermission(context: Context): Boolean {
            return LocationPermissionUtils.isPermissionGranted(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ||
                    LocationPermissionUtils.isPermissionGranted(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
        }
    }
}
