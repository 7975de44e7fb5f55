/*
 * Persists Offer rows and turns cursor rows back into Offer objects, supplying the per-column
 * hooks that greenDAO's AbstractDao calls during insert, update, load and refresh. Writes pass
 * through bindValues using 1-based statement positions, and reads pass through readKey and
 * readEntity using a 0-based cursor offset, so column N appears as bind position N+1. Entities
 * loaded or inserted are handed this DAO's session in attachEntity. The deep path builds one
 * cached SELECT that puts the offer columns first and the store columns after them, then splits
 * each row at that boundary. Deep loads need the session-aware constructor.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;
import de.greenrobot.dao.Property;

/**
 * Maps Offer to the offers table, keyed by the text _id column. The column order in createTable,
 * bindValues, both readEntity methods and OfferDao.Properties must stay identical. Deep loads also
 * join the stores table.
 */
public class OfferDao extends AbstractDao<Offer, String> {

    /**
     * The table name is also written as a literal in createTable, dropTable and getSelectDeep, so
     * renaming the table means changing every one of those strings as well as this constant.
     */
    public static final String TABLENAME = "offers";

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to each
     * entity, and getSelectDeep and loadCurrentDeep cannot reach the store DAO.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT prefix, built on first use by getSelectDeep and then reused for the life of this
     * DAO instance.
     */
    private String selectDeep;

    public OfferDao(DaoConfig config) {
        super(config);
    }

    public OfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to the table and to each index, so with ifNotExists true a
        // second call does not fail on objects that already exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The trailing column comments give each column's 0-based cursor index, which matches the
        // Properties ordinals; bindValues uses that index plus one, e.g. type is cursor index 4
        // and bind position 5.
        db.execSQL("CREATE TABLE " + constraint + "'offers' (" +
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'long_id' TEXT," + // 1: long_id
                "'title' TEXT," + // 2: title
                "'description' TEXT," + // 3: description
                "'type' TEXT NOT NULL ," + // 4: type
                "'code' TEXT," + // 5: code
                "'printable_url' TEXT," + // 6: printableUrl
                "'start_date' INTEGER NOT NULL ," + // 7: startDate
                "'end_date' INTEGER NOT NULL ," + // 8: endDate
                "'is_new' INTEGER NOT NULL ," + // 9: isNew
                "'is_super_feature' INTEGER NOT NULL ," + // 10: isSuperFeature
                "'super_feature_start' INTEGER NOT NULL ," + // 11: superFeatureStart
                "'super_feature_end' INTEGER NOT NULL ," + // 12: superFeatureEnd
                "'is_saved' INTEGER NOT NULL ," + // 13: isSaved
                "'success_rate' INTEGER NOT NULL ," + // 14: successRate
                "'outclick_url' TEXT," + // 15: outclickUrl
                "'is_geofence_featured' INTEGER NOT NULL ," + // 16: isGeofenceFeatured
                "'last_updated' INTEGER NOT NULL ," + // 17: lastUpdated
                "'comment_count' INTEGER NOT NULL ," + // 18: commentCount
                "'terms' TEXT," + // 19: terms
                "'redeem_instructions' TEXT," + // 20: redeemInstructions
                "'disclaimer' TEXT," + // 21: disclaimer
                "'day_exclusions' TEXT," + // 22: dayExclusions
                "'date_exclusions' TEXT," + // 23: dateExclusions
                "'month_exclusions' TEXT," + // 24: monthExclusions
                "'source' TEXT," + // 25: source
                "'store_id' TEXT);"); // 26: storeId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_offers_end_date ON offers (end_date);");
        // These indexes cover end_date, is_saved and is_geofence_featured, so WHERE and ORDER BY
        // clauses on those three columns can avoid a full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_offers_is_saved ON offers (is_saved);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_offers_is_geofence_featured ON offers (is_geofence_featured);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only the table is named here; SQLite removes a table's indexes when the table is
        // dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'offers'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Offer entity) {
        // The statement is reused from entity to entity, and null strings are skipped instead of
        // being bound. Without this clear, a position left unbound would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, which the NOT NULL primary key column rejects, so
            // every entity needs an id before it is written.
            stmt.bindString(1, id);
        }

        String long_id = entity.getLong_id();
        if (long_id != null) {
            stmt.bindString(2, long_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        // Bound without a null check because the type column is NOT NULL; Android's bindString
        // throws IllegalArgumentException when given null, so type must always be set.
        stmt.bindString(5, entity.getType());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }

        String printableUrl = entity.getPrintableUrl();
        if (printableUrl != null) {
            stmt.bindString(7, printableUrl);
        }
        // Primitive fields cannot be null, so they are always bound; this satisfies the NOT NULL
        // integer columns.
        stmt.bindLong(8, entity.getStartDate());
        stmt.bindLong(9, entity.getEndDate());
        // Booleans are stored as 1 or 0, and readEntity maps any nonzero value back to true.
        stmt.bindLong(10, entity.getIsNew() ? 1l : 0l);
        stmt.bindLong(11, entity.getIsSuperFeature() ? 1l : 0l);
        stmt.bindLong(12, entity.getSuperFeatureStart());
        stmt.bindLong(13, entity.getSuperFeatureEnd());
        stmt.bindLong(14, entity.getIsSaved() ? 1l : 0l);
        stmt.bindLong(15, entity.getSuccessRate());

        String outclickUrl = entity.getOutclickUrl();
        if (outclickUrl != null) {
            stmt.bindString(16, outclickUrl);
        }
        stmt.bindLong(17, entity.getIsGeofenceFeatured() ? 1l : 0l);
        stmt.bindLong(18, entity.getLastUpdated());
        stmt.bindLong(19, entity.getCommentCount());

        String terms = entity.getTerms();
        if (terms != null) {
            stmt.bindString(20, terms);
        }

        String redeemInstructions = entity.getRedeemInstructions();
        if (redeemInstructions != null) {
            stmt.bindString(21, redeemInstructions);
        }

        String disclaimer = entity.getDisclaimer();
        if (disclaimer != null) {
            stmt.bindString(22, disclaimer);
        }

        String dayExclusions = entity.getDayExclusions();
        if (dayExclusions != null) {
            stmt.bindString(23, dayExclusions);
        }

        String dateExclusions = entity.getDateExclusions();
        if (dateExclusions != null) {
            stmt.bindString(24, dateExclusions);
        }

        String monthExclusions = entity.getMonthExclusions();
        if (monthExclusions != null) {
            stmt.bindString(25, monthExclusions);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(26, source);
        }

        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(27, storeId);
        }
    }

    @Override
    protected void attachEntity(Offer entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity holds the same session as this DAO, or null
        // under the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the _id text in the first column of the offer block; offset is nonzero only
        // when the offer columns follow other columns in a row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Offer readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. Nullable text columns are tested with isNull, while
        // type and the integer columns are read directly because the schema makes them NOT NULL.
        Offer entity = new Offer( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // long_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
                cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // printableUrl
                cursor.getLong(offset + 7), // startDate
                cursor.getLong(offset + 8), // endDate
                cursor.getShort(offset + 9) != 0, // isNew
                cursor.getShort(offset + 10) != 0, // isSuperFeature
                cursor.getLong(offset + 11), // superFeatureStart
                cursor.getLong(offset + 12), // superFeatureEnd
                cursor.getShort(offset + 13) != 0, // isSaved
                cursor.getInt(offset + 14), // successRate
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // outclickUrl
                cursor.getShort(offset + 16) != 0, // isGeofenceFeatured
                cursor.getLong(offset + 17), // lastUpdated
                cursor.getInt(offset + 18), // commentCount
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // terms
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // redeemInstructions
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // disclaimer
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dayExclusions
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dateExclusions
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // monthExclusions
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // source
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // storeId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Offer entity, int offset) {
        // Overwrites every field of an existing instance in place, including the id, using the
        // same column positions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLong_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrintableUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartDate(cursor.getLong(offset + 7));
        entity.setEndDate(cursor.getLong(offset + 8));
        entity.setIsNew(cursor.getShort(offset + 9) != 0);
        entity.setIsSuperFeature(cursor.getShort(offset + 10) != 0);
        entity.setSuperFeatureStart(cursor.getLong(offset + 11));
        entity.setSuperFeatureEnd(cursor.getLong(offset + 12));
        entity.setIsSaved(cursor.getShort(offset + 13) != 0);
        entity.setSuccessRate(cursor.getInt(offset + 14));
        entity.setOutclickUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsGeofenceFeatured(cursor.getShort(offset + 16) != 0);
        entity.setLastUpdated(cursor.getLong(offset + 17));
        entity.setCommentCount(cursor.getInt(offset + 18));
        entity.setTerms(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRedeemInstructions(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDisclaimer(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDayExclusions(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDateExclusions(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMonthExclusions(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSource(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStoreId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(Offer entity, long rowId) {
        // The text primary key comes from the entity, so the SQLite rowId is ignored and the key
        // after insert is whatever id the entity already held.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Offer entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on Offer entities.
        return true;
    }

    /**
     * For example, with the 27 offer columns this produces "SELECT T.<offer columns>,T0.<store
     * columns> FROM offers T LEFT JOIN stores T0 ON T.'store_id'=T0.'_id' ". The trailing space
     * lets loadDeep and queryDeep append their clauses directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The store DAO is reached through the session, so building this string requires the
            // two-argument constructor.
            SqlUtils.appendColumns(builder, "T0", daoSession.getStoreDao().getAllColumns());
            builder.append(" FROM offers T");
            // A LEFT JOIN keeps offers that have no matching store; in those rows the T0 columns
            // are NULL.
            builder.append(" LEFT JOIN stores T0 ON T.'store_id'=T0.'_id'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected Offer loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the offer from cursor positions 0 to 26, consulting the identity scope according
        // to lock.
        Offer entity = loadCurrent(cursor, 0, lock);
        // The store block begins right after the offer columns, so with 27 offer columns the store
        // is read starting at cursor index 27.
        int offset = getAllColumns().length;

        Store store = loadCurrentOther(daoSession.getStoreDao(), cursor, offset);
        entity.setStore(store);

        return entity;
    }

    public Offer loadDeep(String key) {
        // The WHERE clause below gets one placeholder per primary key column but only one
        // argument, so exactly one key column is required.
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's _id with a ? placeholder; the alias is needed because
        // stores has an _id column too.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // Zero rows returns null, exactly one row is deep-loaded with the identity scope
            // locked, and two or more rows, e.g. a count of 2, throw before anything is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including both early returns and the exception, so the cursor is
            // never left open.
            cursor.close();
        }
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new Offer objects.
     */
    public List<Offer> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor skips the loop and the
        // scope entirely and returns an empty list.
        int count = cursor.getCount();
        List<Offer> list = new ArrayList<Offer>(count);

        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop, which is why loadCurrentDeep is called
            // with lock false inside it.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }

            boolean moveToNext;
            do {
                try {
                    list.add(loadCurrentDeep(cursor, false));
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e) {
                    if (identityScope != null) {
                        identityScope.unlock();
                    }
                    throw e;
                }
            } while (moveToNext);

            // Normal-path unlock, reached only when every row has been read.
            if (identityScope != null) {
                identityScope.unlock();
            }
        }
        return list;
    }

    /**
     * Unlike loadAllDeepFromCursor, which leaves the cursor open for its caller, this closes it
     * whether reading succeeds or fails.
     */
    protected List<Offer> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<Offer> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the join, so it must begin with its own
        // keyword, e.g. "WHERE T.is_saved=1". Column names found in both tables need the T or T0
        // alias or SQLite reports them as ambiguous.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Each Property carries its ordinal (equal to the cursor index), its Java type, its field
     * name, a primary-key flag and its column name; queries built from these depend on the
     * ordinals matching createTable.
     */
    public static class Properties {

        /**
         * Id is the only property flagged as the primary key, which keeps assertSinglePk in
         * loadDeep satisfied.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Long_id = new Property(1, String.class, "long_id", false, "long_id");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Type = new Property(4, String.class, "type", false, "type");
        public final static Property Code = new Property(5, String.class, "code", false, "code");
        public final static Property PrintableUrl = new Property(6, String.class, "printableUrl", false, "printable_url");
        public final static Property StartDate = new Property(7, long.class, "startDate", false, "start_date");
        public final static Property EndDate = new Property(8, long.class, "endDate", false, "end_date");
        public final static Property IsNew = new Property(9, boolean.class, "isNew", false, "is_new");
        public final static Property IsSuperFeature = new Property(10, boolean.class, "isSuperFeature", false, "is_super_feature");
        public final static Property SuperFeatureStart = new Property(11, long.class, "superFeatureStart", false, "super_feature_start");
        public final static Property SuperFeatureEnd = new Property(12, long.class, "superFeatureEnd", false, "super_feature_end");
        public final static Property IsSaved = new Property(13, boolean.class, "isSaved", false, "is_saved");
        public final static Property SuccessRate = new Property(14, int.class, "successRate", false, "success_rate");
        public final static Property OutclickUrl = new Property(15, String.class, "outclickUrl", false, "outclick_url");
        public final static Property IsGeofenceFeatured = new Property(16, boolean.class, "isGeofenceFeatured", false, "is_geofence_featured");
        public final static Property LastUpdated = new Property(17, long.class, "lastUpdated", false, "last_updated");
        public final static Property CommentCount = new Property(18, int.class, "commentCount", false, "comment_count");
        public final static Property Terms = new Property(19, String.class, "terms", false, "terms");
        public final static Property RedeemInstructions = new Property(20, String.class, "redeemInstructions", false, "redeem_instructions");
        public final static Property Disclaimer = new Property(21, String.class, "disclaimer", false, "disclaimer");
        public final static Property DayExclusions = new Property(22, String.class, "dayExclusions", false, "day_exclusions");
        public final static Property DateExclusions = new Property(23, String.class, "dateExclusions", false, "date_exclusions");
        public final static Property MonthExclusions = new Property(24, String.class, "monthExclusions", false, "month_exclusions");
        public final static Property Source = new Property(25, String.class, "source", false, "source");
        public final static Property StoreId = new Property(26, String.class, "storeId", false, "store_id");
    }
}
