/*
 * Maps Restriction objects to the SQLite table restrictions, whose integer _id SQLite assigns on
 * insert. The base DAO uses bindValues to write rows and readKey and readEntity to read them.
 * updateKeyAfterInsert copies the new row id back into the object, and attachEntity gives the
 * object the session that its own delete, update and refresh depend on. Two lazily built queries
 * list the restrictions that share an offer_id or a place_id, which is how an offer or a place
 * fetches its restrictions. Properties ordinals, CREATE TABLE order, bind indices and cursor
 * offsets must stay aligned.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "restrictions".
*/
public class RestrictionDao extends AbstractDao<Restriction, Long> {

    public static final String TABLENAME = "restrictions";

    /**
     * Properties of entity Restriction.
     */
    public static class Properties {
        /**
         * Id is the primary key (flag true) and maps to column _id; the other ordinals follow the
         * column order, so offerId at ordinal 4 is bound at index 5 and read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "type");
        public final static Property LocationLat = new Property(2, Double.class, "locationLat", false, "location_lat");
        public final static Property LocationLong = new Property(3, Double.class, "locationLong", false, "location_long");
        public final static Property OfferId = new Property(4, String.class, "offerId", false, "offer_id");
        public final static Property RadiusMiles = new Property(5, Double.class, "radiusMiles", false, "radius_miles");
        public final static Property Address = new Property(6, String.class, "address", false, "address");
        public final static Property Contact = new Property(7, String.class, "contact", false, "contact");
        public final static Property PlaceId = new Property(8, String.class, "placeId", false, "place_id");
    };

    /**
     * Null when the one-argument constructor is used; Restriction.__setDaoSession then sets myDao
     * to null, so delete, update and refresh on attached entities throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Each is built on first use and then reused; keeping one field per relation keeps the two
     * parameterised queries apart.
     */
    private Query<Restriction> offer_RestrictionsQuery;
    private Query<Restriction> place_RestrictionsQuery;

    public RestrictionDao(DaoConfig config) {
        super(config);
    }
    
    public RestrictionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite never hands out an id again after its row is deleted;
        // apart from the key, offer_id is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'restrictions' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'type' TEXT," + // 1: type
                "'location_lat' REAL," + // 2: locationLat
                "'location_long' REAL," + // 3: locationLong
                "'offer_id' TEXT NOT NULL ," + // 4: offerId
                "'radius_miles' REAL," + // 5: radiusMiles
                "'address' TEXT," + // 6: address
                "'contact' TEXT," + // 7: contact
                "'place_id' TEXT);"); // 8: placeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'restrictions'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Restriction entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next _id on insert.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Double locationLat = entity.getLocationLat();
        if (locationLat != null) {
            stmt.bindDouble(3, locationLat);
        }
 
        Double locationLong = entity.getLocationLong();
        if (locationLong != null) {
            stmt.bindDouble(4, locationLong);
        }
        // Bound without a null check, matching the NOT NULL column: a Restriction must have an
        // offerId before it is inserted or updated, because binding a null string throws.
        stmt.bindString(5, entity.getOfferId());
 
        Double radiusMiles = entity.getRadiusMiles();
        if (radiusMiles != null) {
            stmt.bindDouble(6, radiusMiles);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(8, contact);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(9, placeId);
        }
    }

    @Override
    protected void attachEntity(Restriction entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Restriction readEntity(Cursor cursor, int offset) {
        // Reads nine columns from offset onward; offerId alone skips the isNull test because the
        // schema forbids NULL in offer_id, while the others map SQL NULL to Java null.
        Restriction entity = new Restriction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // locationLat
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // locationLong
            cursor.getString(offset + 4), // offerId
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // radiusMiles
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contact
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // placeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Restriction entity, int offset) {
        // Refills an existing instance field by field in the same order, replacing stale values
        // with whatever the row holds, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocationLat(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setLocationLong(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setOfferId(cursor.getString(offset + 4));
        entity.setRadiusMiles(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContact(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlaceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Restriction entity, long rowId) {
        // The row id SQLite returned becomes the entity's id, so an object inserted without one
        // carries its generated key afterwards; an insert returning 42 leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Restriction entity) {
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
    
    /** Internal query to resolve the "restrictions" to-many relationship of Offer. */
    public List<Restriction> _queryOffer_Restrictions(String offerId) {
        // The lock ensures that only one thread builds and stores the shared query; eq(null) is a
        // placeholder for parameter 0.
        synchronized (this) {
            if (offer_RestrictionsQuery == null) {
                QueryBuilder<Restriction> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OfferId.eq(null));
                offer_RestrictionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting parameter 0
        // to offerId does not disturb callers on other threads; setParameter must come before
        // list.
        Query<Restriction> query = offer_RestrictionsQuery.forCurrentThread();
        query.setParameter(0, offerId);
        return query.list();
    }

    /** Internal query to resolve the "restrictions" to-many relationship of Place. */
    public List<Restriction> _queryPlace_Restrictions(String placeId) {
        // Same lazy, locked build as the offer query, but filtering on place_id.
        synchronized (this) {
            if (place_RestrictionsQuery == null) {
                QueryBuilder<Restriction> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PlaceId.eq(null));
                place_RestrictionsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy gets placeId as parameter 0, and list then runs the query and
        // returns the matching rows.
        Query<Restriction> query = place_RestrictionsQuery.forCurrentThread();
        query.setParameter(0, placeId);
        return query.list();
    }

}
