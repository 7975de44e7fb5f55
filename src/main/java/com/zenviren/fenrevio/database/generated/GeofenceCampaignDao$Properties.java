package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity GeofenceCampaign, mapping each field to its column.
*/
public class GeofenceCampaignDao$Properties {
    /**
     * Each ordinal is the column position in createTable and the cursor offset in readEntity. Id
     * is the only primary-key property. The last argument is the column name.
     */
    public final static Property Id = new Property(0, String.class, "id", true, "_id");
    public final static Property GeofenceId = new Property(1, String.class, "geofenceId", false, "geofence_id");
    public final static Property StartDate = new Property(2, long.class, "startDate", false, "start_date");
    public final static Property EndDate = new Property(3, long.class, "endDate", false, "end_date");
    public final static Property Priority = new Property(4, int.class, "priority", false, "priority");
    public final static Property Data = new Property(5, String.class, "data", false, "data");
    public final static Property Meta = new Property(6, String.class, "meta", false, "meta");
    public final static Property LastUpdated = new Property(7, long.class, "lastUpdated", false, "last_updated");
}
