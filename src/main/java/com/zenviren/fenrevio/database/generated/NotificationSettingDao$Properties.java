package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity NotificationSetting.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NotificationSettingDao$Properties {
    /**
     * Each ordinal is the column index used by NotificationSettingDao's cursor offsets. Only Id is
     * the primary key, stored in "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Category = new Property(1, String.class, "category", false, "category");
    public final static Property Entity_id = new Property(2, String.class, "entity_id", false, "entity_id");
    public final static Property Value = new Property(3, String.class, "value", false, "value");
}
