package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity UserAction.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class UserActionDao$Properties {
    /**
     * Ordinals match the column order in UserActionDao.createTable. Id maps to "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property EntityId = new Property(1, String.class, "entityId", false, "entity_id");
    public final static Property EntityType = new Property(2, String.class, "entityType", false, "entity_type");
    public final static Property Action = new Property(3, String.class, "action", false, "action");
    /**
     * Primitive long, because the score column is NOT NULL.
     */
    public final static Property Score = new Property(4, long.class, "score", false, "score");
    public final static Property Date = new Property(5, Long.class, "date", false, "date");
};
