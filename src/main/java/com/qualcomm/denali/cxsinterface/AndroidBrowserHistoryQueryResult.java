/*
 * Carries a browser history query result: status, timestamp and confidence, plus an array of
 * visited-URL records that setResultCount sizes before callers fill them in.
 */
package com.qualcomm.denali.cxsinterface;

public class AndroidBrowserHistoryQueryResult {

	//Methods for handling sub-structure
	
	
	public void setResultCount(int resultCount){
		// Replaces any earlier array; a count of zero gives an empty array, and a negative one
		// throws NegativeArraySizeException.
		results = new AndroidBrowserHistoryQueryResultRecord[resultCount];
		for (int i=0; i<results.length; i++){
			results[i] = new AndroidBrowserHistoryQueryResultRecord();
		}
	}
	
	public String toString() {
		// Reads results.length, so calling this before setResultCount throws NullPointerException.
		String retVal = "AndroidBrowserHistoryQueryResult Status = " + nStatus + ", TimeStamp = " + 
				nTimeStamp + ", Confidence = " + nConfidence + ", NumRecords = " + results.length;
		for (int i=0; i<results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
	}
	
	public static class AndroidBrowserHistoryQueryResultRecord {
		public String url;					//page url
		public int nTimesVisited;		//the number of times visited
		
		
		public String toString() {
			return "AndroidBrowserHistoryQueryResultRecord url = " + url + ", TimesVisited = " + 
				nTimesVisited;
		}
	};

	
	
	public int nStatus;
	public int nTimeStamp;
	public int nConfidence;
	public AndroidBrowserHistoryQueryResultRecord[] results; //must be initialized by setResultCount


};
