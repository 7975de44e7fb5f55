package app.permission

import android.Manifest

/**
 * The runtime permissions that the location code checks.
 */
enum class Permission(val manifestName: String) {
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
}
