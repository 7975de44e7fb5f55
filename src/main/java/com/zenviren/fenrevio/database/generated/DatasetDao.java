/*
 * Maps Dataset entities to rows of the datasets table on top of greenDAO's AbstractDao, keyed by a
 * Long row id. createTable and dropTable issue the table and index DDL, bindValues writes an
 * entity into a prepared statement, readKey and the two readEntity methods rebuild values from a
 * cursor row, and updateKeyAfterInsert puts the new row id back on the entity. Column position is
 * one shared convention across all of these: the Properties ordinal, the cursor offset past the
 * row start and the bind index minus one name the same column, so moving a column means changing
 * every one of them together.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The key type is Long rather than long, so an entity that has not been inserted yet can carry a
 * null id.
 */
public class DatasetDao extends AbstractDao<Dataset, Long> {

    public static final String TABLENAME = "datasets";

    /**
     * Properties of entity Dataset, mapping its fields to column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; ordinal 0 is the only key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "tag");
        public final static Property ItemId = new Property(2, String.class, "itemId", false, "item_id");
        public final static Property DisplayOrder = new Property(3, int.class, "displayOrder", false, "display_order");
        public final static Property Placement = new Property(4, String.class, "placement", false, "placement");
        /**
         * Declared as boolean but kept in an INTEGER column that holds 1 or 0.
         */
        public final static Property PlacementOverridePersonalization = new Property(5, boolean.class, "placementOverridePersonalization", false, "placement_override_personalization");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes it to entities as
     * it is.
     */
    private DaoSession daoSession;


    public DatasetDao(DaoConfig config) {
        super(config);
    }
    
    public DatasetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the table and all three index statements get IF NOT EXISTS, so
        // running this against an existing schema leaves it as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'datasets' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'tag' TEXT NOT NULL ," + // 1: tag
                "'item_id' TEXT NOT NULL ," + // 2: itemId
                "'display_order' INTEGER NOT NULL ," + // 3: displayOrder
                "'placement' TEXT," + // 4: placement
                "'placement_override_personalization' INTEGER NOT NULL );"); // 5: placementOverridePersonalization
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_datasets_tag ON datasets (tag);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_datasets_display_order ON datasets (display_order);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_datasets_placement_override_personalization ON datasets (placement_override_personalization);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'datasets'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Dataset entity) {
        // Bindings on a statement persist until cleared, so this runs first; a null id or
        // placement then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns the AUTOINCREMENT value on insert.
            stmt.bindLong(1, id);
        }
        // Tag and item id are bound with no null check, so both must be non-null, as their NOT
        // NULL columns also require.
        stmt.bindString(2, entity.getTag());
        stmt.bindString(3, entity.getItemId());
        stmt.bindLong(4, entity.getDisplayOrder());
 
        String placement = entity.getPlacement();
        if (placement != null) {
            stmt.bindString(5, placement);
        }
        // The boolean is stored as 1L for true and 0L for false.
        stmt.bindLong(6, entity.getPlacementOverridePersonalization() ? 1L: 0L);
    }

    @Override
    protected void attachEntity(Dataset entity) {
        super.attachEntity(entity);
        // Gives every attached entity the same session this DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's starting offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Dataset readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 0,
        // display_order is read at index 3 and placement at index 4. Only _id and placement are
        // checked for NULL, the two columns without NOT NULL.
        Dataset entity = new Dataset(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // tag
            cursor.getString(offset + 2), // itemId
            cursor.getInt(offset + 3), // displayOrder
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // placement
            cursor.getShort(offset + 5) != 0 // placementOverridePersonalization
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Dataset entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag(cursor.getString(offset + 1));
        entity.setItemId(cursor.getString(offset + 2));
        entity.setDisplayOrder(cursor.getInt(offset + 3));
        entity.setPlacement(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads back as true, and 0 reads as false.
        entity.setPlacementOverridePersonalization(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(Dataset entity, long rowId) {
        // Stores the row id SQLite assigned on the entity and returns that same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Dataset entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId(); 
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks Dataset instances as mutable, which the three-argument readEntity
        // relies on when it overwrites the fields of an existing object.
        return true;
    }
    
}
