/*
 * Maps DebugLog entities to rows of the debug_log table on top of greenDAO's AbstractDao, keyed by
 * a Long row id. The static createTable and dropTable manage the table and its single index on
 * type, bindValues writes the six fields into a prepared statement, and readKey plus the two
 * readEntity methods rebuild values from a cursor row. Only type is required among the data
 * columns; tag, message, stacktrace and time_stamp are nullable, and both the write path and the
 * read path check them for null, so a null field comes back as null.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DebugLogDao extends AbstractDao<DebugLog, Long> {

    /**
     * Table name matching the DDL in createTable and dropTable.
     */
    public static final String TABLENAME = "debug_log";

    /**
     * Properties of entity DebugLog, mapping its fields to column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "type");
        public final static Property Tag = new Property(2, String.class, "tag", false, "tag");
        public final static Property Message = new Property(3, String.class, "message", false, "message");
        public final static Property Stacktrace = new Property(4, String.class, "stacktrace", false, "stacktrace");
        /**
         * TimeStamp uses the boxed Long, so an entry may have no time at all.
         */
        public final static Property TimeStamp = new Property(5, Long.class, "timeStamp", false, "time_stamp");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity hands it on to entities
     * unchanged.
     */
    private DaoSession daoSession;


    public DebugLogDao(DaoConfig config) {
        super(config);
    }
    
    public DebugLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists controls both the table and its index statement, so with true the method can
        // run against an existing schema without an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'debug_log' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'type' TEXT NOT NULL ," + // 1: type
                "'tag' TEXT," + // 2: tag
                "'message' TEXT," + // 3: message
                "'stacktrace' TEXT," + // 4: stacktrace
                "'time_stamp' INTEGER);"); // 5: timeStamp
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_debug_log_type ON debug_log (type);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'debug_log'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DebugLog entity) {
        // Clears what the reused statement held before, so each nullable field that is skipped
        // below binds as NULL rather than keeping the previous entry's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving _id unbound when the id is null lets SQLite pick the AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
        // type is bound without a null check, so it must be non-null, the same rule its NOT NULL
        // column enforces.
        stmt.bindString(2, entity.getType());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
 
        String stacktrace = entity.getStacktrace();
        if (stacktrace != null) {
            stmt.bindString(5, stacktrace);
        }
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            // Bound at index 6, matching column ordinal 5; bind indexes are always the ordinal
            // plus one.
            stmt.bindLong(6, timeStamp);
        }
    }

    @Override
    protected void attachEntity(DebugLog entity) {
        super.attachEntity(entity);
        // Gives each attached entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, for example for a row whose key was never
        // read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DebugLog readEntity(Cursor cursor, int offset) {
        // Every column except type is read with an isNull guard, so a NULL time_stamp becomes a
        // null Long instead of the 0 that getLong would return. With offset 0, message sits at
        // index 3.
        DebugLog entity = new DebugLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stacktrace
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // timeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DebugLog entity, int offset) {
        // Overwrites all six fields of an existing instance, including setting null where the row
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStacktrace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimeStamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DebugLog entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DebugLog entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId(); 
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the three-argument readEntity refresh a DebugLog already held in memory.
        return true;
    }
    
}
