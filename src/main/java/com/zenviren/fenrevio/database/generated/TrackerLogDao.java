/*
 * Maps TrackerLog objects to rows of the SQLite table tracker_log through greenDAO's AbstractDao,
 * keyed by a Long that SQLite assigns on insert. The static createTable and dropTable manage the
 * five-column schema. bindValues writes an entity's fields into a reused insert or update
 * statement, and readEntity and readKey read them back starting at a cursor offset. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity as its id.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "tracker_log".
*/
public class TrackerLogDao extends AbstractDao<TrackerLog, Long> {

    public static final String TABLENAME = "tracker_log";

    /**
     * Null when this DAO is built with the one-argument constructor.
     */
    private DaoSession daoSession;

    public TrackerLogDao(DaoConfig config) {
        super(config);
    }

    public TrackerLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY with AUTOINCREMENT makes _id the rowid and stops SQLite from
        // reusing the ids of deleted rows. No column is NOT NULL, so every field may be null.
        db.execSQL("CREATE TABLE " + constraint + "'tracker_log' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'tracker' TEXT," + // 1: tracker
                "'timestamp' INTEGER," + // 2: timestamp
                "'event' TEXT," + // 3: event
                "'payload' TEXT);"); // 4: payload
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'tracker_log'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrackerLog entity) {
        // Clears values left over from the statement's previous use, so each null field below is
        // written as NULL; leaving id unbound lets SQLite choose the next id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tracker = entity.getTracker();
        if (tracker != null) {
            stmt.bindString(2, tracker);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(4, event);
        }
 
        String payload = entity.getPayload();
        if (payload != null) {
            stmt.bindString(5, payload);
        }
    }

    @Override
    protected void attachEntity(TrackerLog entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id as a long; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrackerLog readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each read checks isNull first. For example, a row with no
        // timestamp gives a TrackerLog whose timestamp is null rather than 0.
        TrackerLog entity = new TrackerLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tracker
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // event
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // payload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrackerLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTracker(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEvent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayload(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TrackerLog entity, long rowId) {
        // _id is an alias for the rowid, so the rowId from the insert is the new key; writing it
        // back lets getKey return it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrackerLog entity) {
        // Null for a null entity and also for an entity whose id was never set.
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
     * Ordinals 0 to 4 equal the cursor offsets and are one less than the bind indexes; Id is the
     * only primary-key property.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tracker = new Property(1, String.class, "tracker", false, "tracker");
        public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "timestamp");
        public final static Property Event = new Property(3, String.class, "event", false, "event");
        public final static Property Payload = new Property(4, String.class, "payload", false, "payload");
    }
}
