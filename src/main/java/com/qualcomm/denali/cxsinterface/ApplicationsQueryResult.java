/*
 * Holds an applications usage query result: a status, timestamp and confidence header with one
 * record per process giving seconds used, launch count and install state.
 */
package com.qualcomm.denali.cxsinterface;

public class ApplicationsQueryResult {

	public void setResultCount(int nCount) {
		// Each slot gets a fresh record with a null processName, zero counts and false, so callers
		// only assign fields.
		results = new AppsQueryResultRecord[nCount];
		for (int i = 0; i < results.length; i++) {
			results[i] = new AppsQueryResultRecord(); 
		}
	}

	public String toString() {
		// With two records this gives the header ending in NumRecords = 2, then two brace-wrapped
		// record strings.
		String retVal = "ApplicationsQueryResult Status = " + nStatus + ", TimeStamp = " + nTimeStamp + 
					   ", Confidence = " + nConfidence + ", NumRecords = " + results.length; 
		for (int i = 0; i < results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
		
	}

	public static class AppsQueryResultRecord {

		public String processName;
		public int numSecondsUsed;
		public int numLaunches;
		public boolean isCurrentlyInstalled;
		
		public String toString() {
			return "AppsQueryResultRecord processName = " + processName + ", numSecondsUsed = " + numSecondsUsed +
				   ", numLaunches = " + numLaunches + ", isCurrentlyInstalled = " + isCurrentlyInstalled; 
		}
		
	};
	
	public int nStatus;	
	public int nTimeStamp;	
	public int nConfidence;	
	public AppsQueryResultRecord[] results; //must be initialized by setResultCount

};
