package com.fenrevio.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.fenrevio.core.database.entity.RecentlyViewedMerchant;
import com.fenrevio.core.database.entity.RecentlyViewedMerchantTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k1.b_2;
import k1.c_2;

import l1.k_2;

/**
 * Room data access for recently viewed merchants. Each write runs in its own transaction and is
 * rolled back if the statement throws. Reads return the newest rows first, ordered by id.
 */
public final class RecentlyViewedMerchantDao_Impl extends RecentlyViewedMerchantDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlyViewedMerchant> __insertionAdapterOfRecentlyViewedMerchant;

  private final SharedSQLiteStatement __preparedStmtOfTrim;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RecentlyViewedMerchantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyViewedMerchant = new EntityInsertionAdapter<RecentlyViewedMerchant>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique key is replaced rather than rejected. nullif turns an id
        // of 0 into NULL, so an entity that has no id yet does not store a literal 0.
        return "INSERT OR REPLACE INTO `RecentlyViewedMerchant` (`uuid`,`title`,`logoUrl`,`dynamicLogoUrl`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(k_2 statement, RecentlyViewedMerchant entity) {
        // Placeholders 1 to 4 follow the column order in the query. A null field is bound as SQL
        // NULL.
        if (entity.getUuid() == null) {
          statement.v0(1);
        } else {
          statement.c(1, entity.getUuid());
        }
        if (entity.getTitle() == null) {
          statement.v0(2);
        } else {
          statement.c(2, entity.getTitle());
        }
        if (entity.getLogoUrl() == null) {
          statement.v0(3);
        } else {
          statement.c(3, entity.getLogoUrl());
        }
        if (entity.getDynamicLogoUrl() == null) {
          statement.v0(4);
        } else {
          statement.c(4, entity.getDynamicLogoUrl());
        }
        statement.k0(5, entity.getId());
      }
    };
    this.__preparedStmtOfTrim = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the maxCount rows with the highest id and deletes the rest. With ids 1 to 12 and
        // maxCount 10, ids 1 and 2 are deleted. A maxCount of 0 empties the table. SQLite treats a
        // negative limit as no limit, so a negative maxCount deletes nothing.
        final String _query = "DELETE FROM RecentlyViewedMerchant WHERE uuid NOT IN (SELECT uuid FROM RecentlyViewedMerchant ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentlyViewedMerchant";
        return _query;
      }
    };
  }

  @Override
  public void addRecentlyViewedMerchant(final RecentlyViewedMerchant rvm) {
    // Room checks here that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentlyViewedMerchant.insert(rvm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void trim(final int maxCount) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after the
    // transaction ends. The release also runs on failure, so the statement always goes back for
    // reuse.
    final k_2 _stmt = __preparedStmtOfTrim.acquire();
    int _argIndex = 1;
    _stmt.k0(_argIndex, maxCount);
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTrim.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<RecentlyViewedMerchantTerm> loadRecentlyViewedMerchantsDesc() {
    final String _sql = "SELECT * FROM RecentlyViewedMerchant ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = b_2.e(_cursor, "uuid");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfLogoUrl = b_2.e(_cursor, "logoUrl");
      final int _cursorIndexOfDynamicLogoUrl = b_2.e(_cursor, "dynamicLogoUrl");
      // Sized from the row count so the list does not regrow while it fills.
      final List<RecentlyViewedMerchantTerm> _result = new ArrayList<RecentlyViewedMerchantTerm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfDynamicLogoUrl)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfDynamicLogoUrl);
        }
        // The id column is not read, so a term carries only the four text fields.
        final RecentlyViewedMerchantTerm _item_4 = new RecentlyViewedMerchantTerm(_item,_item_1,_item_2,_item_3);
        _result.add(_item_4);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentlyViewedMerchantTerm> loadRecentlyViewedMerchantsDesc(final int limit) {
    // The limit is bound rather than concatenated into the SQL. SQLite treats a negative value as
    // no limit.
    final String _sql = "SELECT * FROM RecentlyViewedMerchant ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.k0(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = b_2.e(_cursor, "uuid");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfLogoUrl = b_2.e(_cursor, "logoUrl");
      final int _cursorIndexOfDynamicLogoUrl = b_2.e(_cursor, "dynamicLogoUrl");
      final List<RecentlyViewedMerchantTerm> _result = new ArrayList<RecentlyViewedMerchantTerm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfDynamicLogoUrl)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfDynamicLogoUrl);
        }
        final RecentlyViewedMerchantTerm _item_4 = new RecentlyViewedMerchantTerm(_item,_item_1,_item_2,_item_3);
        _result.add(_item_4);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
