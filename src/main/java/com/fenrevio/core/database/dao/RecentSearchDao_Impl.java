/*
 * Keeps a newest-first list of search terms. Writes insert, trim or delete rows, each in its own
 * blocking transaction that must run off the main thread and outside suspending transactions.
 * Reads return LiveData built on the invalidation tracker, and both share readTerms to turn rows
 * into RecentSearchTerm objects. Newest means highest autoincrement id, so insertion order is the
 * sort order.
 */
package com.fenrevio.core.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrevio.core.database.entity.RecentSearch;
import com.fenrevio.core.database.entity.RecentSearchTerm;
import com.fenrevio.eltetra.model.SearchResultType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for recent searches, in the form room-compiler generates from RecentSearchDao.
 * The lists are LiveData that Room reloads whenever recent_searches changes. The result type is
 * stored as its constant's name.
 */
public final class RecentSearchDao_Impl extends RecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfTrim;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuery;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id. Inserting id 0
        // twice with the same text gives two rows, while a nonzero id replaces the row with that
        // id.
        return "INSERT OR REPLACE INTO `recent_searches` (`query`,`key`,`search_result_type`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getSearchResultType() == null) {
          stmt.bindNull(3);
        } else {
          // A constant missing from __SearchResultType_enumToString throws there, which aborts the
          // insert.
          stmt.bindString(3, __SearchResultType_enumToString(value.getSearchResultType()));
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfTrim = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the limit rows with the highest ids. For example, ids 1 to 12 with limit 10 leave
        // 3 to 12. Limit 0 deletes every row, and a negative limit means no limit in SQLite, so
        // nothing is deleted.
        final String _query = "DELETE FROM recent_searches WHERE id NOT IN (SELECT id FROM recent_searches ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_searches";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact, case-sensitive match under SQLite's default collation. Every row with that text
        // is removed, duplicates included, and a null query matches nothing.
        final String _query = "DELETE from recent_searches where query=?";
        return _query;
      }
    };
  }

  @Override
  public void addRecentSearch(final RecentSearch recentSearch) {
    // Throws inside a suspending transaction, and beginTransaction throws on the main thread
    // unless main-thread queries were allowed; the other write methods do the same.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void trim(final int limit) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement returns for
    // reuse even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrim.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTrim.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByQuery(final String query) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuery.acquire();
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecentSearchTerm>> loadRecentSearchDesc() {
    final String _sql = "select query, `key`, search_result_type from recent_searches order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again on a background thread after each write to recent_searches while the
    // LiveData is active; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_searches"}, false, new Callable<List<RecentSearchTerm>>() {
      @Override
      public List<RecentSearchTerm> call() throws Exception {
        return readTerms(DBUtil.query(__db, _statement, false, null));
      }

      // The pooled query is reused by every call() and released only when this Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecentSearchTerm>> loadRecentSearchDesc(final int limit) {
    final String _sql = "select query, `key`, search_result_type from recent_searches order by id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once, so each LiveData keeps its limit for life; a negative value returns
    // all rows.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_searches"}, false, new Callable<List<RecentSearchTerm>>() {
      @Override
      public List<RecentSearchTerm> call() throws Exception {
        return readTerms(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Always closes the cursor it is given. Columns are found by name, so their order in the SELECT
   * does not matter, and a missing column throws IllegalArgumentException.
   */
  private List<RecentSearchTerm> readTerms(final Cursor _cursor) {
    try {
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfSearchResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_result_type");
      // Presized from the row count; an empty table gives an empty list, not null.
      final List<RecentSearchTerm> _result = new ArrayList<RecentSearchTerm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpQuery = _cursor.isNull(_cursorIndexOfQuery) ? null : _cursor.getString(_cursorIndexOfQuery);
        final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
        // Stored text unknown to __SearchResultType_stringToEnum throws here and fails the whole
        // load.
        final SearchResultType _tmpSearchResultType = _cursor.isNull(_cursorIndexOfSearchResultType)
            ? null : __SearchResultType_stringToEnum(_cursor.getString(_cursorIndexOfSearchResultType));
        _result.add(new RecentSearchTerm(_tmpQuery, _tmpKey, _tmpSearchResultType));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * null passes through both helpers as null. The two switches must list the same constants: a
   * constant only in the enum fails on insert, and text only in the table fails on load.
   */
  private String __SearchResultType_enumToString(final SearchResultType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case MERCHANT: return "MERCHANT";
      case CATEGORY: return "CATEGORY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private SearchResultType __SearchResultType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "MERCHANT": return SearchResultType.MERCHANT;
      case "CATEGORY": return SearchResultType.CATEGORY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
