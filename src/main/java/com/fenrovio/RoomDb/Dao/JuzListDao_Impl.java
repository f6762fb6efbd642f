/*
 * Stores and reads JuzList rows, each holding name, from and to strings, through a RoomDatabase.
 * The constructor prepares insert, delete and update adapters, with delete and update keyed on
 * name, plus a shared delete-all statement. Each write method runs inside its own transaction,
 * which commits only when the write returns normally. getJuzList builds a new JuzList from each
 * cursor row.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.JuzList;

import java.util.ArrayList;
import java.util.List;

public final class JuzListDao_Impl implements JuzListDao {
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE writes all three columns, so a row that conflicts on a key is overwritten
   * rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJuzList;

  /**
   * Matches rows by name alone. A null name binds NULL, and since name = NULL is never true in
   * SQL, no row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJuzList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfJuzList;

  /**
   * An unfiltered DELETE on JuzList, acquired and released on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JuzListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfJuzList = new EntityInsertionAdapter<JuzList>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JuzList`(`name`,`from`,`to`) VALUES (?,?,?)";
      }

      // Nulls bind as SQL NULL so bindString never receives null. Parameter order is 1 name, 2
      // from, 3 to, following the column list.
      public void bind(SupportSQLiteStatement stmt, JuzList value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTo());
        }
      }
    };
    this.__deletionAdapterOfJuzList = new EntityDeletionOrUpdateAdapter<JuzList>(__db) {
      public String createQuery() {
        return "DELETE FROM `JuzList` WHERE `name` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, JuzList value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfJuzList = new EntityDeletionOrUpdateAdapter<JuzList>(__db) {
      public String createQuery() {
        // Name is bound twice: parameter 1 rewrites name in the SET list and parameter 4 picks the
        // row in WHERE, so the row keeps its name and only from and to change.
        return "UPDATE OR ABORT `JuzList` SET `name` = ?,`from` = ?,`to` = ? WHERE `name` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, JuzList value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTo());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM JuzList";
        return _query;
      }
    };
  }

  @Override
  public long insert(JuzList juzList) {
    db.beginTransaction();
    try {
      // Returns the row id of the written row; if insertAndReturnId throws, finally ends the
      // transaction without the success mark, so it rolls back.
      long _result = __insertionAdapterOfJuzList.insertAndReturnId(juzList);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<JuzList> juzList) {
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing element undoes all earlier
      // inserts; ids come back in list order.
      List<Long> _result = __insertionAdapterOfJuzList.insertAndReturnIdsList(juzList);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(JuzList juzList) {
    db.beginTransaction();
    try {
      __deletionAdapterOfJuzList.handle(juzList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(JuzList juzList) {
    db.beginTransaction();
    try {
      __updateAdapterOfJuzList.handle(juzList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Released after endTransaction in finally, so the shared statement is returned even on
    // failure. The result is the deleted row count, 0 when the table was already empty.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<JuzList> getJuzList() {
    // With no ORDER BY, SQLite guarantees no order for the returned rows, so callers that need an
    // order must sort.
    final String _sql = "SELECT * FROM JuzList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indices are resolved once, so a renamed column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final List<JuzList> _result = new ArrayList<JuzList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JuzList _item;
        _item = new JuzList();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _item.setFrom(_tmpFrom);
        final String _tmpTo;
        _tmpTo = _cursor.getString(_cursorIndexOfTo);
        _item.setTo(_tmpTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
