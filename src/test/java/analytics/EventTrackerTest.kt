package analytics

import android.os.Looper
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import com.calvavik.overlord.validator.ValidationException
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val collector = AnalyticsHarness(context)
    private val errors = collector.errors

    private fun component(policy: SessionState, connectionType: String = "wifi") = collector.component(policy, connectionType)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun close() = collector.close()

    @Test
    fun screenEventsAreBatchedAndPostedToTheCollector() {
        val tracker = component(AnalyticsHarness.Policy(batch = 2)).getTracker()
        tracker.track(PageViewEvent("/home", "home"))
        tracker.track(ClickPageEvent2("offer cell"))
        idle()

        val (path, batch) = collector.next()!!
        assertEquals("/overlord/__wsm.gif", path)
        assertEquals(2, batch.length())
        assertEquals("analytics.app.discover.ViewPage", batch.getJSONObject(0).getString("k"))
        assertEquals("analytics.app.engage.ClickPage", batch.getJSONObject(1).getString("k"))
        val click = JSONObject(batch.getJSONObject(1).getString("j"))
        assertEquals("/home", click.getJSONObject("context").getString("pageName"))
        assertEquals("offer cell", click.getJSONObject("event").getString("eventTarget"))
        assertEquals(tracker.pageInfo.viewInstanceUuid, click.getJSONObject("context").getString("viewInstanceUuid"))
        // both passed their schemas on the validation thread
        Thread.sleep(500)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun aBatchFlushesAtItsSizeOrAfterThePolicyDelay() {
        val tracker = component(AnalyticsHarness.Policy(batch = 3)).getTracker()
        repeat(2) { tracker.track(ClickPageEvent2("store")) }
        idle()
        assertNull(collector.next(1))
        tracker.track(ClickPageEvent2("store"))
        idle()
        assertEquals(3, collector.next()!!.second.length())

        tracker.track(ClickPageEvent2("store"))
        idle()
        assertNull(collector.next(1))
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(1, collector.next()!!.second.length())
    }

    @Test
    fun anEventThatFailsItsSchemaIsReportedWithTheCallThatFiredIt() {
        val tracker = component(AnalyticsHarness.Policy(batch = 1), connectionType = "satellite").getTracker()
        tracker.track(ClickPageEvent2("store"))
        idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(errors.single() is ValidationException)
        assertTrue(errors.single()!!.message!!.contains("connectionType"))
    }

    @Test
    fun aPausedPolicyStoresTheBatchForTheMetricsUpload() {
        val analytics = component(AnalyticsHarness.Policy(batch = 1, paused = true))
        analytics.getTracker().track(PageViewEvent("/instore", "instore"))
        idle()
        assertNull(collector.next(1))

        analytics.getTransport().processMetrics(object : ProgressListener {
            override fun onProgress(completed: Int, total: Int) {}
        })
        val (path, batch) = collector.next()!!
        assertEquals("/overlord/__wsm.gif", path)
        assertEquals("analytics.app.discover.ViewPage", batch.getJSONObject(0).getString("k"))
    }
}
