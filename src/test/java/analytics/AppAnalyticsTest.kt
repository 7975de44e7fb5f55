package analytics

import app.CoreComponentProvider
import com.calvavik.overlord.event.analytics.app.discover.DirectLaunchEvent
import com.calvavik.overlord.event.analytics.app.discover.ViewPageEvent
import com.zenviren.fenrevio.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend

/** The events of the first screens, as the app sends them when it starts on a Wi-Fi network. */
@RunWith(RobolectricTestRunner::class)
class AppAnalyticsTest {
    /** On the address the app is built with (res/values/arrays_start.xml): App builds its analytics before a test runs. */
    private val backend = StubBackend(8480)
    private val collector = Collector(backend)

    @Before
    fun startProcess() {
        Phone.startProviders()
        joinWifi()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun openingTheFirstScreenSendsValidatedEventsToTheCollector() {
        val (_, next) = Phone.start(Phone.launchIntent(null))
        Phone.start(next!!)

        val launch = collector.await { it.getString("key") == DirectLaunchEvent.SCHEMA_KEY }
        assertNotNull(launch)
        assertTrue(Collector.isValid(launch!!, DirectLaunchEvent.SCHEMA))
        // with the device's id, which the device store keeps
        val device = (RuntimeEnvironment.getApplication() as CoreComponentProvider).coreComponent!!.userController.devicePersistence
        assertEquals(device.deviceId, launch.getJSONObject("event").getJSONObject("context").getString("udid"))
        val view = collector.await {
            it.getString("key") == ViewPageEvent.SCHEMA_KEY &&
                it.getJSONObject("event").getJSONObject("context").getString("pageName") == "/locationvalueprop"
        }
        assertNotNull(collector.received().toString(), view)
        assertTrue(Collector.isValid(view!!, ViewPageEvent.SCHEMA))
    }
}
