/*
 * Sends a named custom event to Braze with optional string properties, then writes a debug log
 * line.
 */
package app.braze

import app.geo.Logger.logDebug
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

class BrazeAnalytics(private val braze: Braze) {

  fun logEvent(eventName: String, properties: Map<String, String>? = null) {
    val brazeProps = BrazeProperties()
    // Null properties still log the event, with empty properties.
    if (properties != null) {
      for ((k, v) in properties) {
        brazeProps.addProperty(k, v)
      }
    }
    braze.run {
      logCustomEvent(eventName, brazeProps)
    }
    logDebug("BrazeAnalytics", "logging custom event $eventName with properties ${brazeProps.forJsonPut()}")
  }
}
