package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ShoppingCenter.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ShoppingCenterDao$Properties {
    /**
     * Ordinals 0 to 6 must match the column order in ShoppingCenterDao.createTable and the cursor
     * offsets in readEntity. Only Id is the primary key.
     */
    public final static Property Id = new Property(0, String.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "name");
    public final static Property GeofenceId = new Property(2, String.class, "geofenceId", false, "geofence_id");
    public final static Property Longitude = new Property(3, double.class, "longitude", false, "longitude");
    public final static Property Latitude = new Property(4, double.class, "latitude", false, "latitude");
    public final static Property PlaceType = new Property(5, int.class, "placeType", false, "place_type");
    public final static Property LastUpdated = new Property(6, long.class, "lastUpdated", false, "last_updated");
}
