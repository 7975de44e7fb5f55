/*
 * Maps WeeklyAd objects to rows of the weekly_ads SQLite table for greenDAO's AbstractDao, keyed
 * by a String id that callers supply. createTable and dropTable manage the schema. bindValues
 * writes an entity into a prepared statement, and readKey and the readEntity methods read it back
 * from cursor columns starting at an offset, all in one fixed column order. Boolean fields are
 * stored as INTEGER 1 or 0 and read back as true for any nonzero value, with NULL kept as null.
 * attachEntity gives each attached entity this DAO's session so its own delete, update and refresh
 * work.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table "weekly_ads".
*/
public class WeeklyAdDao extends AbstractDao<WeeklyAd, String> {

    public static final String TABLENAME = "weekly_ads";

    /**
     * Set only by the two-argument constructor; otherwise null, and attached entities then also
     * get null.
     */
    private DaoSession daoSession;


    public WeeklyAdDao(DaoConfig config) {
        super(config);
    }
    
    public WeeklyAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes CREATE fail when weekly_ads already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order sets the binding positions in bindValues (position + 1) and the cursor
        // offsets in readEntity. WeeklyAdDao.Properties uses the same ordinals.
        db.execSQL("CREATE TABLE " + constraint + "'weekly_ads' (" + //
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'offer_end_date' INTEGER NOT NULL ," + // 1: offerEndDate
                "'cover_image_url' TEXT NOT NULL ," + // 2: coverImageUrl
                "'offer_uuid' TEXT NOT NULL ," + // 3: offerUuid
                "'offer_long_id' TEXT NOT NULL ," + // 4: offerLongId
                "'store_title' TEXT NOT NULL ," + // 5: storeTitle
                "'featured_image_url' TEXT," + // 6: featuredImageUrl
                "'featured' INTEGER," + // 7: featured
                "'paid' INTEGER," + // 8: paid
                "'display_coupon_badge' INTEGER);"); // 9: displayCouponBadge
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'weekly_ads'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WeeklyAd entity) {
        // Optional columns are left unbound when null, so without clearing, a value bound for the
        // previous entity on this reused statement would be written instead of NULL.
        stmt.clearBindings();
 
        // The id must be set, because _id is TEXT PRIMARY KEY NOT NULL and nothing assigns a key
        // on insert; an unbound id is NULL and the insert is rejected.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Positions are ordinal + 1 because SQLite parameters start at 1; the four strings after
        // offerEndDate are NOT NULL and bound unchecked, so each must be set.
        stmt.bindLong(2, entity.getOfferEndDate());
        stmt.bindString(3, entity.getCoverImageUrl());
        stmt.bindString(4, entity.getOfferUuid());
        stmt.bindString(5, entity.getOfferLongId());
        stmt.bindString(6, entity.getStoreTitle());
 
        String featuredImageUrl = entity.getFeaturedImageUrl();
        if (featuredImageUrl != null) {
            stmt.bindString(7, featuredImageUrl);
        }
 
        Boolean featured = entity.getFeatured();
        if (featured != null) {
            // A true featured binds 1L and false binds 0L; a null featured leaves position 8
            // unbound, so it is stored as NULL.
            stmt.bindLong(8, featured ? 1L: 0L);
        }
 
        Boolean paid = entity.getPaid();
        if (paid != null) {
            stmt.bindLong(9, paid ? 1L: 0L);
        }
 
        Boolean displayCouponBadge = entity.getDisplayCouponBadge();
        if (displayCouponBadge != null) {
            stmt.bindLong(10, displayCouponBadge ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(WeeklyAd entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is a text column, so it is read as a string from the _id position.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WeeklyAd readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 9 fill the constructor arguments in order; a stored flag of
        // 1 becomes true, 0 becomes false and NULL stays null. Only the nullable columns are
        // checked with isNull.
        WeeklyAd entity = new WeeklyAd( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // offerEndDate
            cursor.getString(offset + 2), // coverImageUrl
            cursor.getString(offset + 3), // offerUuid
            cursor.getString(offset + 4), // offerLongId
            cursor.getString(offset + 5), // storeTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // featuredImageUrl
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // featured
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // paid
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // displayCouponBadge
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeeklyAd entity, int offset) {
        // Same offsets and conversions as the creating overload, but writes into an existing
        // instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOfferEndDate(cursor.getLong(offset + 1));
        entity.setCoverImageUrl(cursor.getString(offset + 2));
        entity.setOfferUuid(cursor.getString(offset + 3));
        entity.setOfferLongId(cursor.getString(offset + 4));
        entity.setStoreTitle(cursor.getString(offset + 5));
        entity.setFeaturedImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeatured(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setPaid(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDisplayCouponBadge(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected String updateKeyAfterInsert(WeeklyAd entity, long rowId) {
        // rowId is ignored: the key is the text id already on the entity, not SQLite's internal
        // row id.
        return entity.getId();
    }
    
    @Override
    public String getKey(WeeklyAd entity) {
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
     * Properties of entity WeeklyAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 match the column positions used above; only Id is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property OfferEndDate = new Property(1, long.class, "offerEndDate", false, "offer_end_date");
        public final static Property CoverImageUrl = new Property(2, String.class, "coverImageUrl", false, "cover_image_url");
        public final static Property OfferUuid = new Property(3, String.class, "offerUuid", false, "offer_uuid");
        public final static Property OfferLongId = new Property(4, String.class, "offerLongId", false, "offer_long_id");
        public final static Property StoreTitle = new Property(5, String.class, "storeTitle", false, "store_title");
        public final static Property FeaturedImageUrl = new Property(6, String.class, "featuredImageUrl", false, "featured_image_url");
        public final static Property Featured = new Property(7, Boolean.class, "featured", false, "featured");
        public final static Property Paid = new Property(8, Boolean.class, "paid", false, "paid");
        public final static Property DisplayCouponBadge = new Property(9, Boolean.class, "displayCouponBadge", false, "display_coupon_badge");
    };
}
