/*
 * Maps Store objects to rows of the SQLite table "stores" through greenDAO's AbstractDao, keyed by
 * the String value in the _id column. createTable and dropTable are static and work on a raw
 * SQLiteDatabase, so schema setup and upgrade code can call them without a DAO instance. On
 * writes, the base class hands a reused statement to bindValues, which fills its 17 parameters. On
 * reads, readEntity and readKey take the same 17 columns back out of a cursor, starting at a given
 * offset. The Properties ordinals, the bind indexes and the cursor offsets all follow the column
 * order used in createTable.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "stores".
*/
public class StoreDao extends AbstractDao<Store, String> {

    /**
     * The SQL strings in this class spell out 'stores' themselves instead of using this constant,
     * so renaming the table means editing each of them as well.
     */
    public static final String TABLENAME = "stores";

    /**
     * Handed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used, so entities attached by such a DAO receive a null session.
     */
    private DaoSession daoSession;

    public StoreDao(DaoConfig config) {
        super(config);
    }

    public StoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix also goes in front of the three CREATE INDEX statements. With
        // ifNotExists true, running this again over an existing table and its indexes does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order is fixed: column i is bound at index i+1 in bindValues, read at offset + i
        // in readEntity, and has ordinal i in StoreDao.Properties. Adding or moving a column means
        // changing all four together.
        db.execSQL("CREATE TABLE " + constraint + "'stores' (" + //
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'long_id' TEXT," + // 1: long_id
                "'title' TEXT NOT NULL ," + // 2: title
                "'description' TEXT," + // 3: description
                "'domain' TEXT," + // 4: domain
                "'coupon_count' INTEGER NOT NULL ," + // 5: couponCount
                "'rank' REAL," + // 6: rank
                "'saved_date' INTEGER NOT NULL ," + // 7: savedDate
                "'user_score' INTEGER NOT NULL ," + // 8: userScore
                "'last_updated' INTEGER NOT NULL ," + // 9: lastUpdated
                "'email_alerts' INTEGER NOT NULL ," + // 10: emailAlerts
                "'image_domain' TEXT," + // 11: imageDomain
                "'has_qsr' TEXT," + // 12: hasQSR
                "'app_to_app_enabled' INTEGER," + // 13: appToAppEnabled
                "'app_to_app_package_name' TEXT," + // 14: appToAppPackageName
                "'app_to_app_name' TEXT," + // 15: appToAppName
                "'metadata' TEXT);"); // 16: metadata
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_stores_title ON stores" +
                " (title);");
        // Each index gets its own execSQL call because Android's execSQL runs one statement per
        // call; title, saved_date and user_score each get a single-column index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_stores_saved_date ON stores" +
                " (saved_date);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_stores_user_score ON stores" +
                " (user_score);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the three indexes from createTable need
        // no separate DROP. With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'stores'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Store entity) {
        // The statement is reused across entities. Clearing first resets every parameter to NULL,
        // so a null field below is simply left unbound and stored as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String long_id = entity.getLong_id();
        if (long_id != null) {
            stmt.bindString(2, long_id);
        }
        // Title is bound with no null check, matching its NOT NULL column;
        // SQLiteStatement.bindString throws IllegalArgumentException for null, so a Store needs a
        // title before it is written.
        stmt.bindString(3, entity.getTitle());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(5, domain);
        }
        // The integer fields at indexes 6 and 8 to 11 are bound without a null check; they fill
        // the five INTEGER NOT NULL columns.
        stmt.bindLong(6, entity.getCouponCount());
 
        Double rank = entity.getRank();
        if (rank != null) {
            stmt.bindDouble(7, rank);
        }
        stmt.bindLong(8, entity.getSavedDate());
        stmt.bindLong(9, entity.getUserScore());
        stmt.bindLong(10, entity.getLastUpdated());
        stmt.bindLong(11, entity.getEmailAlerts());
 
        String imageDomain = entity.getImageDomain();
        if (imageDomain != null) {
            stmt.bindString(12, imageDomain);
        }
 
        String hasQSR = entity.getHasQSR();
        if (hasQSR != null) {
            stmt.bindString(13, hasQSR);
        }
 
        Boolean appToAppEnabled = entity.getAppToAppEnabled();
        if (appToAppEnabled != null) {
            // Stored as 1 or 0, and readEntity turns any nonzero value back into true. A null
            // Boolean stays SQL NULL, so the column holds three states.
            stmt.bindLong(14, appToAppEnabled ? 1L: 0L);
        }
 
        String appToAppPackageName = entity.getAppToAppPackageName();
        if (appToAppPackageName != null) {
            stmt.bindString(15, appToAppPackageName);
        }
 
        String appToAppName = entity.getAppToAppName();
        if (appToAppName != null) {
            stmt.bindString(16, appToAppName);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(17, metadata);
        }
    }

    @Override
    protected void attachEntity(Store entity) {
        // Keeps the base behaviour, then gives the entity the session held by this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only column offset + 0 (_id) is read; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Store readEntity(Cursor cursor, int offset) {
        // offset is the position of this table's first column within the cursor, so the same code
        // also reads rows whose columns start later. For example, with offset 5 the title comes
        // from cursor column 7. Nullable columns are checked with isNull first, so SQL NULL
        // becomes a Java null rather than whatever the getter returns for NULL. Title and the five
        // NOT NULL integer columns are read directly.
        Store entity = new Store( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // long_id
            cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // domain
            cursor.getInt(offset + 5), // couponCount
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // rank
            cursor.getLong(offset + 7), // savedDate
            cursor.getLong(offset + 8), // userScore
            cursor.getLong(offset + 9), // lastUpdated
            cursor.getInt(offset + 10), // emailAlerts
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imageDomain
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hasQSR
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // appToAppEnabled
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // appToAppPackageName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // appToAppName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // metadata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Store entity, int offset) {
        // Overwrites every field of an existing Store in place, using the same offsets and null
        // handling as the constructor form above; a new column has to be added in both.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLong_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDomain(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCouponCount(cursor.getInt(offset + 5));
        entity.setRank(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setSavedDate(cursor.getLong(offset + 7));
        entity.setUserScore(cursor.getLong(offset + 8));
        entity.setLastUpdated(cursor.getLong(offset + 9));
        entity.setEmailAlerts(cursor.getInt(offset + 10));
        entity.setImageDomain(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHasQSR(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppToAppEnabled(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setAppToAppPackageName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppToAppName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMetadata(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Store entity, long rowId) {
        // The key is the text _id set by the caller, not the SQLite rowid, so rowId is ignored and
        // the entity's own id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Store entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId(); 
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports Store as updatable, in line with the setters used by the in-place readEntity.
        return true;
    }

    /**
     * Per-column metadata in greenDAO's Property form: ordinal (equal to the cursor offset and to
     * the bind index minus one), Java type, property name, primary-key flag and column name. Query
     * builders take these, for example Properties.Title for conditions on the title column.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; its column is named _id while the
         * property is named id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Long_id = new Property(1, String.class, "long_id", false, "long_id");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Domain = new Property(4, String.class, "domain", false, "domain");
        public final static Property CouponCount = new Property(5, int.class, "couponCount", false, "coupon_count");
        /**
         * Rank and AppToAppEnabled use boxed types so readEntity can return null for them, while
         * the int and long properties correspond to NOT NULL columns.
         */
        public final static Property Rank = new Property(6, Double.class, "rank", false, "rank");
        public final static Property SavedDate = new Property(7, long.class, "savedDate", false, "saved_date");
        public final static Property UserScore = new Property(8, long.class, "userScore", false, "user_score");
        public final static Property LastUpdated = new Property(9, long.class, "lastUpdated", false, "last_updated");
        public final static Property EmailAlerts = new Property(10, int.class, "emailAlerts", false, "email_alerts");
        public final static Property ImageDomain = new Property(11, String.class, "imageDomain", false, "image_domain");
        public final static Property HasQSR = new Property(12, String.class, "hasQSR", false, "has_qsr");
        public final static Property AppToAppEnabled = new Property(13, Boolean.class, "appToAppEnabled", false, "app_to_app_enabled");
        public final static Property AppToAppPackageName = new Property(14, String.class, "appToAppPackageName", false, "app_to_app_package_name");
        public final static Property AppToAppName = new Property(15, String.class, "appToAppName", false, "app_to_app_name");
        public final static Property Metadata = new Property(16, String.class, "metadata", false, "metadata");
    }
}
