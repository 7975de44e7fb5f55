/*
 * Callback contract for receiving Wi-Fi scan result lists and changes in network connection state
 * with the SSID.
 */
package com.qualcomm.denali.contextEngineService.dataAbstraction;

import android.net.wifi.ScanResult;

import java.util.List;

public interface WifiListener {
	public enum NetworkState {CONNECTED, DISCONNECTED};

	public void onScanResultsAvailable (List<ScanResult> scan);
	public void onNetworkStateChanged(NetworkState netState, String SSID);
}
