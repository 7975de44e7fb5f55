package radar

import analytics.Collector
import analytics.joinWifi
import app.CoreComponentProvider
import com.calvavik.overlord.event.analytics.app.discover.EnterGeofenceEvent
import com.calvavik.overlord.event.analytics.app.discover.ExitGeofenceEvent
import com.zenviren.fenrevio.Phone
import io.radar.sdk.model.RadarEvent
import org.json.JSONObject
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

/** Radar's geofence events, handed to the app's receiver as the SDK hands them, drive the app's geofencing. */
@RunWith(RobolectricTestRunner::class)
class RadarReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /** On the address the app is built with (res/values/arrays_start.xml). */
    private val backend = StubBackend(8480)
    private val collector = Collector(backend)

    @Before
    fun startProcess() {
        Phone.startProviders()
        joinWifi()
    }

    @After
    fun stop() = backend.close()

    private fun radarEvent(type: String, externalId: String) = RadarEvent.fromJson(JSONObject(
        """{"_id":"e1","createdAt":"2026-01-07T19:52:07.232Z","actualCreatedAt":"2026-01-07T19:52:07.232Z",
           "live":true,"type":"$type","confidence":3,"duration":0,
           "location":{"type":"Point","coordinates":[-97.74,30.27]},
           "geofence":{"_id":"g1","description":"Mall","tag":"mall","externalId":"$externalId",
             "geometryCenter":{"type":"Point","coordinates":[-97.74,30.27]},"geometryRadius":200}}"""))!!

    @Test
    fun aGeofenceEntryBecomesTheCurrentGeofenceAndIsReported() {
        val geofences = (app as CoreComponentProvider).coreComponent!!.geofenceSource

        RadarReceiver().onEventsReceived(app, arrayOf(radarEvent("user.entered_geofence", "mall-1")), null)
        assertEquals("mall-1", geofences.getCurrentGeofence()!!.uuid)
        val entry = collector.await { it.getString("key") == EnterGeofenceEvent.SCHEMA_KEY }
        assertNotNull(entry)
        val context = entry!!.getJSONObject("event").getJSONObject("context")
        assertEquals("mall-1", context.getString("geofenceUuid"))
        assertEquals("mall", context.getJSONArray("inventory").getJSONObject(0).getString("inventoryType"))

        RadarReceiver().onEventsReceived(app, arrayOf(radarEvent("user.exited_geofence", "mall-1")), null)
        assertNull(geofences.getCurrentGeofence())
        assertNotNull(collector.await { it.getString("key") == ExitGeofenceEvent.SCHEMA_KEY })
    }
}
