package com.qualcomm.denali.cxsinterface;

/**
 * The structure fields must begin with lowercase abbreviation of the variable type: n for int, lpsz for string.
 *
 */

public class WifiAccessPointsQueryResult {

	public static class WIFIAccessPointsQueryResultRecord {

		public String address;			//MAC address
		public String SSID;			 //SSID name
		public int count;			 //the number of times the device appeared
		
		
		public String toString() {
			return "WIFIAccessPointsQueryResultRecord address = " + address + 
				", SSID = " + SSID + ", count = " + count; 
		}
	};

	
	
	public void setResultCount(int nCount) {
		// Replaces any previous array. Each slot gets an empty record with null strings and a
		// count of 0.
		results = new WIFIAccessPointsQueryResultRecord[nCount];
		for (int i = 0; i < results.length; i++) {
			results[i] = new WIFIAccessPointsQueryResultRecord(); 
		}
	}
	
	
	/**
	 * Needs setResultCount first. With 0 records the output stops after NumRecords = 0.
	 */
	public String toString() {
		String retVal = "WifiAccessPointsQueryResult Status = " + nStatus + ", TimeStamp = " + nTimeStamp + 
					   ", Confidence = " + nConfidence + ", NumRecords = " + results.length; 
		for (int i = 0; i < results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
		
	}
	
		
	public int nStatus;	
	public int nTimeStamp;	
	public int nConfidence;	
	public WIFIAccessPointsQueryResultRecord[] results; //must be initialized by setResultCount

};
