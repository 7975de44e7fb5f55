package com.briveto.sdk;

import android.location.Location;

/**
 * Represents a circular area to be watched for, given as a Location and a
 * radius in meters from that location.
 */
public class CircularRegion {
    private Location mCenter;
    private double mRadius;

    /**
     * Create a new CircularRegion object from the given information.
     *
     * @param center The center of the region.
     * @param radius The radius of the region in meters.
     */
    public CircularRegion(Location center, double radius) {
        // Rejecting a null center here lets the getters and contains call mCenter without checks.
        if (center == null)
            throw new NullPointerException("Center cannot be null");

        mCenter = center;
        // The radius is not validated. A negative radius makes contains return false for every
        // location.
        mRadius = radius;
    }

    /**
     * Get the center of this Region.
     *
     * @return The Region's center location
     */
    protected Location getCenter() {
        return mCenter;
    }

    /**
     * Get the latitude (in decimal degrees) of this Region's center.
     *
     * @return The latitude for this Region
     */
    @SuppressWarnings("unused")
    public double getLatitude() {
        return mCenter.getLatitude();
    }

    /**
     * Get the longitude (in decimal degrees) of this Region's center.
     *
     * @return The longitude for this Region
     */
    @SuppressWarnings("unused")
    public double getLongitude() {
        return mCenter.getLongitude();
    }

    /**
     * Get the radius of the Region in meters.
     *
     * @return The radius in meters of this region
     */
    public double getRadius() {
        return mRadius;
    }

    /**
     * Get whether this Region contains the given location.
     *
     * @param loc The location in question
     * @return Whether this Region contains the given location
     */
    public boolean contains(Location loc) {
        // A null location is never contained. The boundary is inclusive, and Location.distanceTo
        // gives meters, matching the radius unit.
        return loc != null && mCenter.distanceTo(loc) <= mRadius;
    }
}
