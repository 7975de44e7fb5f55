/*
 * Maps NotificationLog entities to SQLite for greenDAO's AbstractDao, using a Long key that SQLite
 * generates. createTable and dropTable manage the schema, bindValues writes an entity into a
 * statement, and updateKeyAfterInsert copies the new row id back. readKey and both readEntity
 * methods read cursor rows. Columns 0 to 4 are NOT NULL while type, action, bundle_info and uri
 * may be null, and every bind and read step follows that split. Table column order, Properties
 * ordinals, cursor offsets and one-based bind indexes must stay aligned.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "notification_log".
*/
public class NotificationLogDao extends AbstractDao<NotificationLog, Long> {

    public static final String TABLENAME = "notification_log";

    /**
     * Passed to each entity the base class attaches; null with the one-argument constructor.
     */
    private DaoSession daoSession;


    public NotificationLogDao(DaoConfig config) {
        super(config);
    }
    
    public NotificationLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the table and all eight indexes use IF NOT EXISTS, so repeated calls do
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the key when none is
        // bound and never reuses ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'notification_log' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'alert_text' TEXT NOT NULL ," + // 1: alertText
                "'title_text' TEXT NOT NULL ," + // 2: titleText
                "'time_sent' INTEGER NOT NULL ," + // 3: timeSent
                "'time_received' INTEGER NOT NULL ," + // 4: timeReceived
                "'type' TEXT," + // 5: type
                "'action' TEXT," + // 6: action
                "'bundle_info' BLOB," + // 7: bundleInfo
                "'uri' TEXT);"); // 8: uri
        // Every column except _id gets its own index, including the bundle_info BLOB, and each
        // index adds work to every insert and update.
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_alert_text ON notification_log" +
                " (alert_text);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_title_text ON notification_log" +
                " (title_text);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_time_sent ON notification_log" +
                " (time_sent);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_time_received ON notification_log" +
                " (time_received);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_type ON notification_log" +
                " (type);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_action ON notification_log" +
                " (action);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_bundle_info ON notification_log" +
                " (bundle_info);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_log_uri ON notification_log" +
                " (uri);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'notification_log'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NotificationLog entity) {
        // Cleared so values from the previous entity do not carry over, which leaves any column
        // skipped below as NULL. A null id is therefore how SQLite gets to assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Alert and title text are NOT NULL columns bound without checks, and Android's bindString
        // rejects null, so both must be set.
        stmt.bindString(2, entity.getAlertText());
        stmt.bindString(3, entity.getTitleText());
        stmt.bindLong(4, entity.getTimeSent());
        stmt.bindLong(5, entity.getTimeReceived());
 
        // The four optional columns are bound only when set and are left NULL otherwise.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
 
        byte[] bundleInfo = entity.getBundleInfo();
        if (bundleInfo != null) {
            stmt.bindBlob(8, bundleInfo);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(9, uri);
        }
    }

    @Override
    protected void attachEntity(NotificationLog entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0 and maps a NULL to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NotificationLog readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so they come back as null, while the NOT NULL columns
        // 1 to 4 are read directly.
        NotificationLog entity = new NotificationLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // alertText
            cursor.getString(offset + 2), // titleText
            cursor.getLong(offset + 3), // timeSent
            cursor.getLong(offset + 4), // timeReceived
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // action
            cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // bundleInfo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // uri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotificationLog entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlertText(cursor.getString(offset + 1));
        entity.setTitleText(cursor.getString(offset + 2));
        entity.setTimeSent(cursor.getLong(offset + 3));
        entity.setTimeReceived(cursor.getLong(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAction(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBundleInfo(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setUri(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NotificationLog entity, long rowId) {
        // Writes the SQLite row id back, so an entity inserted with a null id then reports its new
        // key, for example 1 for the first row of a fresh table.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NotificationLog entity) {
        // Returns null both for a null entity and for one not yet inserted.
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
     * Properties of entity NotificationLog, mapping each field to its column.
    */
    public static class Properties {
        /**
         * Each ordinal equals its cursor offset, and each column name matches createTable.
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
}
