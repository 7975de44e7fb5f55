/*
 * Reports network connectivity as ConnectivityEvent posts on the greenrobot EventBus, and keeps
 * watching until LAN, WAN and UNKNOWN have each been seen connected. checkConnectivity registers
 * this object as a connectivity broadcast receiver and as an EventBus subscriber, then posts the
 * current state. Each later system broadcast posts again for whatever network is active. Because
 * onEvent also receives these events, connected ones drain pendingConnectionTypes, and once it is
 * empty both registrations are dropped; the registered flag keeps register and unregister paired.
 */
package com.zenviren.fenrevio.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.greenrobot.event.EventBus;

import com.zenviren.fenrevio.App;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkStateChangedBroadcastReceiver extends BroadcastReceiver {

    private static NetworkStateChangedBroadcastReceiver instance;

    private AtomicBoolean registered = new AtomicBoolean(false);
    private final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * Starts with all three types, and entries are only ever removed, so after the first full
     * unregister the next connected event after a new checkConnectivity unregisters again straight
     * away.
     */
    private final Set<ConnectionType> pendingConnectionTypes = new HashSet<ConnectionType>();

    public NetworkStateChangedBroadcastReceiver(){
        pendingConnectionTypes.add(ConnectionType.LAN);
        pendingConnectionTypes.add(ConnectionType.WAN);
        pendingConnectionTypes.add(ConnectionType.UNKNOWN);
    }

    public static NetworkStateChangedBroadcastReceiver getInstance(){
        if(instance == null){
            instance = new NetworkStateChangedBroadcastReceiver();
        }

        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        postCurrentConnectivity(context);
    }

    public void checkConnectivity(ConnectionType connectionType){
        synchronized (this){
            registerListeners();
        }
        postConnectivityEvent(App.getContext(), connectionType);
    }

    private void postConnectivityEvent(final Context context, final ConnectionType connectionType){
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        if (networkInfo != null) {
            boolean connected = networkInfo.isConnected();
            ConnectionType actualConnectionType = ConnectionType.fromNetworkType(networkInfo.getType());
            // A null request matches any type; a requested type that differs from the type the
            // active network maps to posts nothing at all.
            if (actualConnectionType == connectionType || connectionType == null) {
                new ConnectivityEvent(actualConnectionType, connected).post();
            }
        }
        else{
            // With no active network, an event with a null type and connected false is posted
            // whatever type was requested.
            new ConnectivityEvent(null, false).post();
        }
    }

    private void postCurrentConnectivity(final Context context){
        postConnectivityEvent(context, null);
    }

    private NetworkInfo getActiveNetworkInfo2(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    private void registerListeners(){
        if(!registered.get()) {
            App.getContext().registerReceiver(this, connectivityFilter);
            EventBus.getDefault().register(this);
            registered.set(true);
        }
    }

    private void unregisterListeners(){
        if(registered.get()) {
            App.getContext().getApplicationContext().unregisterReceiver(this);
            EventBus.getDefault().unregister(this);
            registered.set(false);
        }
    }

    public void onEvent(final ConnectivityEvent event){
        if(event.connected) {
            synchronized (this) {
                // Removal is by event type, so the same type arriving connected a second time
                // changes nothing.
                pendingConnectionTypes.remove(event.type);
                if(pendingConnectionTypes.isEmpty()){
                    unregisterListeners();
                }
            }
        }
    }
}
