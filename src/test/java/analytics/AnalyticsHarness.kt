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
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONArray

/**
 * The analytics graph as the app builds it (DaggerAppComponent over AnalyticsModule), posting to a
 * local collector that records each batch: the URL-encoded JSON array of {s, k, v, j, u} entries.
 * The inputs that other parts of the app supply are given plainly here: the policy with the
 * OverlordConfig values, a fixed device context, a logger that keeps the errors.
 */
class AnalyticsHarness(private val context: Context) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val posts = LinkedBlockingQueue<Pair<String, JSONArray>>()
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/overlord/"
    val errors = CopyOnWriteArrayList<Throwable?>()

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            posts.add(exchange.requestURI.path to JSONArray(URLDecoder.decode(body, "UTF-8")))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    fun next(seconds: Long = 10): Pair<String, JSONArray>? = posts.poll(seconds, TimeUnit.SECONDS)

    override fun close() = server.stop(0)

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
