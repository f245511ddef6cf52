/*
 * Room-backed EventDao that stores events in the events table and returns each operation as an
 * RxJava type. The writes are insert, delete by ids and delete older than a cutoff. The reads are
 * the least recently fetched event, the oldest N events and a count. Every operation is wrapped in
 * a Callable, so no SQL runs until the returned Completable, Maybe or Single is subscribed. Each
 * write runs inside a transaction on the shared RoomDatabase, and the insert and age-based delete
 * statements are prepared once in the constructor and reused.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.util.StringUtil;

import io.reactivex.Completable;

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



import io.reactivex.internal.operators.completable.CompletableFromCallable;





public final class EventDao_BIEventDatabase_Impl implements EventDao {
    /**
     * Database that every statement compiles against; each write begins and ends its transaction
     * on it.
     */
    private final RoomDatabase __db;

    /**
     * Prepared once and reused for every insert. It binds all six columns of an EventLocalDto, and
     * INSERT OR REPLACE means a row that conflicts with an existing one replaces it instead of
     * failing.
     */
    private final EntityInsertionAdapter<EventLocalDto> __insertionAdapterOfEventLocalDto;

    /**
     * Reusable DELETE-by-age statement; each use must pair acquire with release so the next call
     * can take it again.
     */
    private final SharedSQLiteStatement __deleteAdapterOfDeleteUntil;

    public EventDao_BIEventDatabase_Impl(RoomDatabase abstractAppDatabase) {
        this.__db = abstractAppDatabase;
        this.__insertionAdapterOfEventLocalDto = new EntityInsertionAdapter<EventLocalDto>(abstractAppDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventLocalDto value) {
                // Each nullable string column gets bindNull when the value is absent, and
                // bindString otherwise. Positions 1 to 6 must follow the column order listed in
                // createQuery.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getValues() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getValues());
                }
                // created_at and fetched_at come from primitive longs, so they are always bound to
                // a number and never to NULL.
                statement.bindLong(5, value.getCreatedAt());
                statement.bindLong(6, value.getFetchedAt());
            }
        };
        this.__deleteAdapterOfDeleteUntil = new SharedSQLiteStatement(abstractAppDatabase) {
            @Override
            public String createQuery() {
                // Strict less-than: an event whose created_at equals the cutoff is kept.
                String query = "DELETE FROM events WHERE created_at < ?";
                return query;
            }
        };
    }
    
    /**
     * Reports that this DAO needs no type converters, since every column maps directly to a String
     * or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes the events whose ids are in the list. The SQL is rebuilt on each subscription
     * because the placeholder count depends on ids.size(); for example, three ids give "DELETE
     * FROM events WHERE id IN (?,?,?)" with the ids bound to positions 1, 2 and 3.
     */
    @Override
    public Completable deleteEvents(final List<String> ids) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // one "?" placeholder per id inside the IN clause
                final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM events WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                final String _sql = _stringBuilder.append(")").toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                // SQLite parameter positions start at 1. The index advances once per list element,
                // null entries included, so positions stay aligned with the placeholders.
                int _argIndex = 1;
                for (String _item : ids) {
                    // A null id is bound as NULL. In SQL, id IN (NULL) matches no row, so a null
                    // entry deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Only execution happens inside the transaction; compiling and binding happen
                // before it begins.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this call, endTransaction in the finally block would roll the delete
                    // back, which is also what happens when executeUpdateDelete throws.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Inserts the whole collection in one transaction, so either every row is written or, if any
     * insert throws, none are kept.
     */
    @Override
    public Completable insertEvent(final Collection<EventLocalDto> dto) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter walks the collection, binds each element through bind above and
                    // executes the shared INSERT OR REPLACE statement once per element.
                    __insertionAdapterOfEventLocalDto.insert(dto);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Removes every event created before the cutoff, reusing the statement prepared in the
     * constructor instead of compiling a new one.
     */
    @Override
    public Completable deleteUntil(final long createdAt) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The cutoff is bound before the transaction starts. The acquired statement is
                // handed back in the finally block on every path.
                final SupportSQLiteStatement _stmt = __deleteAdapterOfDeleteUntil.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, createdAt);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Release follows endTransaction, so the shared statement is returned even
                    // when executeUpdateDelete throws.
                    __deleteAdapterOfDeleteUntil.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits the one event with the smallest fetched_at, with ties broken by the smallest
     * created_at, or completes empty when the table has no rows. For example, with rows (fetched
     * 0, created 5) and (fetched 0, created 3), the row created at 3 is returned.
     */
    @Override
    public Maybe fetchEvent() {
        final String _sql = "SELECT * FROM events ORDER BY fetched_at, created_at LIMIT 1";
        // The pooled query takes zero arguments and is released only in finalize below, not after
        // each run, so the same object serves every subscription to this Maybe.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new MaybeFromCallable(new Callable<EventLocalDto>() {
            @Override
            public EventLocalDto call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name once per run and then used to read
                    // the row's fields.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfValues = CursorUtil.getColumnIndex(_cursor, "values");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndex(_cursor, "fetched_at");
                    final EventLocalDto _result;
                    // moveToFirst returns false on an empty table, which leaves _result null.
                    if(_cursor.moveToFirst()) {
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
                        // The timestamp columns are read directly as longs, matching the primitive
                        // fields they were inserted from.
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpFetchedAt;
                        _tmpFetchedAt = _cursor.getLong(_cursorIndexOfFetchedAt);
                        _result = new EventLocalDto(_tmpId,_tmpUserId,_tmpName,_tmpValues,_tmpCreatedAt,_tmpFetchedAt);
                    } else {
                        // Returning null from the Callable makes the Maybe complete without
                        // emitting a value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when reading a column throws.
                    _cursor.close();
                }
            }
            // The pooled query goes back to Room's pool only when this Callable is
            // garbage-collected, so it is held for as long as the returned Maybe is reachable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns up to count events in ascending created_at order, oldest first. For example, count
     * 10 with 4 stored events yields a list of 4, and an empty table yields an empty list.
     */
    @Override
    public Single<List<EventLocalDto>> fetchEvents(final int count) {
        final String _sql = "SELECT * FROM events ORDER BY created_at LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // count is bound when fetchEvents is called, not at subscription. In SQLite, a negative
        // LIMIT means no upper bound, so a negative count returns every row.
        _statement.bindLong(_argIndex, count);
        return Single.fromCallable((new Callable<List<EventLocalDto>>() {
            @Override
            public List<EventLocalDto> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfValues = CursorUtil.getColumnIndex(_cursor, "values");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndex(_cursor, "fetched_at");
                    // Presizes the list to the cursor's row count, so it does not grow while rows
                    // are added.
                    final List<EventLocalDto> _result = new ArrayList<EventLocalDto>(_cursor.getCount());
                    // The cursor starts before the first row, so this loop visits each row once
                    // and exits immediately on an empty result.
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
            // As in fetchEvent, the pooled query is released when the Callable is
            // garbage-collected, so repeated subscriptions reuse the same bound count.
            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }

    /**
     * Counts the events whose id is not NULL, since COUNT(id) skips NULL values. COUNT yields
     * exactly one row, so in normal runs the result is a number, and 0 for an empty table.
     */
    @Override
    public Single<Integer> fetchEventCount() {
        final String _sql = "SELECT COUNT(id) FROM events";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable((new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row or a NULL count is turned into
                    // an EmptyResultSetException error instead.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Returns the pooled count query to Room's pool once the Callable is
            // garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }
}
