/*
 * Checks one runtime permission by passing its manifest name to
 * LocationPermissions.isPermissionGranted.
 */
package app.permission

import android.content.Context
import app.location2.LocationPermissions

object PermissionChecker {
    fun isGranted(context: Context, permission: Permission): Boolean =
        LocationPermissions.isPermissionGranted(context, permission.manifestName)
}
