/*
 * Maps GeofenceCampaign entities to the geofence_campaigns SQLite table for greenDAO's
 * AbstractDao, keyed by the entity's own string id rather than a generated one. createTable and
 * dropTable manage the schema, bindValues writes an entity into a statement, and readKey and the
 * two readEntity methods read a cursor row back. These methods all rely on column position, so
 * four things must stay aligned: the table's column order, the Properties ordinals, the cursor
 * offsets and the bind indexes, which are one higher.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

public class GeofenceCampaignDao extends AbstractDao<GeofenceCampaign, String> {

    public static final String TABLENAME = "geofence_campaigns";

    /**
     * Kept so attachEntity can hand the session to each entity the base class attaches. It is null
     * with the one-argument constructor, which leaves attached entities without a DAO.
     */
    private DaoSession daoSession;


    public GeofenceCampaignDao(DaoConfig config) {
        super(config);
    }
    
    public GeofenceCampaignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the guard applies to the table and both indexes, so a repeated call does
        // nothing. With false, a second call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'geofence_campaigns' (" +
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'geofence_id' TEXT NOT NULL ," + // 1: geofenceId
                "'start_date' INTEGER NOT NULL ," + // 2: startDate
                "'end_date' INTEGER NOT NULL ," + // 3: endDate
                "'priority' INTEGER NOT NULL ," + // 4: priority
                "'data' TEXT NOT NULL ," + // 5: data
                "'meta' TEXT NOT NULL ," + // 6: meta
                "'last_updated' INTEGER NOT NULL );"); // 7: lastUpdated
        // Secondary indexes cover geofence_id and priority. The _id primary key needs none of its
        // own.
        db.execSQL("CREATE INDEX " + constraint + "IDX_geofence_campaigns_geofence_id ON geofence_campaigns" +
                " (geofence_id);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_geofence_campaigns_priority ON geofence_campaigns" +
                " (priority);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'geofence_campaigns'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GeofenceCampaign entity) {
        // The statement is reused, so old bindings are cleared first. A null id then stays
        // unbound, so the id must be set before insert because _id is NOT NULL and no key is
        // generated.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // These values are bound without null checks, and Android's bindString rejects null, so
        // geofenceId, data and meta must all be set before saving.
        stmt.bindString(2, entity.getGeofenceId());
        stmt.bindLong(3, entity.getStartDate());
        stmt.bindLong(4, entity.getEndDate());
        stmt.bindLong(5, entity.getPriority());
        stmt.bindString(6, entity.getData());
        stmt.bindString(7, entity.getMeta());
        stmt.bindLong(8, entity.getLastUpdated());
    }

    @Override
    protected void attachEntity(GeofenceCampaign entity) {
        super.attachEntity(entity);
        // Gives the entity its session so its own delete, update and refresh work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // With offset 0, a row whose _id is "c1" yields the key "c1".
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GeofenceCampaign readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 7 in table order. Only id is null-checked, since
        // the rest are NOT NULL.
        GeofenceCampaign entity = new GeofenceCampaign(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // geofenceId
            cursor.getLong(offset + 2), // startDate
            cursor.getLong(offset + 3), // endDate
            cursor.getInt(offset + 4), // priority
            cursor.getString(offset + 5), // data
            cursor.getString(offset + 6), // meta
            cursor.getLong(offset + 7) // lastUpdated
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GeofenceCampaign entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one, using the same
        // column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGeofenceId(cursor.getString(offset + 1));
        entity.setStartDate(cursor.getLong(offset + 2));
        entity.setEndDate(cursor.getLong(offset + 3));
        entity.setPriority(cursor.getInt(offset + 4));
        entity.setData(cursor.getString(offset + 5));
        entity.setMeta(cursor.getString(offset + 6));
        entity.setLastUpdated(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(GeofenceCampaign entity, long rowId) {
        // The key is the application-supplied string, so the SQLite row id is ignored and the
        // entity is left unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GeofenceCampaign entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity GeofenceCampaign, mapping each field to its column.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property GeofenceId = new Property(1, String.class, "geofenceId", false, "geofence_id");
        public final static Property StartDate = new Property(2, long.class, "startDate", false, "start_date");
        public final static Property EndDate = new Property(3, long.class, "endDate", false, "end_date");
        public final static Property Priority = new Property(4, int.class, "priority", false, "priority");
        public final static Property Data = new Property(5, String.class, "data", false, "data");
        public final static Property Meta = new Property(6, String.class, "meta", false, "meta");
        public final static Property LastUpdated = new Property(7, long.class, "lastUpdated", false, "last_updated");
    }
}
