/*
 * Creates and rebuilds the SQLite schema for eighteen DAO tables and hands out sessions over one
 * open database. createAllTables and dropAllTables call each DAO's static table method in a fixed
 * order. The constructor registers the same DAO classes, so the base class builds the daoConfigMap
 * that every new session clones. OpenHelper gives SQLiteOpenHelper the SCHEMA_VERSION, and
 * DevOpenHelper's upgrade drops every table and recreates it, which loses all stored rows.
 */
package com.zenviren.fenrevio.database.generated;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.AbstractDaoMaster;
import android.content.Context;
import android.util.Log;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoMaster extends AbstractDaoMaster{
    /** Increase this as schema changes */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists goes unchanged to every DAO's createTable, and OpenHelper.onCreate passes
        // false.
        OfferDao.createTable(db, ifNotExists);
        StoreDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        CuratedItemDao.createTable(db, ifNotExists);
        DatasetDao.createTable(db, ifNotExists);
        GeofenceActivityDao.createTable(db, ifNotExists);
        GeofenceCampaignDao.createTable(db, ifNotExists);
        NotificationSettingDao.createTable(db, ifNotExists);
        ShoppingCenterDao.createTable(db, ifNotExists);
        CacheItemDao.createTable(db, ifNotExists);
        PlaceDao.createTable(db, ifNotExists);
        UserActionDao.createTable(db, ifNotExists);
        RestrictionDao.createTable(db, ifNotExists);
        OfferTypeDao.createTable(db, ifNotExists);
        DebugLogDao.createTable(db, ifNotExists);
        TrackerLogDao.createTable(db, ifNotExists);
        NotificationLogDao.createTable(db, ifNotExists);
        WeeklyAdDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // ifExists goes unchanged to every DAO's dropTable; DevOpenHelper passes true.
        OfferDao.dropTable(db, ifExists);
        StoreDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        CuratedItemDao.dropTable(db, ifExists);
        DatasetDao.dropTable(db, ifExists);
        GeofenceActivityDao.dropTable(db, ifExists);
        GeofenceCampaignDao.dropTable(db, ifExists);
        NotificationSettingDao.dropTable(db, ifExists);
        ShoppingCenterDao.dropTable(db, ifExists);
        CacheItemDao.dropTable(db, ifExists);
        PlaceDao.dropTable(db, ifExists);
        UserActionDao.dropTable(db, ifExists);
        RestrictionDao.dropTable(db, ifExists);
        OfferTypeDao.dropTable(db, ifExists);
        DebugLogDao.dropTable(db, ifExists);
        TrackerLogDao.dropTable(db, ifExists);
        NotificationLogDao.dropTable(db, ifExists);
        WeeklyAdDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps db and SCHEMA_VERSION. Each registerDaoClass call below adds that
        // class's DaoConfig to daoConfigMap, and DaoSession's constructor later looks up each
        // entry by DAO class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(OfferDao.class);
        registerDaoClass(StoreDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(CuratedItemDao.class);
        registerDaoClass(DatasetDao.class);
        registerDaoClass(GeofenceActivityDao.class);
        registerDaoClass(GeofenceCampaignDao.class);
        registerDaoClass(NotificationSettingDao.class);
        registerDaoClass(ShoppingCenterDao.class);
        registerDaoClass(CacheItemDao.class);
        registerDaoClass(PlaceDao.class);
        registerDaoClass(UserActionDao.class);
        registerDaoClass(RestrictionDao.class);
        registerDaoClass(OfferTypeDao.class);
        registerDaoClass(DebugLogDao.class);
        registerDaoClass(TrackerLogDao.class);
        registerDaoClass(NotificationLogDao.class);
        registerDaoClass(WeeklyAdDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Same as newSession(IdentityScopeType), with IdentityScopeType.Session as the type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each call builds a separate session from the shared daoConfigMap; DaoSession clones
        // every entry, so this type only affects the new session's copies.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends DaoMaster.OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // For a database stored at version 17, SQLiteOpenHelper calls this with oldVersion 17
            // and newVersion 18, and both numbers are logged before anything is dropped.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping first and then calling onCreate rebuilds every table empty at
            // SCHEMA_VERSION, whatever oldVersion was.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Left abstract because it does not implement onUpgrade; a subclass such as DevOpenHelper must
     * supply it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SQLiteOpenHelper compares this version with the one stored in the database file. It
            // calls onCreate for a new file and onUpgrade when the stored version is lower.
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            DaoMaster.createAllTables(db, false);
        }
    }
}
