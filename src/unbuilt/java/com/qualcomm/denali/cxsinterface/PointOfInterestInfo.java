/*
 * Describes a point-of-interest cluster by its status, point count, centroid and bounding box,
 * with nested types for a single timed visit and for the box edges. The status constructor fills
 * in an empty centroid and zero bounds so that toString can print; the other constructor stores
 * the objects it is given.
 */
package com.qualcomm.denali.cxsinterface;

public class PointOfInterestInfo {

	/**
	 * Plain holder for one visit's id and its start and end times, with offsets and time-of-week
	 * values; the fields are public, and the accessors only read or write them.
	 */
	public static class PointOfInterestVisit{
		public int getStartTime() {
			return startTime;
		}

		public void setStartTime(int startTime) {
			this.startTime = startTime;
		}

		public int getStartTimeOffset() {
			return startTimeOffset;
		}

		public void setStartTimeOffset(int startTimeOffset) {
			this.startTimeOffset = startTimeOffset;
		}

		public int getStartTimeOfWeek() {
			return startTimeOfWeek;
		}

		public void setStartTimeOfWeek(int startTimeOfWeek) {
			this.startTimeOfWeek = startTimeOfWeek;
		}

		public int getEndTime() {
			return endTime;
		}

		public void setEndTime(int endTime) {
			this.endTime = endTime;
		}

		public int getEndTimeOffset() {
			return endTimeOffset;
		}

		public void setEndTimeOffset(int endTimeOffset) {
			this.endTimeOffset = endTimeOffset;
		}

		public int getEndTimeOfWeek() {
			return endTimeOfWeek;
		}

		public void setEndTimeOfWeek(int endTimeOfWeek) {
			this.endTimeOfWeek = endTimeOfWeek;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int startTime;

		public int startTimeOffset;

		public int startTimeOfWeek;

		public int endTime;

		public int endTimeOffset;

		public int endTimeOfWeek;
		
		public int id;
	};

public static class DenaliBounds {
	
	public double dTop;
	public double dLeft;
	public double dBottom;
	public double dRight;
	
	public DenaliBounds(double dTop, double dLeft, double dBottom, double dRight){
		this.dTop = dTop;
		this.dLeft = dLeft;
		this.dBottom = dBottom;
		this.dRight = dRight;
	}

	public DenaliBounds(){
		this.dTop = 0;
		this.dLeft = 0;
		this.dBottom = 0;
		this.dRight = 0;
	}
	
	/**
	 * Example: new DenaliBounds(1.5, 2, 0.5, 3) prints [1.5,2.0,0.5,3.0], in top, left, bottom,
	 * right order.
	 */
	public String toString() {
		return "[" + this.dTop + "," + this.dLeft + "," + this.dBottom + "," + this.dRight + "]";

	}
};

public PointOfInterestInfo(int nStatus) {
		this.nStatus = nStatus;
		this.numPoints = 0;
		this.Centroid = new DenaliLocation();
		this.Bounds = new DenaliBounds();
	};


	/**
	 * nStatus stays at its default of 0 here, and Centroid and Bounds must be non-null because
	 * toString calls their toString.
	 */
	public PointOfInterestInfo(int numPoints, DenaliLocation Centroid, DenaliBounds Bounds) {
		this.numPoints = numPoints;
		this.Centroid = Centroid;
		this.Bounds = Bounds;
	};
	
	public String toString(){
		return "POIInfo Status = " + nStatus + ", NumPoints = " + this.numPoints + 
		        ", Centroid = " + this.Centroid.toString() + ", Bounds = " + this.Bounds.toString();
	}
	
	public int nStatus;
	public int numPoints;
	
	public DenaliLocation Centroid; 
	public DenaliBounds Bounds;


};
