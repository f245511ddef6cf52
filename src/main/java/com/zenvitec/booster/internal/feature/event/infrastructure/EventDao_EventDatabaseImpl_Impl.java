/*
 * Stores, reads and deletes rows of the Room `events` table, with each operation returned as an
 * RxJava Single, Maybe or Completable whose SQL runs on subscription rather than when the method
 * is called. All operations share the one RoomDatabase, and the constructor builds the insertion
 * adapter and the delete-until statement once so that later calls reuse them. Writes run inside a
 * transaction that commits only when the statement finishes without throwing. Each read acquires
 * its RoomSQLiteQuery when the method is called and releases it when the callable is finalized, so
 * re-subscribing the same returned source runs the same query again.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.util.StringUtil;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

public final class EventDao_EventDatabaseImpl_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventLocalDto> __insertionAdapterOfEventLocalDto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUntil;

  public EventDao_EventDatabaseImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that conflicts with an existing one overwrite it instead of
    // failing, so inserting the same event twice leaves one row.
    this.__insertionAdapterOfEventLocalDto = new EntityInsertionAdapter<EventLocalDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLocalDto value) {
        // Placeholders are 1-based and follow the column list, so index 1 is id through index 6
        // fetched_at; each nullable string is written as SQL NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getValues() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValues());
        }
        // The two timestamps are primitive longs, so they are always bound as integers and never
        // as NULL.
        stmt.bindLong(5, value.getCreatedAt());
        stmt.bindLong(6, value.getFetchedAt());
      }
    };
    // A shared statement is compiled once and lent out through acquire and release, so repeated
    // deleteUntil calls avoid recompiling the SQL.
    this.__preparedStmtOfDeleteUntil = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE created_at < ?";
        return _query;
      }
    };
  }

  /**
   * The whole collection goes in under one transaction, so if any row throws,
   * setTransactionSuccessful is skipped, endTransaction rolls back, and no row from the batch is
   * kept; an empty collection commits nothing.
   */
  @Override
  public io.reactivex.Completable insertEvent(final Collection<EventLocalDto> events) {
    return new io.reactivex.internal.operators.completable.CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventLocalDto.insert(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> fetchEventCount() {
    final String _sql = "SELECT COUNT(id) FROM events";
    // The query is acquired with zero bound arguments when the method is called, not on
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable((new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT always yields one row, so an empty table gives 0 rather than the exception; the
          // exception path is taken only if the first column is missing or NULL.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the query back to Room's pool once the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public Maybe<EventLocalDto> fetchEvent() {
    // Picks the row with the smallest fetched_at and breaks ties by the smallest created_at: of
    // (fetched 5, created 9) and (fetched 5, created 3), the second is returned.
    final String _sql = "SELECT * FROM events ORDER BY fetched_at, created_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new MaybeFromCallable<>(new Callable<EventLocalDto>() {
      @Override
      public EventLocalDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
          final EventLocalDto _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpFetchedAt;
            _tmpFetchedAt = _cursor.getLong(_cursorIndexOfFetchedAt);
            _result = new EventLocalDto(_tmpId,_tmpUserId,_tmpName,_tmpValues,_tmpCreatedAt,_tmpFetchedAt);
          } else {
            // With no row the callable returns null, which makes the Maybe complete empty instead
            // of emitting.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the query back to Room's pool once the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EventLocalDto>> fetchEvents(final int batchSize) {
    // Returns up to batchSize rows, oldest created_at first; the size is bound when the method is
    // called, so a batchSize of 0 yields an empty list.
    final String _sql = "SELECT * FROM events ORDER BY created_at LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchSize);
    return Single.fromCallable((new Callable<List<EventLocalDto>>() {
      @Override
      public List<EventLocalDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
          // The list is presized to the cursor's row count, and an empty table gives an empty list
          // rather than an error.
          final List<EventLocalDto> _result = new ArrayList<EventLocalDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventLocalDto _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpFetchedAt;
            _tmpFetchedAt = _cursor.getLong(_cursorIndexOfFetchedAt);
            _item = new EventLocalDto(_tmpId,_tmpUserId,_tmpName,_tmpValues,_tmpCreatedAt,_tmpFetchedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the query back to Room's pool once the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public io.reactivex.Completable deleteEvents(final List<String> eventIds) {
    return new io.reactivex.internal.operators.completable.CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built on every run because its placeholder count follows the list size: three
        // ids give "DELETE FROM events WHERE id IN (?,?,?)".
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM events WHERE id IN (");
        final int _inputSize = eventIds.size();
        // One placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind in list order from index 1, and a duplicate id simply takes a second
        // placeholder; a null id binds NULL, which an IN comparison never matches.
        for (String _item : eventIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts, and only its
        // execution runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The comparison is strict, so with timestamp 100 a row created at 99 is deleted and a row
   * created at 100 is kept.
   */
  @Override
  public io.reactivex.Completable deleteUntil(final long timestamp) {
    return new io.reactivex.internal.operators.completable.CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUntil.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The release sits in the finally block after endTransaction, so the shared statement is
          // returned to the pool even when the delete throws.
          __preparedStmtOfDeleteUntil.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to a string or a long, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
