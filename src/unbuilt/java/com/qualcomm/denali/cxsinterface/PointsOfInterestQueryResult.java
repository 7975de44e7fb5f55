/*
 * Holds a points-of-interest query result, with header fields and one record per cluster giving
 * its point count, centroid, corner locations and id.
 */
package com.qualcomm.denali.cxsinterface;

public class PointsOfInterestQueryResult {

	//Methods for handling sub-structure


	public void setResultCount(int resultCount){
		results = new PointsOfInterestQueryResultRecord[resultCount];
		for (int i=0; i<results.length; i++){
			// New records leave Centroid, topLeft and bottomRight null.
			results[i] = new PointsOfInterestQueryResultRecord();
		}

	}

	public String toString() {
		// Needs setResultCount first, since results is iterated.
		String retVal = "POIQueryResult Status = " + nStatus + ", TimeStamp = " + 
			nTimeStamp + ", Confidence = " + nConfidence + ", NumRecords = " + results.length;
		for (PointsOfInterestQueryResultRecord record : results) {
			retVal += ", {" + record.toString() + "}";
		}
		return retVal;
	}


	public static class PointsOfInterestQueryResultRecord {
		public int numPoints;
		public DenaliLocation Centroid;
		public DenaliLocation topLeft;
		public DenaliLocation bottomRight;
		public int id;

		public String toString() {
			// Centroid must be assigned before this runs, or it throws NullPointerException;
			// topLeft and bottomRight are not printed.
			return "POIQueryResultRecord NumPoints = " + numPoints + ", Centroid = " +
				Centroid.toString() + ", id = " + id;
		}
	};

	public int nStatus;
	public int nTimeStamp;
	public int nConfidence;
	public PointsOfInterestQueryResultRecord[] results; //must be initialized by setResultCount

};
