/*
 * Maps GeofenceActivity entities to rows of the geofence_activity table on top of greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable handle the table and its three
 * indexes, bindValues writes an entity into a prepared statement, and readKey and the two
 * readEntity methods rebuild it from a cursor row. Apart from the id, every column is NOT NULL and
 * every field is a String or a primitive, so writing and reading skip the null checks the other
 * nullable columns would need.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class GeofenceActivityDao extends AbstractDao<GeofenceActivity, Long> {

    /**
     * Table name matching the DDL in createTable and dropTable.
     */
    public static final String TABLENAME = "geofence_activity";

    /**
     * Properties of entity GeofenceActivity, mapping its fields to column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GeofenceId = new Property(1, String.class, "geofenceId", false, "geofence_id");
        public final static Property TransactionKey = new Property(2, String.class, "transactionKey", false, "transaction_key");
        /**
         * A boolean stored as 1 or 0 in the INTEGER column is_entry.
         */
        public final static Property IsEntry = new Property(3, boolean.class, "isEntry", false, "is_entry");
        /**
         * Primitive long, so a missing value cannot be represented; the column is NOT NULL as
         * well.
         */
        public final static Property TimeSpent = new Property(4, long.class, "timeSpent", false, "time_spent");
        public final static Property Date = new Property(5, long.class, "date", false, "date");
    }

    /**
     * Null with the one-argument constructor; attachEntity passes it on unchanged.
     */
    private DaoSession daoSession;


    public GeofenceActivityDao(DaoConfig config) {
        super(config);
    }
    
    public GeofenceActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists applies to the table and to all three index statements alike.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'geofence_activity' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'geofence_id' TEXT NOT NULL ," + // 1: geofenceId
                "'transaction_key' TEXT NOT NULL ," + // 2: transactionKey
                "'is_entry' INTEGER NOT NULL ," + // 3: isEntry
                "'time_spent' INTEGER NOT NULL ," + // 4: timeSpent
                "'date' INTEGER NOT NULL );"); // 5: date
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_geofence_activity_geofence_id ON geofence_activity (geofence_id);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_geofence_activity_transaction_key ON geofence_activity (transaction_key);");
        // Indexes on geofence_id, transaction_key and date back lookups on those columns.
        db.execSQL("CREATE INDEX " + constraint + "IDX_geofence_activity_date ON geofence_activity (date);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'geofence_activity'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GeofenceActivity entity) {
        // Clears earlier bindings of the reused statement, so a null id binds as NULL rather than
        // as the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound _id lets SQLite assign the AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
        // The two strings are bound with no null check, so both must be non-null, as their NOT
        // NULL columns also require.
        stmt.bindString(2, entity.getGeofenceId());
        stmt.bindString(3, entity.getTransactionKey());
        // true is stored as 1L and false as 0L.
        stmt.bindLong(4, entity.getIsEntry() ? 1L: 0L);
        stmt.bindLong(5, entity.getTimeSpent());
        stmt.bindLong(6, entity.getDate());
    }

    @Override
    protected void attachEntity(GeofenceActivity entity) {
        super.attachEntity(entity);
        // Sets this DAO's session on each attached entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GeofenceActivity readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start; with offset 0, is_entry is at index 3
        // and read as true when nonzero, and time_spent and date are at 4 and 5. Only _id gets a
        // null guard, the one column without NOT NULL.
        GeofenceActivity entity = new GeofenceActivity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // geofenceId
            cursor.getString(offset + 2), // transactionKey
            cursor.getShort(offset + 3) != 0, // isEntry
            cursor.getLong(offset + 4), // timeSpent
            cursor.getLong(offset + 5) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GeofenceActivity entity, int offset) {
        // Rewrites every field of an existing instance from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGeofenceId(cursor.getString(offset + 1));
        entity.setTransactionKey(cursor.getString(offset + 2));
        entity.setIsEntry(cursor.getShort(offset + 3) != 0);
        entity.setTimeSpent(cursor.getLong(offset + 4));
        entity.setDate(cursor.getLong(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(GeofenceActivity entity, long rowId) {
        // Stores the SQLite row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GeofenceActivity entity) {
        // A null entity maps to a null key.
        if(entity != null) {
            return entity.getId(); 
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true lets existing GeofenceActivity instances be refreshed in place by the
        // three-argument readEntity.
        return true;
    }
    
}
