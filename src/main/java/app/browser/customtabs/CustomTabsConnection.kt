/*
 * Manages one binding to the Chrome Custom Tabs service and reports its outcome to queued
 * callbacks. open queues the callback and allows one attempt at a time. It then answers at once
 * (already connected, or Chrome unsupported), or unbinds and binds again through ServiceCallback,
 * whose connect event stores and warms the client. notifyCallbacks clears the connecting flag and
 * empties the queue, so each queued callback is answered once.
 */
package app.browser.customtabs

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import app.geo.CrashReporter
import browser.CustomTabsLauncher
import browser.CustomTabsLauncher.CustomTabsCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles the connection to the Custom Tabs Service.
 */
class CustomTabsConnection : CustomTabsLauncher {

    /**
     * True from the start of an attempt until notifyCallbacks or a disconnect clears it; meanwhile
     * other open calls only queue their callback.
     */
    private val connecting = AtomicBoolean()
    private val connected = AtomicBoolean()
    private var connection: CustomTabsServiceConnection? = null
    /**
     * Callbacks waiting for the current attempt; every access is synchronized on the list itself.
     */
    private val callbacks: ArrayList<CustomTabsCallback> = ArrayList()
    private var customTabsClient: CustomTabsClient? = null

    override fun close(context: Context) {
        val service = connection
        if (service != null) {
            // An unbind failure is only reported, so the reference and the connected flag are
            // reset in every case.
            try {
                context.unbindService(service)
            } catch (e: Exception) {
                CrashReporter.recordNonFatal(e)
            }
        }
        connection = null
        setConnected(false)
    }

    override fun open(context: Context, customTabsCallback: CustomTabsCallback?) {
        // Queued before the compareAndSet so that a caller arriving during a running attempt is
        // still answered by that attempt's result.
        customTabsCallback?.let {
            synchronized(callbacks) {
                callbacks.add(it)
            }
        }

        // A connection attempt is already in progress; its result notifies the queued callbacks.
        if (!connecting.compareAndSet(false, true)) {
            return
        }

        when {
            isConnected() -> notifyCallbacks(ConnectionState.CONNECTED)
            isChromeAvailable(context).not() -> notifyCallbacks(
                ConnectionState.UNAVAILABLE,
                "Custom Tabs Service Unavailable"
            )
            else -> {
                // Unbind any existing connection before binding a new one
                close(context)

                // Connecting to Chrome
                val connectionCallback = ServiceCallback()
                this.connection = connectionCallback

                var exceptionRaised: String? = null

                // Local result, not the connected field: true only means the bind was accepted,
                // and the queue then waits for onCustomTabsServiceConnected.
                val connected = try {
                    CustomTabsClient.bindCustomTabsService(context, CUSTOM_TAB_PACKAGE_NAME, connectionCallback)
                } catch (e: Exception) {
                    exceptionRaised = e.message ?: e.toString()
                    CrashReporter.recordNonFatal(e)
                    false
                }

                // A refused or throwing bind fails the whole queue with the exception text or a
                // fixed message.
                if (!connected) notifyCallbacks(
                    ConnectionState.FAILED,
                    exceptionRaised ?: "Custom Tabs Service Connection Unavailable"
                )
            }
        }
    }

    private fun notifyCallbacks(state: ConnectionState, message: String? = null) {
        // For each request, we must notify the event caller
        connecting.set(false)

        synchronized(callbacks) {
            for (callback in callbacks) {
                // CONNECTED passes the client; UNAVAILABLE calls onPageFinished and FAILED calls
                // onPageStarted, each with the message that both of those states always supply.
                when (state) {
                    ConnectionState.CONNECTED -> callback.onSessionConnected(getClient()!!)
                    ConnectionState.UNAVAILABLE -> callback.onPageFinished(message!!)
                    ConnectionState.FAILED -> callback.onPageStarted(message!!)
                }
            }
            callbacks.clear()
        }
    }

    private inner class ServiceCallback : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            // Stored before notifyCallbacks because the CONNECTED branch reads it back with
            // getClient()!!.
            setClient(client)
            getClient()!!.warmup(0L)
            setConnected(true)
            notifyCallbacks(ConnectionState.CONNECTED)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clearing both flags lets the next open bind afresh instead of answering CONNECTED;
            // onBindingDied does the same.
            setClient(null)
            setConnected(false)
            connecting.set(false)
        }

        override fun onBindingDied(name: ComponentName) {
            setClient(null)
            setConnected(false)
            connecting.set(false)
        }
    }

    fun setClient(client: CustomTabsClient?) {
        customTabsClient = client
    }

    fun setConnected(b: Boolean) {
        connected.set(b)
    }

    fun getClient(): CustomTabsClient? = customTabsClient
    fun isChromeAvailable(context: Context): Boolean = isChromeSupported(context)
    fun isConnected(): Boolean = connected.get()

    private enum class ConnectionState {
        CONNECTED, UNAVAILABLE, FAILED
    }

    companion object {
        private const val CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome"
        private const val CUSTOM_TAB_PACKAGE_VERSION = 45

        /** When true, Custom Tabs are reported as unsupported. */
        var isLaunchDisabled = false

        /**
         * Checks if the device supports Custom Tabs: Chrome must be installed, enabled and at least version 45.
         */
        private fun isChromeSupported(ctx: Context): Boolean {
            if (isLaunchDisabled) {
                return false
            }

            val pm = ctx.packageManager
            return try {
                val isSupported = pm.run {
                    val versionName = getPackageInfo(
                        CUSTOM_TAB_PACKAGE_NAME,
                        0
                    ).versionName
                    // Only the part of versionName before the first dot is compared:
                    // "120.0.6099.43" gives 120 and passes, while "44.0.2403.133" gives 44 and
                    // fails.
                    Integer.parseInt(
                        versionName.substring(0, versionName.indexOf('.'))
                    ) >= CustomTabsConnection.CUSTOM_TAB_PACKAGE_VERSION
                }
                val isEnabled =
                    pm.getApplicationInfo(CUSTOM_TAB_PACKAGE_NAME, 0).enabled

                isSupported && isEnabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
