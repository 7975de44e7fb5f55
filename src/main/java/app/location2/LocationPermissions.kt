/*
 * Static helpers for location permissions: they choose which permissions to request by OS level,
 * decide from a permission result pair whether location was granted, check a single permission,
 * and open the app's settings page. The request and settings codes pair with
 * LocationPermissionFragment, which uses them to route results back to the right handler.
 */
package app.location2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object LocationPermissions {
    const val LOCATION_REQUEST_CODE: Int = 20732
    const val LOCATION_SETTINGS_CODE: Int = 20731

    private val LOCATION_PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Requested only on Android 10 (API 29), where background access is asked for alongside
     * foreground access.
     */
    private val BACKGROUND_LOCATION_PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            "android.permission.ACCESS_BACKGROUND_LOCATION")

    @JvmStatic
    fun hasLocationPermissionGranted(permissions: Array<out String>, grantResults: IntArray): Boolean {
        when {
            // On Android 10 alone, a missing or denied background grant makes the whole result
            // false even if fine location was granted.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                if (isBackgroundPermissionGranted(permissions, grantResults).not()) {
                    return false
                }
            }
        }

        // Otherwise any granted fine or coarse entry is enough; for example, [FINE, COARSE] with
        // [DENIED, GRANTED] returns true. grantResults must be at least as long as permissions.
        permissions.forEachIndexed { index, permission ->
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                when (permission) {
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION -> return true
                }
            }
        }

        return false
    }

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        val status: Int = ContextCompat.checkSelfPermission(context, permission)
        return status == PackageManager.PERMISSION_GRANTED
    }

    private fun isBackgroundPermissionGranted(permissions: Array<out String>, grantResults: IntArray): Boolean {
        // indexOf gives -1 when the permission is absent and getOrNull(-1) yields null, so an
        // absent permission counts as not granted.
        val grantResult: Int? = grantResults.getOrNull(permissions.indexOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        return grantResult != null && grantResult == PackageManager.PERMISSION_GRANTED
    }

    fun openAppSettings(context: Context) {
        val packageName: String = context.applicationContext.packageName
        val uri: Uri = Uri.parse("package:$packageName")
        // Opens this app's details screen in system settings, and the user must come back on their
        // own.
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = uri

        context.startActivity(intent)
    }

    @JvmStatic
    fun requestLocationPermissions(fragment: Fragment, requestCode: Int) {
        when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                requestPermissions(fragment, BACKGROUND_LOCATION_PERMISSIONS, requestCode)
            }
            else -> {
                requestPermissions(fragment, LOCATION_PERMISSIONS, requestCode)
            }
        }
    }

    @JvmStatic
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        // Uses the fragment's own request so the results reach that fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode)
    }
}
