package amplitude

import app.di.ConnectivityMonitor
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

/** Sends product events to Amplitude, each with the network it was sent on. */
class AmplitudeEventLogger(
    private val amplitude: AmplitudeClient,
    private val connectivityMonitor: ConnectivityMonitor,
) {
    fun logEvent(eventName: String) = logEvent(eventName, emptyMap())

    fun logEvent(eventName: String, eventProperties: Map<String, Any?>) {
        val json = JSONObject()
        eventProperties.forEach { (key, value) -> json.put(key, value) }
        json.put("network type", connectivityMonitor.networkTypeName)
        amplitude.logEvent(eventName, json)
    }
}
