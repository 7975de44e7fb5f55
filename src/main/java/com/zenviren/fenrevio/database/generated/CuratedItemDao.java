/*
 * Maps CuratedItem entities to rows of the curated_items table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's 25 fields into statement positions 1
 * to 25, and the two readEntity methods read them back from cursor offsets 0 to 24 in the same
 * order. The deep methods run one LEFT JOIN query against the offers and stores tables and fill an
 * item's offer and store from the same cursor row. Deep loading reaches the other DAOs through the
 * session stored by the two-argument constructor, so it depends on that constructor having been
 * used.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table curated_items.
*/
public class CuratedItemDao extends AbstractDao<CuratedItem, String> {

    public static final String TABLENAME = "curated_items";

    /**
     * Properties of entity CuratedItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position: bindValues binds at ordinal plus one and
         * the readers read at offset plus ordinal. Adding or reordering a column therefore means
         * changing createTable, bindValues and both readEntity methods together. Id is the primary
         * key and maps to the _id column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "type");
        public final static Property Context = new Property(2, String.class, "context", false, "context");
        public final static Property Tag = new Property(3, String.class, "tag", false, "tag");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as true for any nonzero
         * value.
         */
        public final static Property OverridePersonalization = new Property(4, boolean.class, "overridePersonalization", false, "override_personalization");
        public final static Property TitleOverride = new Property(5, String.class, "titleOverride", false, "title_override");
        public final static Property PageTitle = new Property(6, String.class, "pageTitle", false, "page_title");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "image_url");
        public final static Property Featured = new Property(8, boolean.class, "featured", false, "featured");
        /**
         * lastUpdated is a primitive long, so its NOT NULL column always receives a value, 0 when
         * never set.
         */
        public final static Property LastUpdated = new Property(9, long.class, "lastUpdated", false, "last_updated");
        public final static Property ShowTitle = new Property(10, boolean.class, "showTitle", false, "show_title");
        public final static Property ShowLogo = new Property(11, boolean.class, "showLogo", false, "show_logo");
        public final static Property BackgroundColor = new Property(12, String.class, "backgroundColor", false, "background_color");
        public final static Property WideImageUrl = new Property(13, String.class, "wideImageUrl", false, "wide_image_url");
        public final static Property ClickTrackingURL = new Property(14, String.class, "clickTrackingURL", false, "click_tracking_url");
        public final static Property ImpressionTrackingURL = new Property(15, String.class, "impressionTrackingURL", false, "impression_tracking_url");
        public final static Property SubtitleOverride = new Property(16, String.class, "subtitleOverride", false, "subtitle_override");
        public final static Property LogoImageURL = new Property(17, String.class, "logoImageURL", false, "logo_image_url");
        public final static Property LogoVisibility = new Property(18, String.class, "logoVisibility", false, "logo_visibility");
        public final static Property TitleVisibility = new Property(19, String.class, "titleVisibility", false, "title_visibility");
        public final static Property PlacementUuid = new Property(20, String.class, "placementUuid", false, "placement_uuid");
        public final static Property PlacementContext = new Property(21, String.class, "placementContext", false, "placement_context");
        public final static Property OfferId = new Property(22, String.class, "offerId", false, "offer_id");
        public final static Property StoreId = new Property(23, String.class, "storeId", false, "store_id");
        public final static Property TrackingUrl = new Property(24, String.class, "trackingUrl", false, "tracking_url");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity passes it to each attached
     * entity, and getSelectDeep and loadCurrentDeep reach the offer and store DAOs through it.
     */
    private DaoSession daoSession;


    public CuratedItemDao(DaoConfig config) {
        super(config);
    }
    
    public CuratedItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix guards both the table and the index on type, so calling
        // with true against an existing schema leaves both as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Only _id, type, last_updated and
        // the four boolean columns are NOT NULL; all other text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'curated_items' (" + //
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'type' TEXT NOT NULL ," + // 1: type
                "'context' TEXT," + // 2: context
                "'tag' TEXT," + // 3: tag
                "'override_personalization' INTEGER NOT NULL ," + // 4: overridePersonalization
                "'title_override' TEXT," + // 5: titleOverride
                "'page_title' TEXT," + // 6: pageTitle
                "'image_url' TEXT," + // 7: imageUrl
                "'featured' INTEGER NOT NULL ," + // 8: featured
                "'last_updated' INTEGER NOT NULL ," + // 9: lastUpdated
                "'show_title' INTEGER NOT NULL ," + // 10: showTitle
                "'show_logo' INTEGER NOT NULL ," + // 11: showLogo
                "'background_color' TEXT," + // 12: backgroundColor
                "'wide_image_url' TEXT," + // 13: wideImageUrl
                "'click_tracking_url' TEXT," + // 14: clickTrackingURL
                "'impression_tracking_url' TEXT," + // 15: impressionTrackingURL
                "'subtitle_override' TEXT," + // 16: subtitleOverride
                "'logo_image_url' TEXT," + // 17: logoImageURL
                "'logo_visibility' TEXT," + // 18: logoVisibility
                "'title_visibility' TEXT," + // 19: titleVisibility
                "'placement_uuid' TEXT," + // 20: placementUuid
                "'placement_context' TEXT," + // 21: placementContext
                "'offer_id' TEXT," + // 22: offerId
                "'store_id' TEXT," + // 23: storeId
                "'tracking_url' TEXT);"); // 24: trackingUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_curated_items_type ON curated_items" +
                " (type);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'curated_items'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override    
    protected void bindValues(SQLiteStatement stmt, CuratedItem entity) {
        // If the statement is reused for several entities, clearing first matters: a null field
        // skips its bind, and without the clear it would keep the previous entity's value instead
        // of NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves position 1 unbound. Because updateKeyAfterInsert returns the id
        // unchanged, the key an inserted entity ends up with is whatever id it carried before the
        // insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // type is bound without a null check, matching its NOT NULL column.
        stmt.bindString(2, entity.getType());
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(3, context);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        // Booleans are written as 1 or 0; for example, featured set to true binds 1 at position 9.
        stmt.bindLong(5, entity.getOverridePersonalization() ? 1l: 0l);
 
        String titleOverride = entity.getTitleOverride();
        if (titleOverride != null) {
            stmt.bindString(6, titleOverride);
        }
 
        String pageTitle = entity.getPageTitle();
        if (pageTitle != null) {
            stmt.bindString(7, pageTitle);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
        stmt.bindLong(9, entity.getFeatured() ? 1l: 0l);
        stmt.bindLong(10, entity.getLastUpdated());
        stmt.bindLong(11, entity.getShowTitle() ? 1l: 0l);
        stmt.bindLong(12, entity.getShowLogo() ? 1l: 0l);
 
        String backgroundColor = entity.getBackgroundColor();
        if (backgroundColor != null) {
            stmt.bindString(13, backgroundColor);
        }
 
        String wideImageUrl = entity.getWideImageUrl();
        if (wideImageUrl != null) {
            stmt.bindString(14, wideImageUrl);
        }
 
        String clickTrackingURL = entity.getClickTrackingURL();
        if (clickTrackingURL != null) {
            stmt.bindString(15, clickTrackingURL);
        }
 
        String impressionTrackingURL = entity.getImpressionTrackingURL();
        if (impressionTrackingURL != null) {
            stmt.bindString(16, impressionTrackingURL);
        }
 
        String subtitleOverride = entity.getSubtitleOverride();
        if (subtitleOverride != null) {
            stmt.bindString(17, subtitleOverride);
        }
 
        String logoImageURL = entity.getLogoImageURL();
        if (logoImageURL != null) {
            stmt.bindString(18, logoImageURL);
        }
 
        String logoVisibility = entity.getLogoVisibility();
        if (logoVisibility != null) {
            stmt.bindString(19, logoVisibility);
        }
 
        String titleVisibility = entity.getTitleVisibility();
        if (titleVisibility != null) {
            stmt.bindString(20, titleVisibility);
        }
 
        String placementUuid = entity.getPlacementUuid();
        if (placementUuid != null) {
            stmt.bindString(21, placementUuid);
        }
 
        String placementContext = entity.getPlacementContext();
        if (placementContext != null) {
            stmt.bindString(22, placementContext);
        }
 
        String offerId = entity.getOfferId();
        if (offerId != null) {
            stmt.bindString(23, offerId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(24, storeId);
        }
 
        String trackingUrl = entity.getTrackingUrl();
        if (trackingUrl != null) {
            stmt.bindString(25, trackingUrl);
        }
    }

    @Override
    protected void attachEntity(CuratedItem entity) {
        super.attachEntity(entity);
        // Each entity attached through this DAO receives the stored session, which is null if the
        // one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the id column at offset 0; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CuratedItem readEntity(Cursor cursor, int offset) {
        // offset lets the same mapping read rows where the item's columns do not start at index 0.
        // Every text column except type maps NULL to null. Booleans come from getShort, so a
        // stored 1 gives true and 0 gives false.
        CuratedItem entity = new CuratedItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // context
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.getShort(offset + 4) != 0, // overridePersonalization
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // titleOverride
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pageTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.getShort(offset + 8) != 0, // featured
            cursor.getLong(offset + 9), // lastUpdated
            cursor.getShort(offset + 10) != 0, // showTitle
            cursor.getShort(offset + 11) != 0, // showLogo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // backgroundColor
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wideImageUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // clickTrackingURL
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // impressionTrackingURL
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // subtitleOverride
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // logoImageURL
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // logoVisibility
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // titleVisibility
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // placementUuid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // placementContext
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // offerId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // storeId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // trackingUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CuratedItem entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructor-based readEntity above; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getString(offset + 1));
        entity.setContext(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOverridePersonalization(cursor.getShort(offset + 4) != 0);
        entity.setTitleOverride(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPageTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFeatured(cursor.getShort(offset + 8) != 0);
        entity.setLastUpdated(cursor.getLong(offset + 9));
        entity.setShowTitle(cursor.getShort(offset + 10) != 0);
        entity.setShowLogo(cursor.getShort(offset + 11) != 0);
        entity.setBackgroundColor(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWideImageUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClickTrackingURL(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImpressionTrackingURL(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSubtitleOverride(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLogoImageURL(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLogoVisibility(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitleVisibility(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPlacementUuid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPlacementContext(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOfferId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStoreId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTrackingUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CuratedItem entity, long rowId) {
        // The key is the string id, not the SQLite row id, so rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CuratedItem entity) {
        // A null entity yields a null key instead of an exception.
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
     * Holds the deep SELECT text; getSelectDeep builds it on first use and returns the same string
     * after that.
     */
    private String selectDeep;
    
	/**
	 * Selects all item columns under alias T, then all offer columns under T0, then all store
	 * columns under T1. The LEFT JOINs keep items whose offer_id or store_id is NULL or matches no
	 * row; in that case the joined columns come back NULL. The trailing space lets callers append
	 * a WHERE clause directly. The column order fixes the offsets that loadCurrentDeep uses.
	 */
	protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOfferDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getStoreDao().getAllColumns());
            builder.append(" FROM curated_items T");
            builder.append(" LEFT JOIN offers T0 ON T.'offer_id'=T0.'_id'");
            builder.append(" LEFT JOIN stores T1 ON T.'store_id'=T1.'_id'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: the item from offset 0, the offer starting right after the item's 25
     * columns, then the store after the offer's columns. For example, if the offer DAO had 10
     * columns, the offer would be read from offset 25 and the store from offset 35. lock is passed
     * to loadCurrent for the item only.
     */
    protected CuratedItem loadCurrentDeep(Cursor cursor, boolean lock) {
        CuratedItem entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;
 
        Offer offer = loadCurrentOther(daoSession.getOfferDao(), cursor, offset);
        entity.setOffer(offer);
        offset += daoSession.getOfferDao().getAllColumns().length;
 
        Store store = loadCurrentOther(daoSession.getStoreDao(), cursor, offset);
        entity.setStore(store);
 
        return entity;    
    }

    public CuratedItem loadDeep(String key) {
        // assertSinglePk makes greenDAO throw unless exactly one primary key column exists, which
        // the single bound argument below relies on.
        assertSinglePk();
        if (key == null) {
            return null;
        }
        
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T.'_id'=? so the key binds as the only query argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null. More than one row throws IllegalStateException with the row
            // count. The finally closes the cursor on every path, including both of these.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // true is used here because no identity-scope lock is held on this path, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of deep new entities. */    
    public List<CuratedItem> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor gives an empty list without touching the identity scope. The cursor is
        // left open and stays the caller's to close.
        int count = cursor.getCount();
        List<CuratedItem> list = new ArrayList<CuratedItem>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop and room is reserved for count
                // entries, which is why each row is then read with lock false. The finally
                // releases the lock even if reading a row throws.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<CuratedItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    
    /**
     * where is appended verbatim after the deep SELECT, so it has to start with its own clause
     * keyword and qualify columns by alias: T for items, T0 for offers and T1 for stores. For
     * example, passing WHERE T.type=? with one argument returns every item of that type, each with
     * its offer and store.
     */
    public List<CuratedItem> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
    
}
