/*
 * Maps ShoppingCenter entities onto the shopping_centers table for greenDAO, keyed by the text _id
 * column. createTable and dropTable manage the schema, and bindValues writes an entity's fields
 * into an insert or update statement. readKey and both readEntity forms read a cursor row back.
 * All of them use one column order (id, name, geofence_id, longitude, latitude, place_type,
 * last_updated), which the Properties ordinals also follow. attachEntity hands the session to each
 * entity it attaches, so the entity's own delete, update and refresh calls can reach this DAO.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "shopping_centers".
*/
public class ShoppingCenterDao extends AbstractDao<ShoppingCenter, String> {

    public static final String TABLENAME = "shopping_centers";

    private DaoSession daoSession;


    public ShoppingCenterDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public ShoppingCenterDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One flag controls both the table and the index, so the index also gets IF NOT EXISTS
        // whenever the table does.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'shopping_centers' (" +
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'name' TEXT NOT NULL ," + // 1: name
                "'geofence_id' TEXT NOT NULL ," + // 2: geofenceId
                "'longitude' REAL NOT NULL ," + // 3: longitude
                "'latitude' REAL NOT NULL ," + // 4: latitude
                "'place_type' INTEGER NOT NULL ," + // 5: placeType
                "'last_updated' INTEGER NOT NULL );"); // 6: lastUpdated
        // Indexes geofence_id so that looking up a center by its geofence id does not scan the
        // whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_shopping_centers_geofence_id ON shopping_centers"
                + " (geofence_id);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'shopping_centers'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShoppingCenter entity) {
        // Clears values left from a previous entity. A null id then leaves parameter 1 unbound,
        // which SQLite reads as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters start at 1 while cursor offsets start at 0, so cursor column n
            // is bound at n + 1.
            stmt.bindString(1, id);
        }
        // Name and geofenceId are bound without a null check, and Android's bindString rejects
        // null, so both must be set before an insert or update.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getGeofenceId());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getPlaceType());
        stmt.bindLong(7, entity.getLastUpdated());
    }

    @Override
    protected void attachEntity(ShoppingCenter entity) {
        super.attachEntity(entity);
        // Without this step a loaded entity would have no DAO, and its delete, update and refresh
        // would throw.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the row start at any column of a wider cursor; the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShoppingCenter readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the seven columns that start at offset. Only the id is checked
        // for NULL, matching the NOT NULL constraints on the other columns.
        ShoppingCenter entity = new ShoppingCenter(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2), // geofenceId
            cursor.getDouble(offset + 3), // longitude
            cursor.getDouble(offset + 4), // latitude
            cursor.getInt(offset + 5), // placeType
            cursor.getLong(offset + 6) // lastUpdated
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShoppingCenter entity, int offset) {
        // Overwrites an existing entity in place, using the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setGeofenceId(cursor.getString(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setLatitude(cursor.getDouble(offset + 4));
        entity.setPlaceType(cursor.getInt(offset + 5));
        entity.setLastUpdated(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ShoppingCenter entity, long rowId) {
        // The key is the text id the caller set, so the SQLite rowId returned by the insert is
        // ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ShoppingCenter entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ShoppingCenter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, field name, primary-key flag and
         * column name. The ordinals must stay equal to the positions used in createTable,
         * bindValues and readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property GeofenceId = new Property(2, String.class, "geofenceId", false, "geofence_id");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(4, double.class, "latitude", false, "latitude");
        public final static Property PlaceType = new Property(5, int.class, "placeType", false, "place_type");
        public final static Property LastUpdated = new Property(6, long.class, "lastUpdated", false, "last_updated");
    }
}
