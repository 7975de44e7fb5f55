package radar

import analytics.Collector
import analytics.joinWifi
import android.location.Location
import app.CoreComponentProvider
import com.calvavik.overlord.event.analytics.app.discover.EnterGeofenceEvent
import com.calvavik.overlord.event.analytics.app.discover.ExitGeofenceEvent
import com.zenviren.fenrevio.Phone
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend

/**
 * A location change as the Radar SDK tracks it: the stand-in's geofencing answers with the mall
 * geofence entered or exited, and the SDK hands the events to the app's RadarReceiver.
 */
@RunWith(RobolectricTestRunner::class)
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

    private fun track(latitude: Double, longitude: Double) {
        val location = Location("gps").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
        }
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
    fun walkingIntoTheMallEntersItsGeofenceAndReportsIt() {
        val geofences = (app as CoreComponentProvider).coreComponent!!.geofenceSource

        track(30.26715, -97.743057)
        assertEquals("mall-downtown", geofences.getCurrentGeofence()!!.uuid)
        val entry = collector.await { it.getString("key") == EnterGeofenceEvent.SCHEMA_KEY }
        assertNotNull(entry)
        val context = entry!!.getJSONObject("event").getJSONObject("context")
        assertEquals("mall-downtown", context.getString("geofenceUuid"))
        assertEquals("mall", context.getJSONArray("inventory").getJSONObject(0).getString("inventoryType"))

        track(30.30, -97.743057)
        assertNull(geofences.getCurrentGeofence())
        assertNotNull(collector.await { it.getString("key") == ExitGeofenceEvent.SCHEMA_KEY })
    }
}
