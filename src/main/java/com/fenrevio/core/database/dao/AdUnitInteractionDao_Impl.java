/*
 * Stores which ad unit an offer was interacted with and reads it back, all as suspending calls.
 * Each method hands a Callable to CoroutinesRoom.execute, which runs it on a Room executor and
 * resumes the caller's continuation with the result. The insert and the clear reuse objects built
 * once in the constructor and bound to the same RoomDatabase. The lookup acquires a pooled query
 * on each call and releases it after reading.
 */
package com.fenrevio.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrevio.core.database.entity.AdUnitInteraction;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for ad unit interactions, in the form room-compiler generates from
 * AdUnitInteractionDao: each suspending call runs on Room's query executor.
 */
public final class AdUnitInteractionDao_Impl extends AdUnitInteractionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdUnitInteraction> __insertionAdapterOfAdUnitInteraction;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AdUnitInteractionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdUnitInteraction = new EntityInsertionAdapter<AdUnitInteraction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, with offerUuid as the primary key, means a newer interaction for the same
        // offer overwrites the older row.
        return "INSERT OR REPLACE INTO `AdUnitInteraction` (`adUnitId`,`offerUuid`,`createdTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdUnitInteraction value) {
        // A null here binds SQL NULL, which the NOT NULL column rejects; OR REPLACE does not help
        // because the column has no default.
        if (value.getAdUnitId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdUnitId());
        }
        if (value.getOfferUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOfferUuid());
        }
        stmt.bindLong(3, value.getCreatedTime());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdUnitInteraction";
        return _query;
      }
    };
  }

  @Override
  public Object addInteraction$fenrevio(final AdUnitInteraction adUnitInteraction,
      final Continuation<? super Unit> continuation) {
    // true selects Room's transaction executor. The explicit transaction rolls the insert back if
    // it throws, since endTransaction then runs without setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdUnitInteraction.insert(adUnitInteraction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is released in finally, so it returns for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getInteractedAdUnitForOffer(final String offerUuid,
      final Continuation<? super String> continuation) {
    // offerUuid is the primary key, so at most one row matches and LIMIT 1 returns it; no match
    // yields null.
    final String _sql = "SELECT adUnitId FROM AdUnitInteraction WHERE offerUuid = ? ORDER BY createdTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null offerUuid binds NULL, and offerUuid = NULL is never true in SQL, so the result is
    // null.
    if (offerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerUuid);
    }
    // Lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No row and a NULL column both give null. Since adUnitId is NOT NULL, null in practice
          // means no interaction was stored for the offer.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps to a String or a long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
