package com.qualcomm.denali.contextEngineService.dataAbstraction;

import android.net.wifi.ScanResult;

import java.util.HashSet;
import java.util.List;

/**
 * The WifiManager implements the platform independent functionality of
 * the WifiManager and serves as framework for the platform dependent
 * implementation. Therefore a WifiManager cannot be instantiated directly,
 * but has to be instantiated from a child class, i.e. WifiManagerAndroidImpl.
 *
 */
public abstract class WifiManager {
	/**
	 * Set by the constructor, so it holds the last subclass instance built, until close() clears
	 * it.
	 */
	private static WifiManager instance = null;
	
	/**
	 * This is a set, so a listener registered twice still gets each event once.
	 */
	protected HashSet<WifiListener> _listeners;

	public void registerListener(WifiListener l) {
		_listeners.add(l);
	}

	public void unregisterListener(WifiListener l) {
		_listeners.remove(l);
	}

	public void updateScanResultsAvailable(List<ScanResult> scan) {
		// The same list instance is handed to every listener in turn.
		for (WifiListener l : _listeners)
			l.onScanResultsAvailable(scan);
	}

	public void updateNetworkStateChanged(WifiListener.NetworkState netState, String SSID) {
		for (WifiListener l : _listeners)
			l.onNetworkStateChanged(netState,SSID);
	}

	public WifiManager() {
		instance = this;
		_listeners = new HashSet<WifiListener>();
	}
	
	public static WifiManager theWifiManager() {
		return instance;
	}
	
	public static void close() {
		instance = null;
	}
	
	public abstract void startScan();
}
