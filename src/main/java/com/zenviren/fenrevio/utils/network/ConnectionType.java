package com.zenviren.fenrevio.utils.network;

import android.net.ConnectivityManager;

/**
 * The kind of network that a {@link ConnectivityEvent} reports: LAN for Wi-Fi and Ethernet, WAN for mobile data,
 * UNKNOWN for any other network type.
 */
public enum ConnectionType {
    LAN,
    WAN,
    UNKNOWN;

    public static ConnectionType fromNetworkType(int networkType) {
        switch (networkType) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return LAN;
            case ConnectivityManager.TYPE_MOBILE:
                return WAN;
            default:
                return UNKNOWN;
        }
    }
}
