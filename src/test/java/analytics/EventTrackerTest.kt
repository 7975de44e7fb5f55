package analytics

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsModule
import app.analytics.DaggerAppComponent
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.TrackingEvent
import com.calvavik.overlord.validator.ValidationException
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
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
    private val collector = CollectorRecorder()
    private val errors = CopyOnWriteArrayList<Throwable?>()

    /** The app's policy type is OverlordConfig; these are its values: batches of [count], 5 s delay. */
    private class Policy(private val batch: Int, private val paused: Boolean = false) : SessionState {
        override fun isReady() = false
        override fun getCount() = batch
        override fun getLimit() = 2
        override fun getIndex() = 1
        override fun isPaused() = paused
        override fun getTimestamp() = 5000L
        override fun setTimestamp(newTimestamp: Long) {}
    }

    private val logger = object : Logger {
        override fun recordException(exception: Throwable) { errors.add(exception) }
        override fun recordError(message: String, throwable: Throwable?) { errors.add(throwable) }
        override fun logWarning(tag: String, message: String, throwable: Throwable?) {}
        override fun logDebug(tag: String, message: String) {}
        override fun logThrowable(throwable: Throwable) {}
        override fun logError(tag: String, message: String, throwable: Throwable?) { errors.add(throwable) }
    }

    private fun component(policy: SessionState, connectionType: String = "wifi") = DaggerAppComponent.builder()
        .setContext(context)
        .setModule(AnalyticsModule("9.1.0", collector.baseUrl))
        .setAnalyticsPolicy(policy)
        .setHttpClient(OkHttpClient())
        .setContextFactory(object : ContextFactory {
            override fun createContext() = AppAnalyticsContext("Android", "15", "android", "Google", "Pixel",
                "greenfield", "phone", "bexnVAjhlH5431d849cb425", connectionType, "na")
        })
        .setLoggerDelegate(logger)
        .setParamsDecorator(object : analytics2.EventHandler<TrackingEvent> {
            override fun handle(event: TrackingEvent) = event
        })
        .setConnectionTypeDelegate(object : CountProvider { override val count = 1 })
        .setLocationDelegate(object : LocationProvider { override val location = Location("test") })
        .setFirebaseAnalytics(FirebaseAnalytics.getInstance(context))
        .setHandler(Handler(Looper.getMainLooper()))
        .build()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun close() = collector.close()

    @Test
    fun screenEventsAreBatchedAndPostedToTheCollector() {
        val tracker = component(Policy(batch = 2)).getTracker()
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
        val tracker = component(Policy(batch = 3)).getTracker()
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
        val tracker = component(Policy(batch = 1), connectionType = "satellite").getTracker()
        tracker.track(ClickPageEvent2("store"))
        idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(errors.single() is ValidationException)
        assertTrue(errors.single()!!.message!!.contains("connectionType"))
    }

    @Test
    fun aPausedPolicyStoresTheBatchForTheMetricsUpload() {
        val analytics = component(Policy(batch = 1, paused = true))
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
