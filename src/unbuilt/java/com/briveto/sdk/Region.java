/*
 * Builds a geographic region from a JSON object and rejects input that lacks coordinates, has a
 * blank identifier or yields a radius of zero or less. The center and radius go into a
 * CircularRegion, and the radius is first passed through Util.milesToMeters. Equality and hashing
 * use only the identifier, and the entered flag is the one field that can change after
 * construction.
 */
package com.briveto.sdk;

import android.location.Location;

import java.util.Locale;

/**
 * Swirl Region class
 */
public class Region {
    private static final String TAG = "Region";

    /**
     * Set once in the constructor, and never null after it succeeds, so equals and hashCode can
     * call it directly.
     */
    private String mIdentifier;
    private String mName;
    /**
     * The only mutable state; it changes only through setEntered.
     */
    private boolean mEntered;
    private boolean mHasBeacons;
    private boolean mHasContent;
    private CircularRegion mRegion;

    protected Region(final JSONObject jsonObject) throws InvalidRegionException {
        // Presence is checked before the values are read, so a missing coordinate throws instead
        // of falling back to the 0. default passed to getDouble.
        if (jsonObject == null || !jsonObject.has("latitude") || !jsonObject.has("longitude")) {
            throw new InvalidRegionException(jsonObject);
        }
        Location center = new Location("Swirl");
        center.setLatitude(jsonObject.getDouble("latitude", 0.));
        center.setLongitude(jsonObject.getDouble("longitude", 0.));
        mIdentifier = jsonObject.getString("id");
        mName = jsonObject.getString("name");
        mRegion = new CircularRegion(center, Util.milesToMeters(jsonObject.getDouble("radius")));
        mHasBeacons = jsonObject.getBoolean("has_beacons", false);
        mHasContent = jsonObject.getBoolean("has_content", false);
        // This runs after every field is read, so a whitespace-only id such as " " (trimmed length
        // 0) or a radius of 0 still throws and no half-valid Region escapes.
        if (mIdentifier == null || mIdentifier.trim().length() == 0 || mRegion.getRadius() <= 0.)
            throw new InvalidRegionException(jsonObject);
    }

    protected void setEntered(boolean entered) {
        mEntered = entered;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * Returns the tracker ID for the region
     *
     * @return mIdentifier with "R_" prefix
     */
    protected String getTrackerId() {
        // For example, an identifier of "42" gives "R_42".
        return "R_" + mIdentifier;
    }

    public String getName() {
        return mName;
    }

    public boolean hasBeacons() {
        return mHasBeacons;
    }

    protected boolean hasContent() {
        return mHasContent;
    }

    public CircularRegion getRegion() {
        return mRegion;
    }

    public boolean getEntered() {
        return mEntered;
    }

    @Override
    public String toString() {
        // Locale.US keeps the decimal separator a dot on any device; for example, latitude 40.1
        // prints as 40.100000 and the radius keeps two decimals.
        return new JSONObject()
                .put("identifier", mIdentifier)
                .put("name", mName)
                .put("region", String.format(Locale.US, "[%.6f, %.6f] radius: %.2f",
                        mRegion.getCenter().getLatitude(), mRegion.getCenter().getLongitude(),
                        mRegion.getRadius()))
                .put("has_beacons", mHasBeacons)
                .put("has_content", mHasContent)
                .toString();
    }

    @Override
    public boolean equals(Object object) {
        // Only the identifier is compared, so two regions with the same id but different names,
        // centers or radii are equal.
        return this == object || object instanceof Region && mIdentifier.equals(((Region) object).mIdentifier);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only the identifier.
        return mIdentifier.hashCode();
    }

    /**
     * Region Invalid Exception
     *
     * Thrown when a region does not have required inputs
     */
    public static class InvalidRegionException extends Exception {
        public InvalidRegionException(final JSONObject jsonObject) {
            // The JSON is put into the message; a null argument produces "Invalid/Incomplete:
            // null" through string concatenation.
            super("Invalid/Incomplete: " + jsonObject);
        }
    }
}
