/*
 * Subscribes the test to the default EventBus and sets the active network through the shadow
 * ConnectivityManager. It then calls checkConnectivity on the receiver's single instance and sends
 * a connectivity broadcast. After the first call, with Wi-Fi connected and WAN passed, nothing may
 * have been posted. After a LAN call, a switch to a disconnected mobile network, and the
 * broadcast, exactly two events must arrive in order.
 */
package com.zenviren.fenrevio.utils.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The receiver as the old app joins it: checkConnectivity registers it for connectivity broadcasts, and each
 * change posts the active network as a ConnectivityEvent on the default EventBus.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStateChangedBroadcastReceiverTest {
    /**
     * Each entry holds the event's type and whether it was connected, in the order the events were
     * posted.
     */
    private val events = mutableListOf<Pair<ConnectionType?, Boolean>>()

    @Suppress("unused")
    fun onEvent(event: ConnectivityEvent) {
        events += event.type to event.connected
    }

    /**
     * The shadow's NetworkInfo is always available, with subtype 0, and is connected only when the
     * state is CONNECTED.
     */
    private fun activeNetwork(type: Int, state: NetworkInfo.DetailedState) {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED))
    }

    @Test
    fun postsTheActiveNetworkOnEachConnectivityChange() {
        EventBus.getDefault().register(this)
        try {
            activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED)
            NetworkStateChangedBroadcastReceiver.getInstance().checkConnectivity(ConnectionType.WAN)
            assertEquals(emptyList<Pair<ConnectionType?, Boolean>>(), events)

            NetworkStateChangedBroadcastReceiver.getInstance().checkConnectivity(ConnectionType.LAN)
            activeNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.DISCONNECTED)
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // Broadcast delivery runs on the main looper, so the events appear only after this
            // idle.
            shadowOf(android.os.Looper.getMainLooper()).idle()

            // Order counts: first LAN connected, then WAN disconnected.
            assertEquals(listOf(ConnectionType.LAN to true, ConnectionType.WAN to false), events)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
