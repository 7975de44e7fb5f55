/*
 * Holds motion-event totals per day and state, as minutes and percent of time, in records that
 * setResultCount allocates.
 */
package com.qualcomm.denali.cxsinterface;

public class MotionEventsDayQueryResult {

	//Methods for handling sub-structure
		
	public void setResultCount(int resultCount){
			results = new MotionEventsDayQueryResultRecord[resultCount];
			for (int i=0; i<results.length; i++){
				results[i] = new MotionEventsDayQueryResultRecord();
			}		
	}
	
	public String toString() {
		// Unlike most of the other results, the text holds only the class name and the records;
		// status, timestamp and confidence are not printed.
		String retVal = "MotionEventsDayQueryResult";
		// Requires setResultCount first; with no records the string is just the class name.
		for (int i=0; i<results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
	}
	
	public static class MotionEventsDayQueryResultRecord {
		public int day;
		public int state;
		public int total_minutes;
		public int percent_of_time;
		
		public String toString() {
			return "MotionEventsDayQueryResultRecord: day = " + day + ", state = " + state +
				", total_minutes = " + total_minutes + ", percent_of_time = " + percent_of_time;
		}
	};

		
	public int nStatus;
	public int nTimeStamp;
	public int nConfidence;
	public MotionEventsDayQueryResultRecord[] results; //must be initialized by setResultCount


};
