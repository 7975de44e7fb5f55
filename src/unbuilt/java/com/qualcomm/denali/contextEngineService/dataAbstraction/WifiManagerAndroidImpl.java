/*
 * Android Wi-Fi manager that listens for scan-result and supplicant-state broadcasts only while it
 * has listeners, and asks the system Wi-Fi service to scan.
 */
package com.qualcomm.denali.contextEngineService.dataAbstraction;

import android.content.Context;
import android.content.IntentFilter;

public class WifiManagerAndroidImpl extends WifiManager {
	private WifiBroadcastReceiver scanReceiver;
	Context context;
	
	public WifiManagerAndroidImpl(Context context) {
		super();
		this.context = context;
		scanReceiver = new WifiBroadcastReceiver(this);
	}

	// Start a Wifi scan
	public void startScan() {
		((android.net.wifi.WifiManager)context.getSystemService(Context.WIFI_SERVICE)).startScan();
	}

	public void registerListener(WifiListener l) {
		boolean wasEmpty = _listeners.isEmpty();
		super.registerListener(l);
		// Registers the receiver only when the first listener arrives; adding a listener that is
		// already present changes nothing.
		if (wasEmpty && !_listeners.isEmpty()) {
			IntentFilter intentFilter = new IntentFilter(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
			intentFilter.addAction(android.net.wifi.WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
			context.registerReceiver(scanReceiver, intentFilter);
		}
	}

	public void unregisterListener(WifiListener l) {
		boolean wasEmpty = _listeners.isEmpty();
		super.unregisterListener(l);
		// Unregisters the receiver only when the last listener leaves.
		if (!wasEmpty && _listeners.isEmpty()) {
			context.unregisterReceiver(scanReceiver);
		}
	}

	public static void createNewManager(Context context) {
		// The base constructor stores the new object as the shared instance, and theWifiManager()
		// returns it.
		new WifiManagerAndroidImpl(context);
	}
}
