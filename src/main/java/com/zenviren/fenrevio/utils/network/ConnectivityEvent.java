package com.zenviren.fenrevio.utils.network;

import de.greenrobot.event.EventBus;

/**
 * Posted on the default EventBus by {@link NetworkStateChangedBroadcastReceiver}: the active network's type (null
 * when there is none) and whether it is connected.
 */
public class ConnectivityEvent {

    public final ConnectionType type;
    public final boolean connected;

    public ConnectivityEvent(ConnectionType type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
