/*
 * Static helpers that read the device's current network state from the system ConnectivityManager.
 * getConnectionType prefers the capability API on Android 6.0 and later, building a label from the
 * transports the active network reports. When that yields nothing, it falls back to the older
 * NetworkInfo type. Callers get a short fixed label such as "WiFi", "Mobile_VPN", "Offline" or
 * "FAILURE" rather than an exception.
 */
package app.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

public final class NetworkUtils {

    /**
     * Returns the legacy active-network info, or null when the system gives no
     * ConnectivityManager; a null context throws from getSystemService, which the throws clause
     * announces.
     */
    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo(Context context) throws NullPointerException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        }

        return null;
    }

    /**
     * Any exception during the lookup is turned into "FAILURE", and so is a missing
     * ConnectivityManager.
     */
    @SuppressLint("MissingPermission")
    public static String getConnectionType(Context context) {

        try {
            ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                // Reports the correct network type per the Android version

                // Android Marshmallow (api 23)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and later, a missing active network, missing capabilities or no
                    // recognized transport all drop through to the legacy check below instead of
                    // returning early.
                    final Network activeNetwork =
                            connectivityManager.getActiveNetwork();

                    if (activeNetwork != null) { // connected to the internet
                        final NetworkCapabilities nc =
                                connectivityManager.getNetworkCapabilities(activeNetwork);

                        if (nc != null) {
                            // An active network without the internet capability counts as offline
                            // even though a transport is attached.
                            if (!nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                return "Offline";
                            } else {
                                // Several transports can apply at once. They are joined with
                                // underscores in the fixed order below, so cellular plus VPN
                                // yields "Mobile_VPN".
                                ArrayList<String> networkType = new ArrayList<>();

                                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                    networkType.add("Mobile");
                                }

                                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                    networkType.add("WiFi");
                                }

                                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                                    networkType.add("Bluetooth");
                                }

                                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                    networkType.add("Ethernet");
                                }

                                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                    networkType.add("VPN");
                                }

                                // The Wi-Fi Aware and LoWPAN transport constants exist only from
                                // API 26 and API 27 respectively, hence the extra version guards
                                // here and below.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                                        networkType.add("WiFiAware");
                                    }
                                }

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                                        networkType.add("LoWPAN");
                                    }
                                }

                                if (networkType.size() > 0) {
                                    return TextUtils.join("_", networkType);
                                }
                            }
                        }
                    }
                }

                // Legacy path, reached below API 23 or when the capability path produced no label;
                // a disconnected network or any type not listed here gives "Offline".
                NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                if (ni != null && ni.isConnected()) {
                    switch (ni.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            return "Mobile";
                        case ConnectivityManager.TYPE_WIFI:
                            return "WiFi";
                        case ConnectivityManager.TYPE_BLUETOOTH:
                            return "Bluetooth";
                        case ConnectivityManager.TYPE_ETHERNET:
                            return "Ethernet";
                        case ConnectivityManager.TYPE_VPN:
                            return "VPN";
                    }

                }

                return "Offline";
            }

            return "FAILURE";
        } catch (Exception e) {
            return "FAILURE";
        }
    }
}
