package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity NotificationLog, mapping each field to its column.
*/
public class NotificationLogDao$Properties {
    /**
     * Id is a boxed Long so it can be null before insert. Ordinals follow the column order in
     * createTable and the offsets in readEntity; changing one means changing all three.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property AlertText = new Property(1, String.class, "alertText", false, "alert_text");
    public final static Property TitleText = new Property(2, String.class, "titleText", false, "title_text");
    public final static Property TimeSent = new Property(3, long.class, "timeSent", false, "time_sent");
    public final static Property TimeReceived = new Property(4, long.class, "timeReceived", false, "time_received");
    public final static Property Type = new Property(5, String.class, "type", false, "type");
    public final static Property Action = new Property(6, String.class, "action", false, "action");
    public final static Property BundleInfo = new Property(7, byte[].class, "bundleInfo", false, "bundle_info");
    public final static Property Uri = new Property(8, String.class, "uri", false, "uri");
}
