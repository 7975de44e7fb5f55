/*
 * Selects which Bluetooth log table and time columns a device query reads.
 */
package com.qualcomm.denali.contextEngineService;

enum BluetoothQueryType
{
	SCAN,
	CONNECTION;
	
	private BluetoothQueryType(){;
	};
}
