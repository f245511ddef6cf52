/*
 * Room-backed store for event rows in the events table that inserts batches, deletes rows by id or
 * by age, and reads recent rows or counts. The write methods run their SQL inside a transaction
 * through CoroutinesRoom.execute with the transaction flag set. Each method returns Object because
 * it is the Java form of a suspending call that completes through the given Continuation. The
 * insertion adapter and the stale-delete statement are built once in the constructor and reused
 * across calls. Each read takes a pooled RoomSQLiteQuery and releases it after closing the cursor.
 */
package com.zenvitec.bi.internal.data.source.event.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvitec.bi.internal.data.model.event.EventEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventsDao_Impl implements EventsDao {
  /**
   * Every statement compiles against this database, and its transactions bracket each write.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the insert statement for EventEntity rows; this one instance serves every
   * insertEvent call.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStaleStatement;

  public EventsDao_Impl(RoomDatabase db) {
    this.database = db;
    this.insertionAdapter = new EntityInsertionAdapter(db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh row id, while a nonzero id
        // combined with OR REPLACE overwrites the row holding that id. Example: an entity with id
        // 0 adds a new row, and one with id 12 replaces row 12 if it exists.
        return "INSERT OR REPLACE INTO `events` (`id`,`unit_id`,`type`,`name`,`attributes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Binds the six columns in the order of the INSERT column list. The unit id, type, name and
      // attributes go in as SQL NULL when absent, while id and createdAt are bound without a null
      // check.
      public void bindEntity(SupportSQLiteStatement statement, EventEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUnitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUnitId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAttributes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAttributes());
        }
        statement.bindLong(6, entity.getCreatedAt());
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, (EventEntity) entity);
      }
    };
    // This statement is compiled once and shared, and each use is framed by acquire and release.
    this.deleteStaleStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The LIMIT sits in the subquery, so one call removes at most limit rows older than the
        // cutoff. The subquery has no ORDER BY, so SQLite decides which qualifying rows go first.
        final String query = "DELETE FROM events WHERE id IN (SELECT id FROM events WHERE created_at < ? LIMIT ?)";
        return query;
      }
    };
  }

  /**
   * Room asks for type converters here; this DAO uses none, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertEvent(final Collection<EventEntity> events,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a write in Room's transaction context.
    // setTransactionSuccessful is reached only when insert returns normally, so a failure on any
    // row rolls back every row of this batch in endTransaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(events);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEvents(final List<Integer> ids,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Builds the IN list with one placeholder per id, because the count changes from call to
        // call. Example: ids [3, 7, null] yield DELETE FROM events WHERE id IN (?,?,?), with 3, 7
        // and NULL bound at indexes 1 to 3.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id is bound as NULL, which matches no row because NULL never equals a value in
          // an IN list.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction opens; only execute runs inside it.
        database.beginTransaction();
        try {
          _stmt.execute();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStaleEvents(final long createdBefore, final int limit,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. The finally block hands it back after the
        // transaction ends, even when execute throws.
        final SupportSQLiteStatement _stmt = deleteStaleStatement.acquire();
        int _argIndex = 1;
        // Index 1 takes the created_at cutoff and index 2 the row cap, matching the order of the ?
        // marks in the query. Example: createdBefore 1000 with limit 50 removes up to 50 rows
        // whose created_at is below 1000.
        _stmt.bindLong(_argIndex, createdBefore);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        database.beginTransaction();
        try {
          _stmt.execute();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStaleStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getEvents(final long createdAfter, final int limit,
      Continuation<? super List<EventEntity>> $completion) {
    // The query is built and bound on the calling thread before the callable runs. It keeps rows
    // whose created_at is strictly greater than createdAfter and returns the highest ids first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE created_at > ? ORDER BY id DESC LIMIT ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createdAfter);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Lets Room cancel the running query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a plain read that runs outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column positions are resolved by name once, before the loop, and a missing column
          // throws instead of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // The list is sized from the row count, so it does not grow while it fills.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpUnitId;
            // isNull is checked first so that a NULL column becomes a null field instead of a
            // default number or string.
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new EventEntity(_tmpId,_tmpUnitId,_tmpType,_tmpName,_tmpAttributes,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query sit in finally, so both run even
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEventsCount(final long createdAfter, Continuation<? super Integer> $completion) {
    // Counts the rows that getEvents filters on, without its limit, using the same strict
    // created_at greater-than test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM events WHERE created_at > ? ORDER BY id DESC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createdAfter);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Integer _result;
          // Both an empty cursor and a NULL value give a null Integer, which goes to the caller
          // unchanged.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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
    }, $completion);
  }

  @Override
  public Object getStaleEventsCount(final long createdBefore,
      Continuation<? super Integer> $completion) {
    // Uses the same strict created_at less-than cutoff as deleteStaleEvents, so it reports how
    // many rows that delete may target before its limit applies.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM events WHERE created_at < ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createdBefore);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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
    }, $completion);
  }
}
