/*
 * Registers itself for GPS location updates and relays every reported location to the
 * TrackingClient singleton. requestLocationUpdates first checks for fine or coarse location
 * permission, and if both are missing it queues a state event instead of registering. With
 * permission, it subscribes on the main looper and at once forwards the last known GPS fix. The
 * status and provider callbacks do nothing.
 */
package app.lifecycle;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import app.events.AppInfo;
import app.events.EventTasks;
import app.events.TrackingClient;

public class LocationTracker implements LocationListener {

  private static boolean hasLocationPermission(Context context) {

    // Either permission is enough, and fine location is checked first.
    if (AppInfo.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
      return true;
    }

    if (AppInfo.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED) {
      return true;
    }

    return false;
  }

  public void requestLocationUpdates(Context context, int minTimeInSec, int minDistanceInM) {

    try {

      if (!hasLocationPermission(context)) {
        EventTasks.queueStateEvent(context);
        return;
      }

      LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

      if (locationManager != null) {
        // minTimeInSec is converted to milliseconds, so 30 becomes 30000. Passing the main looper
        // makes callbacks run on the main thread, whatever thread calls this method.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeInSec * 1000, minDistanceInM, this, Looper.getMainLooper());
        // getLastKnownLocation may return null, and that null is passed on to TrackingClient
        // unchanged.
        onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
      } else {
        Log.v("LocationChangesListener", "Failed to register for location updates, location manager == null");
      }

    } catch (Throwable th) {
      Log.v("LocationChangesListener", "Failed to register for location updates, th: " + th);

      // A SecurityException is handled like the missing-permission branch, by queuing a state
      // event. Any other throwable is only logged.
      if (th instanceof SecurityException) {
        EventTasks.queueStateEvent(context);
      }
    }
  }

  @Override
  public void onLocationChanged(Location location) {

    TrackingClient.getInstance().onLocationUpdate(location);
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {

  }

  @Override
  public void onProviderEnabled(String provider) {

  }

  @Override
  public void onProviderDisabled(String provider) {

  }
}
