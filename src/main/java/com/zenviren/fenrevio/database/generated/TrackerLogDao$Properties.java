package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Ordinals match column positions in TrackerLogDao.createTable. Id is the Long key stored in the
 * _id column.
 */
public class TrackerLogDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Tracker = new Property(1, String.class, "tracker", false, "tracker");
    public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "timestamp");
    public final static Property Event = new Property(3, String.class, "event", false, "event");
    public final static Property Payload = new Property(4, String.class, "payload", false, "payload");
}
