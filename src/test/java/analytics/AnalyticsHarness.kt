/*
 * Each harness owns one backend and its collector. component builds a new analytics graph on every
 * call, and each graph posts to that collector's baseUrl and reports errors into the one shared
 * errors list. Tests read results through received or awaitEvents, and must close the harness to
 * stop the backend.
 */
package analytics

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsComponent
import app.analytics.AnalyticsModule
import app.analytics.DaggerAppComponent
import app.analytics.event.TrackingEvent
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.json.JSONObject
import stubs.StubBackend

/**
 * The analytics graph as the app builds it (DaggerAppComponent over AnalyticsModule), posting to the
 * collector of the backend stand-in (stubs/backend.py), which records the events it receives. The
 * inputs that other parts of the app supply are given plainly here: the policy with the
 * OverlordConfig values, a fixed device context, a logger that keeps the errors.
 */
class AnalyticsHarness(private val context: Context) : AutoCloseable {
    private val backend = StubBackend()
    private val collector = Collector(backend)
    val baseUrl = collector.baseUrl
    /**
     * Copy-on-write, so the graph's threads can add while a test thread reads or iterates. Entries
     * are null when recordError or logError get no throwable.
     */
    val errors = CopyOnWriteArrayList<Throwable?>()

    fun received(): List<JSONObject> = collector.received()

    /**
     * Polls for up to the given seconds and returns whatever arrived, even if fewer than count, so
     * callers check the size.
     */
    fun awaitEvents(count: Int, seconds: Int = 10): List<JSONObject> = collector.await(count, seconds)

    /**
     * After closing, received and awaitEvents can no longer reach the backend.
     */
    override fun close() = backend.close()

    /**
     * Fixed policy answers; only batch and paused vary per test. The timestamp setter ignores
     * writes, so getTimestamp stays 5000.
     */
    class Policy(private val batch: Int, private val paused: Boolean = false) : SessionState {
        override fun isReady() = false
        override fun getCount() = batch
        override fun getLimit() = 2
        override fun getIndex() = 1
        override fun isPaused() = paused
        override fun getTimestamp() = 5000L
        override fun setTimestamp(newTimestamp: Long) {}
    }

    /**
     * Only recordException, recordError and logError keep anything; warnings, debug lines and bare
     * throwables are dropped.
     */
    val logger = object : Logger {
        override fun recordException(exception: Throwable) { errors.add(exception) }
        override fun recordError(message: String, throwable: Throwable?) { errors.add(throwable) }
        override fun logWarning(tag: String, message: String, throwable: Throwable?) {}
        override fun logDebug(tag: String, message: String) {}
        override fun logThrowable(throwable: Throwable) {}
        override fun logError(tag: String, message: String, throwable: Throwable?) { errors.add(throwable) }
    }

    /**
     * Each call builds a separate graph on the shared context, collector URL and logger. Its
     * handler runs on the main looper, so tests must idle that looper for posted work to run.
     */
    fun component(policy: SessionState, connectionType: String = "wifi"): AnalyticsComponent = DaggerAppComponent.builder()
        .setContext(context)
        .setModule(AnalyticsModule("9.1.0", baseUrl))
        .setAnalyticsPolicy(policy)
        .setHttpClient(OkHttpClient())
        .setContextFactory(object : ContextFactory {
            // The device values are fixed; only connectionType varies per graph.
            override fun createContext() = AppAnalyticsContext("Android", "15", "android", "Google", "Pixel",
                "greenfield", "phone", "bexnVAjhlH5431d849cb425", connectionType, "na")
        })
        .setLoggerDelegate(logger)
        .setParamsDecorator(object : analytics2.EventHandler<TrackingEvent> {
            // Returns each event unchanged, so nothing is added to its parameters.
            override fun handle(event: TrackingEvent) = event
        })
        .setConnectionTypeDelegate(object : CountProvider { override val count = 1 })
        .setLocationDelegate(object : LocationProvider { override fun getLocation() = Location("test") })
        .setFirebaseAnalytics(FirebaseAnalytics.getInstance(context))
        .setHandler(Handler(Looper.getMainLooper()))
        .build()
}
