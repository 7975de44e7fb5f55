/*
 * Tracks the device's current network transport, connection state and carrier name, and exposes
 * them through a LiveData and plain getters. The constructor and a default-network callback both
 * feed updateConnectivity, which builds a ConnectivityStatus from the transport found by
 * transportTypeOf and the telephony operator name, then posts it. The getters read the last value
 * the LiveData has received, so until the first post reaches the main thread they return their
 * fallbacks. refresh repeats the constructor's snapshot on demand after detaching one observer.
 */
package app.di

import analytics.CountProvider
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.geo.CrashReporter
import app.geo.Logger

class ConnectivityMonitor(ctx: Context) : CountProvider {

    private val connectivityManager: ConnectivityManager? =
        ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    private val telephonyManager: TelephonyManager? =
        ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    private val statusLiveData: MutableLiveData<ConnectivityStatus> = MutableLiveData()
    private val networkCallback: ConnectivityManager.NetworkCallback

    init {
        // The callback is built before registration below, and each available or lost event
        // re-reads that network's transport and posts a fresh status with the matching connected
        // flag.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                updateConnectivity(transportTypeOf(network), true)
            }

            override fun onLost(network: Network) {
                updateConnectivity(transportTypeOf(network), false)
            }
        }
        // Initial snapshot: a null active network gives -1, and null network info counts as
        // disconnected because only an explicit true passes the comparison.
        updateConnectivity(transportTypeOf(connectivityManager?.activeNetwork), connectivityManager?.activeNetworkInfo?.isConnected == true)
        try {
            // If registration throws, the failure is reported as non-fatal and the monitor keeps
            // the snapshot above, changing only through refresh.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            CrashReporter.recordNonFatalWithMessage("Could not register default network callback", e)
        }
    }

    /**
     * Update the current carrier name and network connectivity value
     */
    private fun updateConnectivity(type: Int, connected: Boolean) {
        val name = telephonyManager?.networkOperatorName ?: ""
        // A missing telephony manager and a blank operator name both become "na", so the status
        // never holds an empty carrier.
        val carrierName = if (name.isBlank()) "na" else name
        val status = ConnectivityStatus(type, connected, carrierName)
        Logger.logDebugWithThrowable(ConnectivityMonitor::class.java.simpleName, "updateConnectivity: $status")
        // postValue may be called from the callback's background thread; getters and observers see
        // the value only after the main thread applies it, and quick successive posts may collapse
        // to the latest.
        statusLiveData.postValue(status)
    }

    // Returns the transport of the network, or -1 if it is unknown
    private fun transportTypeOf(network: Network?): Int {
        try {
            if (network != null)
                connectivityManager?.getNetworkCapabilities(network)?.let {
                    // Checks run in this order, so a network reporting both Wi-Fi and cellular
                    // counts as Wi-Fi; a network with none of the three gives -1.
                    return when {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkCapabilities.TRANSPORT_ETHERNET
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
                        else -> -1
                    }
                }

            return -1
        } catch (e: Exception){
            CrashReporter.recordNonFatalWithMessage("Could not determine network capabilities", e)
            return -1
        }
    }

    val carrierName: String
        get() = statusLiveData.value?.carrierName ?: "na"

    val networkTypeName: String
        get() = statusLiveData.value?.let { NetworkTypes.name(it.connectivityType) } ?: "na"

    val connectivityValue: Int
        get() = statusLiveData.value?.connectivityType ?: -1

    /**
     * The JVM name keeps this property's getter from sharing the isConnected() signature with the
     * function below.
     */
    @get:JvmName("connected")
    val isConnected: Boolean
        get() = statusLiveData.value?.isConnected ?: false

    fun isConnected(): Boolean = isConnected

    fun isNetworkAvailable(): Boolean = isConnected


    /**
     * The count is the transport code, -1 when unknown or when no status has been received yet.
     */
    override val count: Int
        get() = connectivityValue

    fun observeConnectivity(lifecycleOwner: LifecycleOwner, observer: Observer<ConnectivityStatus>) {
        statusLiveData.observe(lifecycleOwner, observer)
    }

    fun removeConnectivityObserver(observer: Observer<ConnectivityStatus>) {
        statusLiveData.removeObserver(observer)
    }

    /**
     * Reads the network state again, for a retry that reloads by itself: the observer waiting for
     * the connection is removed first, so the reload is not made twice.
     */
    fun refresh(observer: Observer<ConnectivityStatus>) {
        removeConnectivityObserver(observer)
        updateConnectivity(transportTypeOf(connectivityManager?.activeNetwork), connectivityManager?.activeNetworkInfo?.isConnected == true)
    }
}
