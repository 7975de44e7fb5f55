package radar

import analytics.Collector
import analytics.joinWifi
import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import app.CoreComponentProvider
import com.calvavik.overlord.event.analytics.app.discover.EnterGeofenceEvent
import com.calvavik.overlord.event.analytics.app.discover.ExitGeofenceEvent
import com.zenviren.fenrevio.Phone
import io.radar.sdk.Radar
import io.radar.sdk.RadarJobScheduler
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import location.ShadowLocationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubBackend

/**
 * A location change as the Radar SDK tracks it: the stand-in's geofencing answers with the mall
 * geofence entered or exited, and the SDK hands the events to the app's RadarReceiver. Play services'
 * fused locations come from the platform's simulated ones (ShadowLocationServices).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class RadarReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /** On the address the app is built with (res/values/arrays_start.xml). */
    private val backend = StubBackend(8480)
    private val collector = Collector(backend)

    @Before
    fun startProcess() {
        // the SDK's own host setting points it at the stand-in (this test runs in a process of its own, see pom.xml)
        app.getSharedPreferences("RadarSDK", 0).edit().putString("host", backend.restUrl.removeSuffix("/")).commit()
        Phone.startProviders()
        joinWifi()
    }

    @After
    fun stop() = backend.close()

    private fun location(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 10f
        time = System.currentTimeMillis()
    }

    private fun track(latitude: Double, longitude: Double) {
        val location = location(latitude, longitude)
        var status: Radar.RadarStatus? = null
        Radar.trackOnce(location, object : Radar.RadarTrackCallback {
            override fun onComplete(result: Radar.RadarStatus, location: Location?, events: Array<RadarEvent>?, user: RadarUser?) {
                status = result
            }
        })
        repeat(100) { if (status == null) { Phone.idle(); Thread.sleep(50) } }
        assertEquals(Radar.RadarStatus.SUCCESS, status)
    }

    @Test
    fun walkingIntoTheMallEntersItsGeofenceAndLeavingItInTheBackgroundRecordsTheExit() {
        val geofences = (app as CoreComponentProvider).coreComponent!!.geofenceSource

        track(30.26715, -97.743057)
        assertEquals("mall-downtown", geofences.getCurrentGeofence()!!.uuid)
        val entry = collector.await { it.getString("key") == EnterGeofenceEvent.SCHEMA_KEY }
        assertNotNull(entry)
        val context = entry!!.getJSONObject("event").getJSONObject("context")
        assertEquals("mall-downtown", context.getString("geofenceUuid"))
        assertEquals("mall", context.getJSONArray("inventory").getJSONObject(0).getString("inventoryType"))

        // location allowed, the app tracks in the background: Play services hands each fix to the
        // SDK's receiver (in the manifest), which hands it to the SDK's job, which the system runs
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        geofences.start()
        Phone.idle()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location(30.30, -97.743057))
        Phone.idle()
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single { it.service.className == RadarJobScheduler::class.java.name }
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)
        Robolectric.setupService(RadarJobScheduler::class.java).onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(),
            null, 0, false, false, false, null, null, null))
        repeat(100) { if (geofences.getCurrentGeofence() != null) { Phone.idle(); Thread.sleep(50) } }
        assertNull(geofences.getCurrentGeofence())
        assertNotNull(collector.await { it.getString("key") == ExitGeofenceEvent.SCHEMA_KEY })
    }
}
