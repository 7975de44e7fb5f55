/*
 * Stores OfferType entities in the offer_type SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into statement slots 1
 * to 5, and the readKey and readEntity methods read it back from a cursor starting at a column
 * offset. The Properties ordinals 0 to 4, the CREATE TABLE column order and the cursor offsets all
 * describe the same layout, so changing one means changing all three. Entities attached through
 * the session receive the DaoSession. _queryOffer_OfferTypes builds one filter query lazily under
 * a lock and reuses a per-thread copy of it.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "offer_type".
*/
public class OfferTypeDao extends AbstractDao<OfferType, Long> {

    /**
     * Matches the literal table name written into the SQL below, so a rename has to touch both.
     */
    public static final String TABLENAME = "offer_type";

    /**
     * Handed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryOffer_OfferTypes and reused after that.
     */
    private Query<OfferType> offer_OfferTypesQuery;

    public OfferTypeDao(DaoConfig config) {
        super(config);
    }
    
    public OfferTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, CREATE TABLE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'offer_type' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'format' TEXT," + // 1: format
                "'redemption_channel' TEXT," + // 2: redemptionChannel
                "'details' TEXT," + // 3: details
                "'offer_id' TEXT NOT NULL );"); // 4: offerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'offer_type'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OfferType entity) {
        // The statement is reused between entities, so clearing it keeps a value bound for an
        // earlier entity from surviving in a slot that is skipped below because its field is null;
        // a skipped slot binds as NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, so AUTOINCREMENT assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(2, format);
        }
 
        String redemptionChannel = entity.getRedemptionChannel();
        if (redemptionChannel != null) {
            stmt.bindString(3, redemptionChannel);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }
        // offer_id is declared NOT NULL, so unlike the other columns it gets no null check.
        stmt.bindString(5, entity.getOfferId());
    }

    @Override
    protected void attachEntity(OfferType entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity can reach its DAO and session for relationship
        // lookups and for delete, update and refresh.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a row be read from a cursor whose columns for this table start later;
        // with offset 5, the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OfferType readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order 0 to 4; every column except offer_id maps SQL NULL to
        // a Java null.
        OfferType entity = new OfferType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // format
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // redemptionChannel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // details
            cursor.getString(offset + 4) // offerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfferType entity, int offset) {
        // Fills an existing instance in place instead of allocating one, using the same offsets as
        // the constructor version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFormat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRedemptionChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetails(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOfferId(cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(OfferType entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid; the first insert into an
        // empty table gets rowid 1, which becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OfferType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements keyed on _id.
        return true;
    }
    
    /** Internal query to resolve the to-many relationship from Offer to its offer types. */
    public List<OfferType> _queryOffer_OfferTypes(String offerId) {
        // Only the lazy build is locked, so two threads cannot each build and store a separate
        // query.
        synchronized (this) {
            if (offer_OfferTypesQuery == null) {
                QueryBuilder<OfferType> queryBuilder = queryBuilder();
                // The null is a placeholder that setParameter(0, ...) fills on every call; the
                // Object cast selects the single-value eq.
                queryBuilder.where(OfferTypeDao.Properties.OfferId.eq((Object) null));
                offer_OfferTypesQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so setting the parameter on one thread cannot change the
        // offerId of a query running on another.
        Query<OfferType> query = offer_OfferTypesQuery.forCurrentThread();
        query.setParameter(0, offerId);
        return query.list();
    }

    /**
     * Each Property holds its ordinal, Java type, field name, whether it is the primary key, and
     * the column name used when building queries.
     */
    public static class Properties {
         public final static Property Id = new Property(0, Long.class, "id", true, "_id");
              public final static Property Format = new Property(1, String.class, "format", false, "format");
              public final static Property RedemptionChannel = new Property(2, String.class, "redemptionChannel", false, "redemption_channel");
              public final static Property Details = new Property(3, String.class, "details", false, "details");
              public final static Property OfferId = new Property(4, String.class, "offerId", false, "offer_id");

    }
}
