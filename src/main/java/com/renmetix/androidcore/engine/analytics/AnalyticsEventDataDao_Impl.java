/*
 * Implements the analytics event DAO with Room for the AnalyticsEventData table, whose columns are
 * id and jsonValue. The constructor builds an insertion adapter and a deletion adapter. insert and
 * delete run those adapters inside an explicit transaction that commits only if no exception
 * occurs. all and get map cursor rows into AnalyticsEventData objects, while getCount runs as a
 * suspending call through CoroutinesRoom.
 */
package com.renmetix.androidcore.engine.analytics;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AnalyticsEventDataDao_Impl implements AnalyticsEventDataDao {
  private final RoomDatabase db;

  /**
   * Holds the prepared INSERT and its binding, and is reused for every insert call.
   */
  private final EntityInsertionAdapter<AnalyticsEventData> __insertionAdapterOfAnalyticsEventData;

  private final EntityDeletionOrUpdateAdapter<AnalyticsEventData> __deletionAdapterOfAnalyticsEventData;

  public AnalyticsEventDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAnalyticsEventData = new EntityInsertionAdapter<AnalyticsEventData>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so an unsaved event is not written with key 0; any
        // other id is written as given. OR ABORT makes a conflicting insert throw and roll back.
        return "INSERT OR ABORT INTO `AnalyticsEventData` (`id`,`jsonValue`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsEventData value) {
        stmt.bindLong(1, value.getId());
        // A null jsonValue is stored as SQL NULL instead of calling bindString with null.
        if (value.getJsonValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJsonValue());
        }
      }
    };
    this.__deletionAdapterOfAnalyticsEventData = new EntityDeletionOrUpdateAdapter<AnalyticsEventData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the event's jsonValue plays no part in deletion.
        return "DELETE FROM `AnalyticsEventData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsEventData value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final AnalyticsEventData event) {
    // Blocking DAO methods refuse to run while a coroutine-based transaction is active on the
    // database.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticsEventData.insert(event);
      // endTransaction commits only if this line was reached; an exception from the insert skips
      // it, so the transaction is rolled back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AnalyticsEventData> events) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes each listed event in the same transaction; ids with no matching row are skipped,
      // and an empty list deletes nothing.
      __deletionAdapterOfAnalyticsEventData.handleMultiple(events);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<AnalyticsEventData> all() {
    // The two columns are read by position, 0 for id and 1 for jsonValue, which matches the order
    // in this SELECT.
    final String _sql = "SELECT `analyticseventdata`.`id` AS `id`, `analyticseventdata`.`jsonValue` AS `jsonValue` FROM analyticseventdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count.
      final List<AnalyticsEventData> _result = new ArrayList<AnalyticsEventData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticsEventData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpJsonValue;
        if (_cursor.isNull(1)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(1);
        }
        _item = new AnalyticsEventData(_tmpId,_tmpJsonValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the statement released even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<AnalyticsEventData> get(final int limit) {
    // Without ORDER BY, the query does not fix which rows fill the limit; a limit of 0 returns an
    // empty list.
    final String _sql = "SELECT * FROM analyticseventdata LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * does not fix the column order in the query, so columns are looked up by name and
      // a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJsonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonValue");
      final List<AnalyticsEventData> _result = new ArrayList<AnalyticsEventData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticsEventData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpJsonValue;
        if (_cursor.isNull(_cursorIndexOfJsonValue)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(_cursorIndexOfJsonValue);
        }
        _item = new AnalyticsEventData(_tmpId,_tmpJsonValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT() FROM analyticseventdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the callable in a transaction context off the caller's thread, and the
    // cancellation signal lets a cancelled coroutine abort the query.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT() returns one row even for an empty table (0 rows gives 0), so the null result
            // applies only if no row or a NULL comes back.
            if((_cursor.moveToFirst()) && (!_cursor.isNull(0))) {
              _result = _cursor.getInt(0);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The entity uses only built-in column types, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
