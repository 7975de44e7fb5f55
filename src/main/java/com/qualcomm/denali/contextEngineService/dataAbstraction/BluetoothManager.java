/*
 * Holds one process-wide Bluetooth manager and passes discovery and connection events on to every
 * registered listener; subclasses supply the scan itself.
 */
package com.qualcomm.denali.contextEngineService.dataAbstraction;

import java.util.HashSet;

public abstract class BluetoothManager {
	/**
	 * Points at the most recently constructed subclass instance; it is null before any
	 * construction and after close.
	 */
	private static BluetoothManager instance = null;

	protected HashSet<BluetoothListener> _listeners;

	/**
	 * A listener already in the set is not added again, so it still receives each event only once.
	 */
	public void registerListener (BluetoothListener l) {
		_listeners.add(l);
	}

	public void unregisterListener (BluetoothListener l) {
		_listeners.remove(l);
	}

	public void updateDeviceFound(String address, String name, short rssi) {
		for (BluetoothListener l : _listeners)
			l.onDeviceFound(address, name, rssi);
	}

	public void updateConnectionStateChanged(BluetoothListener.ConnectionState newState, String deviceAddress) {
		for (BluetoothListener l : _listeners)
			l.onConnectionStateChanged(newState, deviceAddress);
	}

	public BluetoothManager() {
		instance = this;
		_listeners = new HashSet<BluetoothListener>();
	}
	
	public static BluetoothManager theBluetoothManager() {
		return instance;
	}
	
	public static void close() {
		instance = null;
	}
	
	public abstract void startScan();
}
