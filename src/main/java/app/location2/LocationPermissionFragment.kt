/*
 * Drives the location access flow: checkLocationPermission either requests runtime permission,
 * opens the app's settings page, or goes straight to a device location settings check. Permission
 * results and the settings dialog result come back through this fragment's own callbacks. They are
 * reported as granted or denied for ACCESS_FINE_LOCATION to the registered LocationResultCallback.
 * Dependencies are injected in onAttach, so the public methods work only once the fragment is
 * attached. The callback is cleared in onDestroy, and results that arrive after that are dropped.
 */
package app.location2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.SearchLayouts
import app.location.LocationPermissions as LocationAccess
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.fenrevio.core.preferences.GlobalPrefs
import javax.inject.Inject

class LocationPermissionFragment: Fragment() {

    companion object {
        val TAG = LocationPermissionFragment::class.simpleName
    }

    @Inject
    lateinit var locationAccess: LocationAccess

    @Inject
    lateinit var locationRequest: LocationRequest

    @Inject
    lateinit var globalPrefs: GlobalPrefs

    private var callback: LocationResultCallback? = null
    private var settingsListener: OnCompleteListener<LocationSettingsResponse>? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
        // code reads them, and reading them earlier throws UninitializedPropertyAccessException.
        SearchLayouts.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback means a settings task that completes later reports to no one
        // instead of to a destroyed owner.
        callback = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the code that checkLocationPermission requests with is handled here, and other
        // codes go to the default handler.
        if(requestCode == LocationPermissions.LOCATION_REQUEST_CODE) {
            if(LocationPermissions.hasLocationPermissionGranted(permissions, grantResults)) {
                requestLocationSettings()
            } else {
                // On denial no settings check runs, and the callback is told DENIED directly.
                callback?.onPermissionResult(PackageManager.PERMISSION_DENIED, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun checkLocationPermission() {
        val activity: FragmentActivity = requireActivity()
        val permissionStatus = locationAccess.getPermissionStatus(activity)

        when(permissionStatus) {
            PackageManager.PERMISSION_DENIED -> {
                // Records that the system prompt was requested before the request is made.
                globalPrefs.hadRequestedLocationPermissions.set(true)
                LocationPermissions.requestLocationPermissions(this, LocationPermissions.LOCATION_REQUEST_CODE)
            }
            -2 -> {
                val context: Context = requireContext()
                LocationPermissions.openAppSettings(context)
            }
            else -> {
                // Any other status, including PERMISSION_GRANTED, skips the prompt and checks the
                // device location settings.
                requestLocationSettings()
            }
        }
    }

    private fun requestLocationSettings() {
        // Checks the device settings against the injected LocationRequest.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // The listener is created once and reused, and it reads whatever callback is current when
        // the task completes.
        val listener: OnCompleteListener<LocationSettingsResponse> = settingsListener ?: createSettingsListener()
        task.addOnCompleteListener(listener)
    }

    private fun createSettingsListener(): OnCompleteListener<LocationSettingsResponse> {
        val listener = OnCompleteListener<LocationSettingsResponse>({ task ->
            try {
                // getResult rethrows a failed task's ApiException, which moves control to the
                // catch block.
                task.getResult(ApiException::class.java)

                // All location settings are satisfied.
                callback?.onPermissionResult(PackageManager.PERMISSION_GRANTED, Manifest.permission.ACCESS_FINE_LOCATION)
            } catch (exception: ApiException) {

                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                        // Show the resolution dialog; the result is handled in onActivityResult().
                        try {
                            val resolvable = exception as ResolvableApiException
                            // Started from the fragment so the dialog outcome returns to this
                            // fragment's onActivityResult under LOCATION_SETTINGS_CODE.
                            startIntentSenderForResult(resolvable.resolution.intentSender, LocationPermissions.LOCATION_SETTINGS_CODE, null, 0, 0, 0, null)
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (e: ClassCastException) {
                            // Ignore, should be an impossible error.
                        }

                    }
                    // Settings that cannot be changed report DENIED, while any other status code
                    // matches no branch and leaves the callback uncalled.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                        callback?.onPermissionResult(PackageManager.PERMISSION_DENIED, Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        })

        settingsListener = listener
        return listener
    }

    /**
     * Register the callback before calling checkLocationPermission, and a later call replaces the
     * previous callback.
     */
    fun setCallback(callback: LocationResultCallback?) {
        this.callback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == LocationPermissions.LOCATION_SETTINGS_CODE) {
            // Result codes other than OK and CANCELED are not reported.
            when (resultCode) {
                Activity.RESULT_OK -> callback?.onPermissionResult(PackageManager.PERMISSION_GRANTED, Manifest.permission.ACCESS_FINE_LOCATION)
                Activity.RESULT_CANCELED -> callback?.onPermissionResult(PackageManager.PERMISSION_DENIED, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
