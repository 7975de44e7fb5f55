package app.di

import android.net.NetworkCapabilities

/**
 * The analytics names of the transports that ConnectivityMonitor reports.
 */
object NetworkTypes {
    fun name(transportType: Int): String = when (transportType) {
        NetworkCapabilities.TRANSPORT_WIFI -> "wifi"
        NetworkCapabilities.TRANSPORT_CELLULAR -> "cellular"
        else -> "na"
    }
}
