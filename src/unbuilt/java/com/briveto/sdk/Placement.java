/*
 * Wraps the placement information attached to a beacon as a JSON object, filling each missing key
 * with a default so every getter finds a value. The constructor writes these defaults into a new
 * JSONObject built from the given info, deriving identifiers from the beacon's identifier. The
 * getters and toString read that object afterwards.
 */
package com.briveto.sdk;

public class Placement {
    /**
     * Placement data plus defaults; after construction the shown code only reads it.
     */
    private JSONObject mInfo;

    /**
     * Each default is added only when its key is absent, so a key that is present with an empty
     * value is kept as it is. Example: for beacon identifier X and empty info, placement_id
     * becomes P_X, store_location L_X and store_id S_X, and beacon holds
     * beacon.getRequestParams().
     */
    protected Placement(Beacon beacon, JSONObject info) {
        mInfo = new JSONObject(info);

        if(!mInfo.containsKey("placement_id")) {
            mInfo.put("placement_id", "P_" + beacon.getIdentifier());
        }

        if(!mInfo.containsKey("placement_name")) {
            mInfo.put("placement_name", "No_Placement");
        }

        if(!mInfo.containsKey("store_location")) {
            mInfo.put("store_location", "L_" + beacon.getIdentifier());
        }

        if(!mInfo.containsKey("store_location_name")) {
            mInfo.put("store_location_name", "No_Location");
        }

        if(!mInfo.containsKey("store_location_text")) {
            mInfo.put("store_location_text", "");
        }

        if(!mInfo.containsKey("store_id")) {
            mInfo.put("store_id", "S_" + beacon.getIdentifier());
        }

        if(!mInfo.containsKey("store")) {
            mInfo.put("store", "No_Organization");
        }

        if(!mInfo.containsKey("placement_overlapping")) {
            mInfo.put("placement_overlapping", false);
        }

        if(!mInfo.containsKey("is_private")) {
            mInfo.put("is_private", false);
        }

        if(!mInfo.containsKey("beacon")) {
            mInfo.put("beacon", beacon.getRequestParams());
        }
    }

    public boolean isOverlapping() {
        return mInfo.getBoolean("placement_overlapping");
    }

    public boolean isPrivate() {
        return mInfo.getBoolean("is_private");
    }

    public String getIdentifier() {
        return mInfo.getString("placement_id");
    }

    /**
     * Prefixes the identifier again, so the defaulted id P_X yields the tracker id P_P_X.
     */
    protected String getTrackerId() {
        return "P_" + getIdentifier();
    }

    public String getName() {
        return mInfo.getString("placement_name");
    }

    public String getLocation() {
        return mInfo.getString("store_location");
    }

    /**
     * Same prefixing for locations: the defaulted location L_X yields L_L_X.
     */
    protected String getLocationTrackerId() {
        return "L_" + getLocation();
    }

    public String getLocationName() {
        return mInfo.getString("store_location_name");
    }

    public String getLocationText() {
        return mInfo.getString("store_location_text");
    }

    public String getOrganization() {
        return mInfo.getString("store_id");
    }

    public String getOrganizationName() {
        return mInfo.getString("store");
    }

    protected JSONObject getBeacon() {
        return mInfo.getJSONObject("beacon");
    }

    /**
     * Reports a subset of the data under its own key names, leaving out the location text and the
     * beacon data.
     */
    @Override
    public String toString() {
        return new JSONObject().
            put("identifier",             getIdentifier()).
            put("name",                   getName()).
            put("location",               getLocation()).
            put("locationName",           getLocationName()).
            put("organization",           getOrganization()).
            put("organizationName",       getOrganizationName()).
            put("overlapping",            isOverlapping()).
            put("is_private",             isPrivate()).
            toString();
    }
}
