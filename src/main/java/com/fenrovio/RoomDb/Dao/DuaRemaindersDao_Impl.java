/*
 * Stores and reads DuaRemainder rows through a single RoomDatabase handle. The constructor builds
 * one insert adapter, one delete adapter and one update adapter on that handle. Each write method
 * runs its adapter inside a transaction that commits only once setTransactionSuccessful is
 * reached. The two read methods bind a pooled query and map each cursor row through the
 * six-argument DuaRemainder constructor. They close the cursor and release the query in finally
 * blocks. Nullable columns travel as SQL NULL in both directions, so an unset hour, minute or
 * isRepeating reaches callers as null rather than 0.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Views.Fragments.dua.models.DuaRemainder;

import java.util.ArrayList;
import java.util.List;

public final class DuaRemaindersDao_Impl implements DuaRemaindersDao {
  /**
   * The single database handle that every adapter, transaction and query in this class uses.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDuaRemainder;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDuaRemainder;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDuaRemainder;

  public DuaRemaindersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuaRemainder = new EntityInsertionAdapter<DuaRemainder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on the id or another unique key and
        // then writes the new row, so insert also acts as an upsert. The id is bound exactly as
        // given, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `DuaRemainder`(`id`,`title`,`message`,`hour`,`minute`,`isRepeating`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuaRemainder value) {
        // Placeholder order must match the column list: 1 id, 2 title, 3 message, 4 hour, 5
        // minute, 6 isRepeating. An absent field is written as SQL NULL, never as 0 or an empty
        // string.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHour());
        }
        if (value.getMinute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMinute());
        }
        if (value.getIsRepeating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsRepeating());
        }
      }
    };
    this.__deletionAdapterOfDuaRemainder = new EntityDeletionOrUpdateAdapter<DuaRemainder>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed object play no part. An
        // id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `DuaRemainder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuaRemainder value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDuaRemainder = new EntityDeletionOrUpdateAdapter<DuaRemainder>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as placeholder 1 in SET and placeholder 7 in WHERE, so the row
        // keeps its key. OR ABORT makes a constraint violation throw and undo this statement, and
        // an id with no row updates nothing.
        return "UPDATE OR ABORT `DuaRemainder` SET `id` = ?,`title` = ?,`message` = ?,`hour` = ?,`minute` = ?,`isRepeating` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuaRemainder value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHour());
        }
        if (value.getMinute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMinute());
        }
        if (value.getIsRepeating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsRepeating());
        }
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long insertDuaRemainder(DuaRemainder data) {
    // All three write methods follow the same order: do the work, call setTransactionSuccessful,
    // then call endTransaction in finally. If the adapter throws, the success flag is never set
    // and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written.
      long _result = __insertionAdapterOfDuaRemainder.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DuaRemainder data) {
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is not passed on, so the caller cannot tell
      // whether a matching row existed.
      __deletionAdapterOfDuaRemainder.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DuaRemainder data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDuaRemainder.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DuaRemainder getDuaRemainder(int id) {
    final String _sql = "SELECT * FROM DuaRemainder WHERE id = ?";
    // Takes a pooled query with one argument slot. The release in finally returns it to the pool,
    // so these two calls must stay paired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. A missing or renamed
      // column throws IllegalArgumentException here instead of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfIsRepeating = _cursor.getColumnIndexOrThrow("isRepeating");
      final DuaRemainder _result;
      // Only the first row is read. With no matching id the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final Integer _tmpHour;
        // Cursor.getInt yields 0 for NULL, so this isNull check is what keeps an unset hour apart
        // from hour 0. For example, a row with hour NULL and minute 30 maps to hour null and
        // minute 30.
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        }
        final Integer _tmpMinute;
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _tmpMinute = null;
        } else {
          _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        }
        final Integer _tmpIsRepeating;
        if (_cursor.isNull(_cursorIndexOfIsRepeating)) {
          _tmpIsRepeating = null;
        } else {
          _tmpIsRepeating = _cursor.getInt(_cursorIndexOfIsRepeating);
        }
        _result = new DuaRemainder(_tmpId,_tmpTitle,_tmpMessage,_tmpHour,_tmpMinute,_tmpIsRepeating);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is released, on both the normal return and any
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DuaRemainder> getAllDuaRemainders() {
    final String _sql = "SELECT * FROM DuaRemainder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfIsRepeating = _cursor.getColumnIndexOrThrow("isRepeating");
      // The list is presized to the row count. An empty table gives an empty list, never null, and
      // because there is no ORDER BY the row order is whatever SQLite returns.
      final List<DuaRemainder> _result = new ArrayList<DuaRemainder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DuaRemainder _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final Integer _tmpHour;
        // Applies the same NULL-to-null mapping as getDuaRemainder, once per row.
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        }
        final Integer _tmpMinute;
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _tmpMinute = null;
        } else {
          _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        }
        final Integer _tmpIsRepeating;
        if (_cursor.isNull(_cursorIndexOfIsRepeating)) {
          _tmpIsRepeating = null;
        } else {
          _tmpIsRepeating = _cursor.getInt(_cursorIndexOfIsRepeating);
        }
        _item = new DuaRemainder(_tmpId,_tmpTitle,_tmpMessage,_tmpHour,_tmpMinute,_tmpIsRepeating);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
