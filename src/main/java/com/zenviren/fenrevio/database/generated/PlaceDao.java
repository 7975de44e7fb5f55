/*
 * Maps Place objects to and from the SQLite table place, keyed by the text column place_id.
 * createTable and dropTable manage the schema. The base DAO calls bindValues to fill insert and
 * update statements, readKey and readEntity to turn cursor rows back into objects, and
 * attachEntity to hand each Place the session. Column position is the shared contract: the
 * Properties ordinals, the CREATE TABLE order, the bind indices (ordinal plus one) and the cursor
 * offsets must all line up, so adding or moving a column means changing every one of them
 * together.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "place".
*/
public class PlaceDao extends AbstractDao<Place, String> {

    /**
     * Kept equal to the table name written literally in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "place";

    /**
     * Properties of entity Place.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position within a row, so PlaceId at 0 is read at offset + 0
         * and bound at index 1.
         */
        public final static Property PlaceId = new Property(0, String.class, "placeId", true, "place_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property PlaceType = new Property(2, String.class, "placeType", false, "place_type");
        public final static Property Lat = new Property(3, Double.class, "lat", false, "lat");
        public final static Property Lon = new Property(4, Double.class, "lon", false, "lon");
        public final static Property GeofenceId = new Property(5, String.class, "geofenceId", false, "geofence_id");
        public final static Property Address = new Property(6, String.class, "address", false, "address");
        public final static Property Contact = new Property(7, String.class, "contact", false, "contact");
        public final static Property Hours = new Property(8, String.class, "hours", false, "hours");
        public final static Property StoreId = new Property(9, String.class, "storeId", false, "store_id");
    };

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null to each Place.
     */
    private DaoSession daoSession;


    public PlaceDao(DaoConfig config) {
        super(config);
    }
    
    public PlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone, so the call can be repeated; with
        // false a second call makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'place' (" + //
                "'place_id' TEXT PRIMARY KEY NOT NULL ," + // 0: placeId
                "'name' TEXT," + // 1: name
                "'place_type' TEXT," + // 2: placeType
                "'lat' REAL," + // 3: lat
                "'lon' REAL," + // 4: lon
                "'geofence_id' TEXT," + // 5: geofenceId
                "'address' TEXT," + // 6: address
                "'contact' TEXT," + // 7: contact
                "'hours' TEXT," + // 8: hours
                "'store_id' TEXT);"); // 9: storeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'place'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Place entity) {
        // The statement is reused between rows, so old values are cleared first; any field left
        // null below is then not bound and is written as SQL NULL.
        stmt.clearBindings();
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            // SQLite bind indices start at 1, one above the Property ordinal: placeId (ordinal 0)
            // binds at 1 and storeId (ordinal 9) at 10. placeId must be set before insert, because
            // the place_id column is NOT NULL.
            stmt.bindString(1, placeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String placeType = entity.getPlaceType();
        if (placeType != null) {
            stmt.bindString(3, placeType);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            // The null check comes before unboxing the Double, so a missing coordinate is stored
            // as NULL rather than throwing.
            stmt.bindDouble(4, lat);
        }
 
        Double lon = entity.getLon();
        if (lon != null) {
            stmt.bindDouble(5, lon);
        }
 
        String geofenceId = entity.getGeofenceId();
        if (geofenceId != null) {
            stmt.bindString(6, geofenceId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(8, contact);
        }
 
        String hours = entity.getHours();
        if (hours != null) {
            stmt.bindString(9, hours);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(10, storeId);
        }
    }

    @Override
    protected void attachEntity(Place entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so each Place loaded or stored through this DAO is handed
        // this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment that begins at offset; a NULL there
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Place readEntity(Cursor cursor, int offset) {
        // Builds a new Place from ten consecutive columns starting at offset, turning each SQL
        // NULL into a Java null; offset lets the same code read a row that begins partway through
        // the cursor's columns.
        Place entity = new Place( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // placeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // placeType
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // lat
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // lon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // geofenceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contact
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hours
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // storeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Place entity, int offset) {
        // Overwrites every field of an existing instance in the same column order, so a column
        // that is NULL in the row clears the old value instead of keeping it.
        entity.setPlaceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlaceType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLon(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setGeofenceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContact(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHours(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStoreId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Place entity, long rowId) {
        // The key is the text place_id the caller supplied, so the SQLite rowId from the insert is
        // ignored and the entity is not changed.
        return entity.getPlaceId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Place entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPlaceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
