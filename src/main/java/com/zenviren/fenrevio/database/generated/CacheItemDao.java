/*
 * Maps CacheItem objects to the SQLite "cache" table for greenDAO. Static methods create and drop
 * the table, bindValues writes an entity's fields into an insert or update statement, and
 * readEntity and readKey rebuild objects from cursor columns starting at a given offset.
 * Properties, the CREATE statement, bindValues and the cursor reads all share one column order, so
 * all four must change together. Attached entities receive this DAO's session, which makes their
 * own delete, update and refresh calls work.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "cache".
*/
public class CacheItemDao extends AbstractDao<CacheItem, Long> {

    public static final String TABLENAME = "cache";

    /**
     * Properties of entity CacheItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals are zero-based cursor positions, while bindValues uses one-based indices for
         * the same columns, so Id is ordinal 0 here and is bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "key");
        public final static Property LastUpdate = new Property(2, long.class, "lastUpdate", false, "last_update");
        public final static Property LastUpdateLat = new Property(3, Double.class, "lastUpdateLat", false, "last_update_lat");
        public final static Property LastUpdateLng = new Property(4, Double.class, "lastUpdateLng", false, "last_update_lng");
        public final static Property ApiSlices = new Property(5, String.class, "apiSlices", false, "api_slices");
    };

    private DaoSession daoSession;


    public CacheItemDao(DaoConfig config) {
        super(config);
    }
    
    public CacheItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index; with ifNotExists true the statement
        // starts "CREATE TABLE IF NOT EXISTS 'cache'".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'cache' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'key' TEXT NOT NULL UNIQUE ," + // 1: key
                "'last_update' INTEGER NOT NULL ," + // 2: lastUpdate
                "'last_update_lat' REAL," + // 3: lastUpdateLat
                "'last_update_lng' REAL," + // 4: lastUpdateLng
                "'api_slices' TEXT);"); // 5: apiSlices
        db.execSQL("CREATE INDEX " + constraint + "IDX_cache_key ON cache" +
                " (key);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes a table's indexes along with it, so IDX_cache_key needs no separate drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cache'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CacheItem entity) {
        // Null fields are skipped below, so without this clear a reused statement would keep the
        // previous entity's value at that index.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, which means NULL, so the AUTOINCREMENT key assigns a
        // new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The key is bound without a null check; Android's bindString throws
        // IllegalArgumentException for null, which matches the NOT NULL column.
        stmt.bindString(2, entity.getKey());
        stmt.bindLong(3, entity.getLastUpdate());
 
        Double lastUpdateLat = entity.getLastUpdateLat();
        if (lastUpdateLat != null) {
            stmt.bindDouble(4, lastUpdateLat);
        }
 
        Double lastUpdateLng = entity.getLastUpdateLng();
        if (lastUpdateLng != null) {
            stmt.bindDouble(5, lastUpdateLng);
        }
 
        String apiSlices = entity.getApiSlices();
        if (apiSlices != null) {
            stmt.bindString(6, apiSlices);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(CacheItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets these readers work on cursors whose CacheItem columns do not start at
        // zero; the id is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheItem readEntity(Cursor cursor, int offset) {
        // Key and lastUpdate are read without isNull checks because both columns are NOT NULL; the
        // nullable columns become null.
        CacheItem entity = new CacheItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // key
            cursor.getLong(offset + 2), // lastUpdate
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // lastUpdateLat
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // lastUpdateLng
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // apiSlices
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheItem entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column order as
        // the creating readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setLastUpdate(cursor.getLong(offset + 2));
        entity.setLastUpdateLat(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLastUpdateLng(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setApiSlices(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CacheItem entity, long rowId) {
        // Copies the SQLite row id into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CacheItem entity) {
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
    
}
