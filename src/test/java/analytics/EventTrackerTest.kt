/*
 * Exercises the tracker and transport of an AnalyticsHarness graph against the collector. It
 * covers batching by size and by delay, schema failures reported through the harness logger, and
 * events held while the policy is paused. It also covers how the generated schema event builders
 * fill optional fields. Tests idle the main looper, where the graph's handler posts, and also
 * sleep or poll in real time, because posting and validation also run off the main thread.
 */
package analytics

import android.os.Looper
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import com.calvavik.overlord.event.analytics.common.engage.SigninEvent
import com.calvavik.overlord.event.analytics.system.engage.ActivateOfferEvent
import com.calvavik.overlord.event.rmndirect.redirector.RedirectorHitEvent
import com.calvavik.overlord.event.shared.master.Event
import com.calvavik.overlord.validator.ValidationException
import java.util.concurrent.TimeUnit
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
    /**
     * JUnit makes a new instance for each test, so every test gets its own harness, backend and
     * error list.
     */
    private val harness = AnalyticsHarness(context)
    private val errors = harness.errors

    private fun component(policy: SessionState, connectionType: String = "wifi") = harness.component(policy, connectionType)

    /**
     * Runs what is already due on the main looper without moving its clock, so delayed flushes
     * stay pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun close() = harness.close()

    @Test
    fun screenEventsAreValidatedBatchedAndReceivedByTheCollector() {
        // Batch size 2, so the two tracked events go out together.
        val tracker = component(AnalyticsHarness.Policy(batch = 2)).getTracker()
        tracker.track(PageViewEvent("/home", "home"))
        tracker.track(ClickPageEvent2("offer cell"))
        idle()

        val (view, click) = harness.awaitEvents(2)
        assertEquals("analytics.app.discover.ViewPage", view.getString("key"))
        assertEquals("analytics.app.engage.ClickPage", click.getString("key"))
        val clickContext = click.getJSONObject("event").getJSONObject("context")
        assertEquals("/home", clickContext.getString("pageName"))
        // The click carries the page name and view instance of the preceding page view.
        assertEquals(tracker.pageInfo.viewInstanceUuid, clickContext.getString("viewInstanceUuid"))
        assertEquals("offer cell", click.getJSONObject("event").getJSONObject("event").getString("eventTarget"))
        // both passed their schemas on the validation thread
        Thread.sleep(500)
        // The sleep gives late schema failures time to reach errors before the check.
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun aBatchFlushesAtItsSizeOrAfterThePolicyDelay() {
        // Batch size 3: two events stay unsent through a second of real time, and the third
        // completes the batch.
        val tracker = component(AnalyticsHarness.Policy(batch = 3)).getTracker()
        repeat(2) { tracker.track(ClickPageEvent2("store")) }
        idle()
        Thread.sleep(1000)
        assertEquals(0, harness.received().size)
        tracker.track(ClickPageEvent2("store"))
        idle()
        assertEquals(3, harness.awaitEvents(3).size)

        // A fourth event starts a new batch, which stays unsent until the main-looper clock moves
        // on.
        tracker.track(ClickPageEvent2("store"))
        idle()
        Thread.sleep(1000)
        assertEquals(3, harness.received().size)
        // Five seconds of shadow time let the pending partial batch flush.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(4, harness.awaitEvents(4).size)
    }

    @Test
    fun anEventThatFailsItsSchemaIsReportedWithTheCallThatFiredIt() {
        // The collector's schema rejects "satellite" as a connection type, so the click fails
        // validation. single() also checks that exactly one error was reported.
        val tracker = component(AnalyticsHarness.Policy(batch = 1), connectionType = "satellite").getTracker()
        tracker.track(ClickPageEvent2("store"))
        idle()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to ten seconds of real time for the error reported from validation.
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(errors.single() is ValidationException)
        assertTrue(errors.single()!!.message!!.contains("connectionType"))
    }

    @Test
    fun everyEventThatFailsItsSchemaIsReported() {
        // Each of the two failing events must give its own report.
        val tracker = component(AnalyticsHarness.Policy(batch = 1), connectionType = "satellite").getTracker()
        tracker.track(ClickPageEvent2("store"))
        tracker.track(ClickPageEvent2("store"))
        idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (errors.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(2, errors.size)
        assertTrue(errors.toString(), errors.all { it is ValidationException })
    }

    @Test
    fun aPausedPolicyStoresTheBatchForTheMetricsUpload() {
        // While paused, the event is stored instead of posted, so the collector sees nothing until
        // processMetrics uploads it.
        val analytics = component(AnalyticsHarness.Policy(batch = 1, paused = true))
        analytics.getTracker().track(PageViewEvent("/instore", "instore"))
        idle()
        Thread.sleep(1000)
        assertEquals(0, harness.received().size)

        // Progress is ignored; the test only checks that the stored event arrives.
        analytics.getTransport().processMetrics(object : ProgressListener {
            override fun onProgress(completed: Int, total: Int) {}
        })
        assertEquals("analytics.app.discover.ViewPage", harness.awaitEvents(1).single().getString("key"))
    }

    @Test
    fun aSchemaEventBuiltWithoutTheOptionalSequenceReportsNone() {
        // A builder given no sequence leaves eventSequence null.
        assertNull(SigninEvent.Builder().eventTarget("email").eventPlatform("app").create().eventSequence)
        assertNull(ActivateOfferEvent.Builder().eventTarget("cashback").create().eventSequence)
        assertNull(RedirectorHitEvent.Builder().eventTarget("store").create().eventSequence)
    }

    @Test
    fun aSchemaEventBuiltFromAGivenEventKeepsItsAction() {
        // An Event passed to event() keeps its action in the specific event built from it.
        val activate = Event.Builder().eventTarget("cashback").eventAction("activate").create()
        assertEquals("activate", ActivateOfferEvent.Builder().event(activate).create().eventAction)
        val hit = Event.Builder().eventTarget("store").eventAction("hit").create()
        assertEquals("hit", RedirectorHitEvent.Builder().event(hit).create().eventAction)
    }
}
