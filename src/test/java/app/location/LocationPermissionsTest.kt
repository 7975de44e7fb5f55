/*
 * Runs the app's location permission request from start to finish. The core component's
 * LocationPermissions asks for fine location through a LocationPermissionFragment. The test grants
 * the permissions, then hands the fragment the permission result followed by a satisfied
 * location-settings result. It expects onGranted with status 0 and Radar tracking. The fragment is
 * found by its TAG in the activity's fragment manager.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import app.CoreComponentProvider
import app.location2.LocationPermissionFragment
import app.location2.LocationPermissions as LocationRequests
import com.zenviren.fenrevio.Phone
import io.radar.sdk.Radar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location permission flow as the app runs it: the request, the system's answers, and what the app starts. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun grantingLocationStartsGeofencing() {
        // Providers are started so the core component and its locationPermissions exist; the !!
        // below throws if either is null.
        Phone.startProviders()
        val permissions = (app as CoreComponentProvider).coreComponent!!.locationPermissions!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<String>()
        permissions.requestPermissions(activity, object : LocationPermissions.PermissionCallback {
            override fun onGranted(status: Int) { results.add("granted $status") }
            override fun onDenied(status: Int) { results.add("denied $status") }
        })
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertFalse(Radar.isTracking())

        // the user allows it, then the location settings dialog comes back satisfied
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fragment = activity.supportFragmentManager.findFragmentByTag(LocationPermissionFragment.TAG) as LocationPermissionFragment
        // The shadow grant only changes what permission checks report; the fragment learns of it
        // through this call, made with its own request code.
        fragment.onRequestPermissionsResult(LocationRequests.LOCATION_REQUEST_CODE,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        fragment.onActivityResult(LocationRequests.LOCATION_SETTINGS_CODE, Activity.RESULT_OK, null)
        Phone.idle()

        // A single "granted 0" entry shows that onGranted ran once and onDenied never ran.
        assertEquals(listOf("granted 0"), results)
        assertTrue(Radar.isTracking())
    }
}
