/*
 * Maps UserAction objects to rows of the user_action SQLite table for greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into a prepared statement, and readKey and the readEntity methods read them back
 * from cursor columns starting at an offset. All of these, and the Properties ordinals, depend on
 * one fixed column order. After an insert, updateKeyAfterInsert copies SQLite's row id into the
 * entity, and attachEntity gives each attached entity the session passed at construction.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table "user_action".
 */
public class UserActionDao extends AbstractDao<UserAction, Long> {

    public static final String TABLENAME = "user_action";

    /**
     * Set only by the two-argument constructor and null otherwise; it is what attachEntity passes
     * to each entity.
     */
    private DaoSession daoSession;


    public UserActionDao(DaoConfig config) {
        super(config);
    }
    
    public UserActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so the statements fail if the table or an
        // index already exists; the same prefix is reused for all three indexes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the 1-based positions in bindValues and the cursor offsets in
        // readEntity. Change these together with UserActionDao.Properties.
        db.execSQL("CREATE TABLE " + constraint + "'user_action' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'entity_id' TEXT NOT NULL ," + // 1: entityId
                "'entity_type' TEXT NOT NULL ," + // 2: entityType
                "'action' TEXT NOT NULL ," + // 3: action
                "'score' INTEGER NOT NULL ," + // 4: score
                "'date' INTEGER);"); // 5: date
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_user_action_entity_id ON user_action (entity_id);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_user_action_entity_type ON user_action (entity_type);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_user_action_date ON user_action (date);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'user_action'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserAction entity) {
        // The statement is reused across entities, so clearing first keeps a previous entity's id
        // or date from staying bound when this one's is null; an unbound parameter is written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These columns are NOT NULL and bound unchecked, so the three strings must be set; score
        // is mapped as a primitive long.
        stmt.bindString(2, entity.getEntityId());
        stmt.bindString(3, entity.getEntityType());
        stmt.bindString(4, entity.getAction());
        stmt.bindLong(5, entity.getScore());
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
    }

    @Override
    protected void attachEntity(UserAction entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity also holds this DAO's session, which is null
        // with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserAction readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id, so entity columns may start later in the row: with
        // offset 4, entityId comes from column 5 and date from column 9. Only id and date are
        // null-checked because the other columns are NOT NULL.
        UserAction entity = new UserAction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // entityId
            cursor.getString(offset + 2), // entityType
            cursor.getString(offset + 3), // action
            cursor.getLong(offset + 4), // score
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserAction entity, int offset) {
        // Overwrites the fields of an existing instance with the same offsets as the creating
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityId(cursor.getString(offset + 1));
        entity.setEntityType(cursor.getString(offset + 2));
        entity.setAction(cursor.getString(offset + 3));
        entity.setScore(cursor.getLong(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(UserAction entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so the insert's rowId is
        // the key: a row numbered 42 leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserAction entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity UserAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 equal the column positions used in readEntity; only Id is flagged as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityId = new Property(1, String.class, "entityId", false, "entity_id");
        public final static Property EntityType = new Property(2, String.class, "entityType", false, "entity_type");
        public final static Property Action = new Property(3, String.class, "action", false, "action");
        public final static Property Score = new Property(4, long.class, "score", false, "score");
        public final static Property Date = new Property(5, Long.class, "date", false, "date");
    };
}
