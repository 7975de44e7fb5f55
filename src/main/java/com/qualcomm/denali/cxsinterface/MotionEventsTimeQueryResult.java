/*
 * Holds motion-event totals per time span and state, with each record giving start and end time,
 * minutes and percent of time.
 */
package com.qualcomm.denali.cxsinterface;

public class MotionEventsTimeQueryResult {

	//Methods for handling sub-structure
		
	public void setResultCount(int resultCount){
			// Replaces any earlier array with fresh zero-valued records, one per requested slot.
			results = new MotionEventsTimeQueryResultRecord[resultCount];
			for (int i=0; i<results.length; i++){
				results[i] = new MotionEventsTimeQueryResultRecord();
			}
		
	}
	
	public String toString() {
		// Prints only the class name and the records, leaving out the header fields; results must
		// already be set, or results.length throws NullPointerException.
		String retVal = "MotionEventsTimeQueryResult";
		for (int i=0; i<results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
	}
	
	public static class MotionEventsTimeQueryResultRecord {
		public int start_time;
		public int end_time;
		public int state;
		public int total_minutes;
		public int percent_of_time;
		
		public String toString() {
			return "MotionEventQueryTimeResultRecord: start_time = " + start_time + ", end_time = " + end_time +
				", state = " + state + ", total_minutes = " + total_minutes + ", percent_of_time = " + percent_of_time;
		}
	};

		
	public int nStatus;
	public int nTimeStamp;
	public int nConfidence;
	public MotionEventsTimeQueryResultRecord[] results; //must be initialized by setResultCount


};
