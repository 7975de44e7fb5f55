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
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.json.JSONArray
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
    private val address = backend.graphQlUrl.removeSuffix("graphql")
    val baseUrl = address + "overlord/"
    val errors = CopyOnWriteArrayList<Throwable?>()

    /** The events the stand-in has received, in order: {key, version, event}. */
    fun received(): List<JSONObject> = JSONArray(URL(address + "overlord/events").readText())
        .let { array -> List(array.length()) { array.getJSONObject(it) } }

    /** Waits until the stand-in holds [count] events and returns them. */
    fun awaitEvents(count: Int, seconds: Int = 10): List<JSONObject> {
        repeat(seconds * 20) {
            received().let { if (it.size >= count) return it }
            Thread.sleep(50)
        }
        return received()
    }

    override fun close() = backend.close()

    class Policy(private val batch: Int, private val paused: Boolean = false) : SessionState {
        override fun isReady() = false
        override fun getCount() = batch
        override fun getLimit() = 2
        override fun getIndex() = 1
        override fun isPaused() = paused
        override fun getTimestamp() = 5000L
        override fun setTimestamp(newTimestamp: Long) {}
    }

    val logger = object : Logger {
        override fun recordException(exception: Throwable) { errors.add(exception) }
        override fun recordError(message: String, throwable: Throwable?) { errors.add(throwable) }
        override fun logWarning(tag: String, message: String, throwable: Throwable?) {}
        override fun logDebug(tag: String, message: String) {}
        override fun logThrowable(throwable: Throwable) {}
        override fun logError(tag: String, message: String, throwable: Throwable?) { errors.add(throwable) }
    }

    fun component(policy: SessionState, connectionType: String = "wifi"): AnalyticsComponent = DaggerAppComponent.builder()
        .setContext(context)
        .setModule(AnalyticsModule("9.1.0", baseUrl))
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
        .setLocationDelegate(object : LocationProvider { override fun getLocation() = Location("test") })
        .setFirebaseAnalytics(FirebaseAnalytics.getInstance(context))
        .setHandler(Handler(Looper.getMainLooper()))
        .build()
}
