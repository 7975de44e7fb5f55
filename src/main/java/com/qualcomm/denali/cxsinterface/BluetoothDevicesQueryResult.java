/*
 * Holds a Bluetooth devices query result: header fields plus one record per device with its
 * address, name and appearance count, allocated through setResultCount.
 */
package com.qualcomm.denali.cxsinterface;

public class BluetoothDevicesQueryResult {

	//Methods for handling sub-structure
	
	
	public void setResultCount(int resultCount){

			// Calling this again discards the previous records; a count of zero gives an empty
			// array, and toString then ends at NumRecords = 0.
			results = new BluetoothDevicesQueryResultRecord[resultCount];
			for (int i=0; i<results.length; i++){
				results[i] = new BluetoothDevicesQueryResultRecord();
			}
		
	}
	
	public String toString() {
		// Throws NullPointerException if setResultCount has not run, since results.length is read.
		String retVal = "BluetoothDevicesQueryResult Status = " + nStatus + ", TimeStamp = " + 
				nTimeStamp + ", Confidence = " + nConfidence + ", NumRecords = " + results.length;
		for (int i=0; i<results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
	}
	
	public static class BluetoothDevicesQueryResultRecord {
		public String address;			//MAC address
		public String name;			 	//device name
		public int count;				//the number of times the device appeared
		
		
		public String toString() {
			return "BluetoothDevicesQueryResultRecord address = " + address + ", name = " + 
				name + ", count = " + count;
		}
	};

	
	
	public int nStatus;
	public int nTimeStamp;
	public int nConfidence;
	public BluetoothDevicesQueryResultRecord[] results; //must be initialized by setResultCount


};
