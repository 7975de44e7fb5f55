package radar

import analytics.AnalyticsHarness
import android.os.Looper
import app.geofence.GeofenceAnalyticsListener
import com.fenrevio.core.preferences.DebugPrefs
import io.radar.sdk.model.RadarEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadarGeofenceProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val collector = AnalyticsHarness(context)

    @After
    fun close() = collector.close()

    private fun radarEvent(type: String, externalId: String) = RadarEvent.fromJson(JSONObject(
        """{"_id":"e1","createdAt":"2026-01-07T19:52:07.232Z","actualCreatedAt":"2026-01-07T19:52:07.232Z",
           "live":true,"type":"$type","confidence":3,"duration":0,
           "location":{"type":"Point","coordinates":[-97.74,30.27]},
           "geofence":{"_id":"g1","description":"Mall","tag":"mall","externalId":"$externalId",
             "geometryCenter":{"type":"Point","coordinates":[-97.74,30.27]},"geometryRadius":200}}"""))!!

    @Test
    fun aGeofenceEntryNotifiesItsListenersAndIsSentAtOnce() {
        val prefs = DebugPrefs(context)
        prefs.geofenceSendImmediately.set(true)
        val tracker = collector.component(AnalyticsHarness.Policy(batch = 10)).getTracker()
        val provider = RadarGeofenceProvider(context,
            { GeofenceAnalyticsListener(prefs, { tracker }, { throw AssertionError("no place events here") }) },
            { throw AssertionError("no track-once here") })

        provider.handleGeofenceEvents(arrayOf(radarEvent("user.entered_geofence", "mall-1")), null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("mall-1", provider.getCurrentGeofence()!!.uuid)
        val entry = collector.awaitEvents(1).single()
        assertEquals("analytics.app.discover.EnterGeofence", entry.getString("key"))
        val context = entry.getJSONObject("event").getJSONObject("context")
        assertEquals("mall-1", context.getString("geofenceUuid"))
        assertEquals("mall", context.getJSONArray("inventory").getJSONObject(0).getString("inventoryType"))

        provider.handleGeofenceEvents(arrayOf(radarEvent("user.exited_geofence", "mall-1")), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(provider.getCurrentGeofence())
        assertEquals("analytics.app.discover.ExitGeofence", collector.awaitEvents(2)[1].getString("key"))
    }
}
