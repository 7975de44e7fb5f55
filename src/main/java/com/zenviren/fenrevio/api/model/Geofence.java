/*
 * Holds a geofence's integer id and its centre point; the setter keeps the given PointF itself, so
 * later changes to that object move the centre.
 */
package com.zenviren.fenrevio.api.model;

import android.graphics.PointF;

public class Geofence {

	private int geofenceId;
	private PointF centerPoint;

	public void setGeofenceId(int geofenceId) {
		this.geofenceId = geofenceId;
	}

	public int getGeofenceId() {
		return this.geofenceId;
	}

	public PointF getCenterPoint() {
		return centerPoint;
	}

	public void setCenterPoint(PointF centerPoint) {
		this.centerPoint = centerPoint;
	}
}
