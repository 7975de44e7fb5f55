package analytics

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenviren.fenrevio.Phone
import com.github.fge.jsonschema.main.JsonSchemaFactory
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.StubBackend

/** The stand-in's analytics collector: where the app posts its events, and what it received. */
class Collector(private val backend: StubBackend) {
    val baseUrl = backend.restUrl + "overlord/"

    /** The events received, in order: {key, version, event}. */
    fun received(): List<JSONObject> = JSONArray(URL(baseUrl + "events").readText())
        .let { array -> List(array.length()) { array.getJSONObject(it) } }

    /** Waits until [count] events have been received and returns them. */
    fun await(count: Int, seconds: Int = 10): List<JSONObject> {
        repeat(seconds * 20) {
            received().let { if (it.size >= count) return it }
            Thread.sleep(50)
        }
        return received()
    }

    /**
     * Waits for the first received event that [matches]. Called on the test's main thread, it moves
     * the clock on a second at each look, so that delayed batches go out.
     */
    fun await(seconds: Int = 10, matches: (JSONObject) -> Boolean): JSONObject? {
        repeat(seconds * 10) {
            received().firstOrNull(matches)?.let { return it }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(100)
        }
        return null
    }

    companion object {
        /** Whether a received event matches the schema of its event class, given as its SCHEMA text. */
        fun isValid(received: JSONObject, schema: String): Boolean {
            val mapper = ObjectMapper()
            return JsonSchemaFactory.byDefault().getJsonSchema(mapper.readTree(schema))
                .validate(mapper.readTree(received.getJSONObject("event").toString())).isSuccess
        }
    }
}

/**
 * The phone joins a Wi-Fi network, as the system reports it to the app's default-network callbacks
 * (on Robolectric's default cellular network the app keeps its events for the metrics job).
 */
fun joinWifi() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val connectivity = shadowOf(manager)
    connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    connectivity.setNetworkCapabilities(manager.activeNetwork, wifi)
    connectivity.networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
    Phone.idle()
}
