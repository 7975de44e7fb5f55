/*
 * Maps Comment entities to rows of the "comments" SQLite table for greenDAO. Properties fixes each
 * field's column ordinal and name, createTable and dropTable manage the schema, and the overridden
 * hooks convert between entities and statements or cursors. bindValues writes parameters 1 to 7 in
 * ordinal order, and both readEntity forms read offset plus the same ordinals, so all three must
 * follow the CREATE TABLE column order. The primary key is the text id, supplied by the entity
 * rather than generated by SQLite.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "comments".
*/
public class CommentDao extends AbstractDao<Comment, String> {

    public static final String TABLENAME = "comments";

    /**
     * Properties of entity Comment.
     */
    public static class Properties {
        /**
         * Each ordinal gives the statement parameter used by bindValues (ordinal plus one) and the
         * cursor column read by readEntity (offset plus ordinal); true marks the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Comment = new Property(1, String.class, "comment", false, "comment");
        public final static Property CreateDate = new Property(2, Long.class, "createDate", false, "create_date");
        public final static Property UserName = new Property(3, String.class, "userName", false, "user_name");
        public final static Property UserImage = new Property(4, String.class, "userImage", false, "user_image");
        public final static Property Source = new Property(5, String.class, "source", false, "source");
        public final static Property OfferId = new Property(6, String.class, "offerId", false, "offer_id");
    };

    /**
     * Only the two-argument constructor sets this; attachEntity hands it to each entity, so with
     * the one-argument constructor entities receive null.
     */
    private DaoSession daoSession;


    public CommentDao(DaoConfig config) {
        super(config);
    }
    
    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The IF NOT EXISTS prefix is reused for the index below, so a call with true on an
        // existing schema creates nothing and does not fail.
        db.execSQL("CREATE TABLE " + constraint + "'comments' (" + //
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'comment' TEXT NOT NULL ," + // 1: comment
                "'create_date' INTEGER," + // 2: createDate
                "'user_name' TEXT," + // 3: userName
                "'user_image' TEXT," + // 4: userImage
                "'source' TEXT," + // 5: source
                "'offer_id' TEXT NOT NULL );"); // 6: offerId
        db.execSQL("CREATE INDEX " + constraint + "IDX_comments_create_date ON comments" +
                " (create_date);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'comments'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Comment entity) {
        // Clearing first leaves every parameter skipped below bound as NULL, so a reused statement
        // never keeps a value from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // comment and offerId are bound without a null check because their columns are NOT NULL;
        // Android's bindString rejects a null value with IllegalArgumentException.
        stmt.bindString(2, entity.getComment());
 
        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(3, createDate);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(5, userImage);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }
        stmt.bindString(7, entity.getOfferId());
    }

    @Override
    protected void attachEntity(Comment entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null when the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the id column at the row's offset, for example column 0 when offset is 0; a
        // NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Comment readEntity(Cursor cursor, int offset) {
        Comment entity = new Comment( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // comment
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // source
            cursor.getString(offset + 6) // offerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        // Overwrites every field of the existing instance, so nullable fields whose columns hold
        // NULL are set back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComment(cursor.getString(offset + 1));
        entity.setCreateDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOfferId(cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Comment entity, long rowId) {
        // The key is the text id the entity already carries, so the SQLite rowId from the insert
        // is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Comment entity) {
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
