/*
 * Maps NotificationSetting entities to rows of the notification_settings table for the greenDAO
 * AbstractDao base, which drives inserts, loads and updates through the hooks here. createTable
 * and dropTable issue the DDL. bindValues writes entity fields into statement slots 1 to 4, and
 * both readEntity overloads read cursor columns offset+0 to offset+3 in that same order. That
 * order must match the column order in createTable and the Properties indices. The _id column is
 * the key: readKey and getKey expose it, and updateKeyAfterInsert copies the SQLite row id back
 * onto the entity.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "notification_settings".
*/
public class NotificationSettingDao extends AbstractDao<NotificationSetting, Long> {

    public static final String TABLENAME = "notification_settings";


    /**
     * Set only by the two-argument constructor and stays null with the one-argument one;
     * attachEntity hands it to each entity so the entity can reach its DAOs.
     */
    private DaoSession daoSession;


    public NotificationSettingDao(DaoConfig config) {
        super(config);
    }
    
    public NotificationSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One prefix serves both the table and its index, so with ifNotExists true a repeated call
        // leaves existing objects in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // entity_id is UNIQUE, so inserting a second row with an entity_id already present fails
        // with a constraint violation.
        db.execSQL("CREATE TABLE " + constraint + "'notification_settings' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'category' TEXT NOT NULL ," + // 1: category
                "'entity_id' TEXT NOT NULL UNIQUE ," + // 2: entity_id
                "'value' TEXT NOT NULL );"); // 3: value
        // Indexes category so queries filtering on that column need not scan the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_notification_settings_category ON notification_settings" +
                " (category);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only the table is named; SQLite drops a table's indexes with it, so
        // IDX_notification_settings_category goes too.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NotificationSetting entity) {
        // The statement is reused between entities, so clearing matters: with a null id, slot 1
        // stays NULL instead of holding the previous entity's id, and SQLite assigns a new row id
        // for the INTEGER PRIMARY KEY.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null, so category, entity_id and
        // value must be non-null, matching their NOT NULL columns.
        stmt.bindString(2, entity.getCategory());
        stmt.bindString(3, entity.getEntity_id());
        stmt.bindString(4, entity.getValue());
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(NotificationSetting entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NotificationSetting readEntity(Cursor cursor, int offset) {
        NotificationSetting entity = new NotificationSetting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // category
            cursor.getString(offset + 2), // entity_id
            cursor.getString(offset + 3) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotificationSetting entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions as the overload
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.getString(offset + 1));
        entity.setEntity_id(cursor.getString(offset + 2));
        entity.setValue(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NotificationSetting entity, long rowId) {
        // The row id from the insert becomes the entity's id; an entity inserted with a null id
        // that lands in row 42 then reports getId() == 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NotificationSetting entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base DAO to update existing rows of this table.
        return true;
    }

    /**
     * Properties of entity NotificationSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity and bindValues, and the
         * last is the SQL column name, so Id maps to _id while the other properties keep their own
         * names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "category");
        public final static Property Entity_id = new Property(2, String.class, "entity_id", false, "entity_id");
        public final static Property Value = new Property(3, String.class, "value", false, "value");
    }
}
