/*
 * Static helper that returns the device id which the TrackingClient singleton gives for the given
 * context.
 */
package app.lifecycle;

import android.content.Context;

import app.events.TrackingClient;

public abstract class DeviceInfo {

  public static String getDeviceId(Context context) {

    return TrackingClient.getInstance().getDeviceId(context);
  }
}
