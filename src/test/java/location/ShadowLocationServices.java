package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the fused location provider of Google Play services, which Robolectric's phone
 * does not have: LocationServices hands the app a client over the platform's LocationManager, whose
 * fixes Robolectric's ShadowLocationManager simulates. It answers the calls that the app's
 * FusedLocationSource and the Radar SDK make (last and current location, updates on a looper or to
 * a PendingIntent, their removal), and a settings client that finds the location settings satisfied.
 * Tests and the start run (StartRun) name it in @Config(shadows) with instrumentedPackages
 * "com.google.android.gms.location".
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<Object, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
            new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getLastLocation":
                    case "getCurrentLocation":
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    case "requestLocationUpdates": {
                        LocationListener listener;
                        if (args[1] instanceof PendingIntent) {
                            // as Play services sends a PendingIntent its updates: the result in the intent's extras
                            PendingIntent target = (PendingIntent) args[1];
                            listener = location -> {
                                try {
                                    target.send(context, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                                        LocationResult.create(Collections.singletonList(location))));
                                } catch (PendingIntent.CanceledException ignored) {
                                }
                            };
                        } else {
                            LocationCallback callback = (LocationCallback) args[1];
                            listener = location ->
                                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                        }
                        listeners.put(args[1], listener);
                        Looper looper = args.length > 2 ? (Looper) args[2] : Looper.getMainLooper();
                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
                        return Tasks.forResult(null);
                    }
                    case "removeLocationUpdates": {
                        LocationListener listener = listeners.remove(args[0]);
                        if (listener != null) manager.removeUpdates(listener);
                        return Tasks.forResult(null);
                    }
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[] {SettingsClient.class},
            (proxy, method, args) -> {
                if (!method.getName().equals("checkLocationSettings")) throw new UnsupportedOperationException(method.getName());
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
            });
    }
}
