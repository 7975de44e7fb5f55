/*
 * Writes messages to the Android log under the "RadarLogger" tag and also passes them to Radar.q.
 * Each message is written only when the log level stored in RadarSettings for this context is at
 * or past that message's level.
 */
package radar.log

import android.content.Context
import android.util.Log
import io.radar.sdk.Radar

public class RadarLogger(
  private val context: Context
) {
  public fun info(
    message: String,
    e: Throwable? = null
  ) {
    // The >= compares enum constants by their declaration order.
    if (RadarSettings.getLogLevel(this.context) >= Radar.RadarLogLevel.INFO) {
      Log.i("RadarLogger", message, e)
      Radar.q(message)
	}
  }

  public fun debug(
    message: String,
    e: Throwable? = null
  ) {
    if (RadarSettings.getLogLevel(this.context) >= Radar.RadarLogLevel.DEBUG) {
      Log.d("RadarLogger", message, e)
      Radar.q(message)
    }
  }

  /**
   * Unlike info and debug, error has no default for e, so callers must pass a Throwable or null.
   */
  public fun error(message: String, e: Throwable?) {
    if (RadarSettings.getLogLevel(this.context) >= Radar.RadarLogLevel.ERROR) {
      Log.e("RadarLogger", message, e)
      Radar.q(message)
	}
  }

  public companion object {
	}
}
