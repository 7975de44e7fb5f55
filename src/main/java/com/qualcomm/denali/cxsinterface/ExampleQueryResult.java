package com.qualcomm.denali.cxsinterface;

/*
 * ExampleQueryResult:
 * The structure fields must begin with lowercase abbreviation of the variable type: n for int.
 */

public class ExampleQueryResult {


	public static class ExampleQueryResultRecord {
	
		
		public int nValue;
		
		public String toString(){
			return "ExampleQueryResultRecord" + "  nValue = " + nValue;
		}
		
	};

	
	public void setResultCount(int resultCount){
			// Fills each slot with a record whose nValue is 0. A negative count throws
			// NegativeArraySizeException.
			results = new ExampleQueryResultRecord[resultCount];
			for (int i=0; i<results.length; i++){
				results[i] = new ExampleQueryResultRecord();
			}
		
	}
	
	/**
	 * Prints only the record count, not the records. results must already be set.
	 */
	public String toString(){
		return "ExampleQueryResult Status = " + nStatus + ", TimeStamp = " + nTimeStamp + 
			   ", Confidence = " + nConfidence + ", NumRecords = " + results.length;
		
	}
	
	public int nStatus;	
	public int nTimeStamp;	
	public int nConfidence;	
	public ExampleQueryResultRecord[] results; //must be initialized by setResultCount

};
