/*
 * Room DAO that stores recently viewed merchants in the recently_viewed_merchants table and reads
 * them back with the highest id first. The constructor builds one insertion adapter and two shared
 * delete statements. Later calls reuse these, binding values per call, and each write runs in its
 * own transaction on the given RoomDatabase. The two load methods run the same select, one with a
 * bound LIMIT, and map each row to a RecentlyViewedMerchantTerm.
 */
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

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentlyViewedMerchantDao_Impl extends RecentlyViewedMerchantDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE query and binds an entity's fields to it; every insert reuses it.
   */
  private final EntityInsertionAdapter<RecentlyViewedMerchant> __insertionAdapterOfRecentlyViewedMerchant;

  /**
   * Shared statement for trim; its LIMIT placeholder is rebound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfTrim;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RecentlyViewedMerchantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyViewedMerchant = new EntityInsertionAdapter<RecentlyViewedMerchant>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is inserted without
        // an explicit id; any other id is written as given. A row that clashes on a unique or
        // primary-key column is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `recently_viewed_merchants` (`uuid`,`title`,`logo_url`,`dynamic_logo_url`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentlyViewedMerchant entity) {
        // Each nullable string column binds NULL explicitly, because bindString rejects null;
        // indexes 1 to 4 follow the column order in the query above.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getLogoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogoUrl());
        }
        if (entity.getDynamicLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDynamicLogoUrl());
        }
        // Bound with bindLong and no null check; the value 0 becomes NULL through nullif in the
        // query.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfTrim = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the maxCount rows with the highest ids and deletes the rest. Example: ids 1 to 10
        // with maxCount 3 keep 8, 9 and 10 and delete 1 to 7. maxCount 0 empties the subquery and
        // deletes every row; in SQLite a negative LIMIT has no bound, so nothing is deleted.
        final String _query = "DELETE FROM recently_viewed_merchants WHERE id NOT IN (SELECT id FROM recently_viewed_merchants ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recently_viewed_merchants";
        return _query;
      }
    };
  }

  @Override
  public void addRecentlyViewedMerchant(final RecentlyViewedMerchant rvm) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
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
    // acquire hands out the shared compiled statement, which must go back through release in the
    // finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrim.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts; the value fills the subquery's LIMIT.
    _stmt.bindLong(_argIndex, maxCount);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, whether the delete succeeded or threw.
      __preparedStmtOfTrim.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row goes; on an empty table nothing changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<RecentlyViewedMerchantTerm> loadRecentlyViewedMerchantsDesc() {
    // Descending id puts the highest id first; with no limit, the whole table is read.
    final String _sql = "select uuid, title, logo_url, dynamic_logo_url from recently_viewed_merchants order by id desc";
    // Takes a pooled query object with no arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfDynamicLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_logo_url");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<RecentlyViewedMerchantTerm> _result = new ArrayList<RecentlyViewedMerchantTerm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Checking for NULL first makes a NULL cell a null field in the result.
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
        // Arguments go in select order: uuid, title, logo_url, dynamic_logo_url.
        final RecentlyViewedMerchantTerm _item_4 = new RecentlyViewedMerchantTerm(_item,_item_1,_item_2,_item_3);
        _result.add(_item_4);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query also run when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentlyViewedMerchantTerm> loadRecentlyViewedMerchantsDesc(final int limit) {
    // Same select as the unlimited load plus a bound LIMIT. Example: five rows with limit 2 return
    // the two highest ids. Limit 0 returns an empty list, and a negative limit returns every row.
    final String _sql = "select uuid, title, logo_url, dynamic_logo_url from recently_viewed_merchants order by id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfDynamicLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_logo_url");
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

  /**
   * No type converters are needed, since every column binds as a plain string or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
