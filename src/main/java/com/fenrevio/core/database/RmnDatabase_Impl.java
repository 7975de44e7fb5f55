/*
 * Sets up the three-table Room database at schema version 11 and hands out one lazily created
 * instance of each DAO. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create
 * the tables in a new file, drop them for a destructive migration, attach each opened connection
 * to the invalidation tracker, and compare the file's tables with the expected layout after a
 * migration. The identity hash written into room_master_table must equal the hash given to
 * RoomOpenHelper, which compares the two when the file opens. The invalidation tracker watches the
 * same three tables that createAllTables makes and clearAllTables empties.
 */
package com.fenrevio.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.database.dao.AdUnitInteractionDao_Impl;
import com.fenrevio.core.database.dao.RecentSearchDao;
import com.fenrevio.core.database.dao.RecentSearchDao_Impl;
import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao;
import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of RmnDatabase (schema version 11), in the form room-compiler generates from
 * the entities: it creates the tables of a new database and checks the tables that migrations leave.
 */
public final class RmnDatabase_Impl extends RmnDatabase {
  /**
   * Cached DAO instances stay null until their getter first runs; volatile lets threads that read
   * the field without the lock see a fully built DAO.
   */
  private volatile RecentlyViewedMerchantDao _recentlyViewedMerchantDao;

  private volatile AdUnitInteractionDao _adUnitInteractionDao;

  private volatile RecentSearchDao _recentSearchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares 11 with the version stored in the file. A new file gets
    // createAllTables and an older one runs the configured migrations. With no migration path, it
    // recreates the tables when destructive migration is allowed and throws otherwise.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uuid, title and logo_url are NOT NULL and dynamic_logo_url may be null. These flags and
        // the column types must match the TableInfo built in onValidateSchema, or an upgraded file
        // is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_merchants` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `logo_url` TEXT NOT NULL, `dynamic_logo_url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // offerUuid is the primary key, so the table holds at most one row per offer, and the
        // DAO's INSERT OR REPLACE overwrites an offer's earlier row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdUnitInteraction` (`adUnitId` TEXT NOT NULL, `offerUuid` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`offerUuid`))");
        // The unique index repeats the key's uniqueness but is still required, since
        // onValidateSchema expects it in this table's index set.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AdUnitInteraction_offerUuid` ON `AdUnitInteraction` (`offerUuid`)");
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so a later insert gets
        // a larger id than any row before it; RecentSearchDao_Impl uses id order for newest-first
        // lists and for trim.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`query` TEXT NOT NULL, `key` TEXT, `search_result_type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the schema's identity hash. OR REPLACE keeps it at one
        // row when the tables are created again after a destructive migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a1155365c77e2e0019dbcb8dfe87898')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recently_viewed_merchants`");
        _db.execSQL("DROP TABLE IF EXISTS `AdUnitInteraction`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_searches`");
        // The callback list may be null, so each loop checks it first; callbacks run in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection. Without it, writes would not reach
        // observers such as the LiveData lists in RecentSearchDao_Impl.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Room calls this after migrating an older file. Each table's expected TableInfo is compared
      // with TableInfo.read from the file. The first mismatch returns invalid with both
      // descriptions, which RoomOpenHelper raises as an IllegalStateException, so the tables after
      // it go unchecked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewedMerchants = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 when
        // not in it) and default value; here dynamic_logo_url is the only nullable column and id
        // is key position 1.
        _columnsRecentlyViewedMerchants.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedMerchants.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedMerchants.put("logo_url", new TableInfo.Column("logo_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedMerchants.put("dynamic_logo_url", new TableInfo.Column("dynamic_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedMerchants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRecentlyViewedMerchants = new TableInfo("recently_viewed_merchants", _columnsRecentlyViewedMerchants, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRecentlyViewedMerchants = TableInfo.read(_db, "recently_viewed_merchants");
        if (! _infoRecentlyViewedMerchants.equals(_existingRecentlyViewedMerchants)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_viewed_merchants(com.fenrevio.core.database.entity.RecentlyViewedMerchant).\n"
                  + " Expected:\n" + _infoRecentlyViewedMerchants + "\n"
                  + " Found:\n" + _existingRecentlyViewedMerchants);
        }
        final HashMap<String, TableInfo.Column> _columnsAdUnitInteraction = new HashMap<String, TableInfo.Column>(3);
        _columnsAdUnitInteraction.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdUnitInteraction.put("offerUuid", new TableInfo.Column("offerUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdUnitInteraction.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesAdUnitInteraction = new HashSet<TableInfo.Index>(1);
        _indicesAdUnitInteraction.add(new TableInfo.Index("index_AdUnitInteraction_offerUuid", true, Arrays.asList("offerUuid"), Arrays.asList("ASC")));
        final TableInfo _infoAdUnitInteraction = new TableInfo("AdUnitInteraction", _columnsAdUnitInteraction, new HashSet<TableInfo.ForeignKey>(0), _indicesAdUnitInteraction);
        final TableInfo _existingAdUnitInteraction = TableInfo.read(_db, "AdUnitInteraction");
        if (! _infoAdUnitInteraction.equals(_existingAdUnitInteraction)) {
          return new RoomOpenHelper.ValidationResult(false, "AdUnitInteraction(com.fenrevio.core.database.entity.AdUnitInteraction).\n"
                  + " Expected:\n" + _infoAdUnitInteraction + "\n"
                  + " Found:\n" + _existingAdUnitInteraction);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearches = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentSearches.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("search_result_type", new TableInfo.Column("search_result_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRecentSearches = new TableInfo("recent_searches", _columnsRecentSearches, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRecentSearches = TableInfo.read(_db, "recent_searches");
        if (! _infoRecentSearches.equals(_existingRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_searches(com.fenrevio.core.database.entity.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a1155365c77e2e0019dbcb8dfe87898", "9a1155365c77e2e0019dbcb8dfe87898");
    // The helper is built for configuration.name, where a null name gives an in-memory database.
    // The callback above runs when a connection is opened, created or upgraded.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty; observers may only name the
    // three tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_viewed_merchants", "AdUnitInteraction", "recent_searches");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three deletes commit together, or all roll back if one throws.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recently_viewed_merchants`");
      _db.execSQL("DELETE FROM `AdUnitInteraction`");
      _db.execSQL("DELETE FROM `recent_searches`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs even after a failed delete: the transaction ends, a full WAL checkpoint
      // copies the log back into the main file, and VACUUM then shrinks the file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation needs, so Room can check at
    // build time that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentlyViewedMerchantDao.class, RecentlyViewedMerchantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdUnitInteractionDao.class, AdUnitInteractionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist for this schema, so upgrades come only from the migrations in the
    // DatabaseConfiguration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Collections.emptyList();
  }

  @Override
  public RecentlyViewedMerchantDao recentlyViewedMerchantDao() {
    // Double-checked locking: the unlocked read returns a cached DAO quickly, and the second check
    // under the lock stops two racing threads from each building one. The other two getters follow
    // the same pattern.
    if (_recentlyViewedMerchantDao != null) {
      return _recentlyViewedMerchantDao;
    } else {
      synchronized(this) {
        if(_recentlyViewedMerchantDao == null) {
          _recentlyViewedMerchantDao = new RecentlyViewedMerchantDao_Impl(this);
        }
        return _recentlyViewedMerchantDao;
      }
    }
  }

  @Override
  public AdUnitInteractionDao adUnitInteractionDao() {
    if (_adUnitInteractionDao != null) {
      return _adUnitInteractionDao;
    } else {
      synchronized(this) {
        if(_adUnitInteractionDao == null) {
          _adUnitInteractionDao = new AdUnitInteractionDao_Impl(this);
        }
        return _adUnitInteractionDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }
}
