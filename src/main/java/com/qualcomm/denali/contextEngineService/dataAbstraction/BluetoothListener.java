/*
 * Callback contract for receiving Bluetooth device discoveries and connection state changes with
 * the device address.
 */
package com.qualcomm.denali.contextEngineService.dataAbstraction;

public interface BluetoothListener {
	public enum ConnectionState { CONNECTED, DISCONNECTED };
	public void onConnectionStateChanged(ConnectionState newState, String deviceAddress);
	public void onDeviceFound(String address, String name, short rssi);
}
