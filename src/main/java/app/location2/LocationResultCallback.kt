/*
 * Receives the outcome of the location flow as a PackageManager status together with the
 * permission name.
 */
package app.location2

interface LocationResultCallback {
    fun onPermissionResult(status: Int, permission: String)
}
