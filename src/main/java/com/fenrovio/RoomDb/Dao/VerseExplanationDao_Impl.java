/*
 * Maps VerseExplanation objects to and from the VerseExplanation table of the Room database given
 * to the constructor. The constructor builds one reusable statement object for each kind of write:
 * insert-or-replace, delete by id, update by id and delete all. Each public write method runs its
 * statement inside its own transaction, so a failure rolls that write back. The two read methods
 * bind their arguments into a pooled query and copy each cursor row, column by column, into a new
 * VerseExplanation. They close the cursor and return the query to the pool even when an exception
 * is thrown.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.VerseExplanation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VerseExplanationDao_Impl implements VerseExplanationDao {
  /**
   * Every write method begins and ends a transaction on this database, and both reads run their
   * queries against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVerseExplanation;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVerseExplanation;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVerseExplanation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VerseExplanationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerseExplanation = new EntityInsertionAdapter<VerseExplanation>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders line up with bind indices 1 to 9 in the order of this column list.
        // nullif binds an explanation_id of 0 as NULL rather than 0. OR REPLACE makes a row that
        // clashes on a key or unique column replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `VerseExplanation`(`explanation_id`,`chapter_no`,`verse_no`,`title`,`chapter_name`,`chapter_name_meaning`,`explanation`,`verse_from`,`verse_to`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerseExplanation value) {
        // Each nullable String getter is bound as SQL NULL when it returns null, because
        // bindString does not accept null.
        stmt.bindLong(1, value.getExplanation_id());
        if (value.getChapter_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_no());
        }
        if (value.getVerse_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVerse_no());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapter_name());
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name_meaning());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExplanation());
        }
        if (value.getVerse_from() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVerse_from());
        }
        if (value.getVerse_to() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVerse_to());
        }
      }
    };
    this.__deletionAdapterOfVerseExplanation = new EntityDeletionOrUpdateAdapter<VerseExplanation>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by explanation_id and the other fields of the passed object play
        // no part, so an object with id 5 deletes row 5 even if its other fields differ.
        return "DELETE FROM `VerseExplanation` WHERE `explanation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerseExplanation value) {
        stmt.bindLong(1, value.getExplanation_id());
      }
    };
    this.__updateAdapterOfVerseExplanation = new EntityDeletionOrUpdateAdapter<VerseExplanation>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including explanation_id itself. OR ABORT makes a
        // constraint clash fail the statement rather than replace another row, and nothing changes
        // when no explanation_id matches.
        return "UPDATE OR ABORT `VerseExplanation` SET `explanation_id` = ?,`chapter_no` = ?,`verse_no` = ?,`title` = ?,`chapter_name` = ?,`chapter_name_meaning` = ?,`explanation` = ?,`verse_from` = ?,`verse_to` = ? WHERE `explanation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerseExplanation value) {
        stmt.bindLong(1, value.getExplanation_id());
        if (value.getChapter_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_no());
        }
        if (value.getVerse_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVerse_no());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapter_name());
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name_meaning());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExplanation());
        }
        if (value.getVerse_from() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVerse_from());
        }
        if (value.getVerse_to() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVerse_to());
        }
        // Index 10 is the WHERE key and takes the same id that index 1 writes back. Changing the
        // id on the object therefore changes which row is targeted; it never moves a row to a new
        // key.
        stmt.bindLong(10, value.getExplanation_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM VerseExplanation";
        return _query;
      }
    };
  }

  @Override
  public long insert(VerseExplanation _data) {
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row. If the adapter throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfVerseExplanation.insertAndReturnId(_data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<VerseExplanation> _data) {
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so one failing row rolls back the whole batch. The
      // returned ids follow the order of the input list.
      List<Long> _result = __insertionAdapterOfVerseExplanation.insertAndReturnIdsList(_data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VerseExplanation data) {
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned. An object whose id has no row deletes nothing
      // and the transaction still commits.
      __deletionAdapterOfVerseExplanation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VerseExplanation data) {
    __db.beginTransaction();
    try {
      // As with delete, an id with no matching row updates nothing and raises no error.
      __updateAdapterOfVerseExplanation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is taken from the shared pool before the transaction starts. The finally block
    // hands it back after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 for a table that is already empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteall() {
    // Runs the same shared DELETE statement as deleteAll, with the same result and the same
    // cleanup.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public VerseExplanation getverseexplanation(String chapter_no, String verse_no) {
    // Both conditions use =, and SQL never treats NULL = NULL as true. A null chapter_no or
    // verse_no is bound as NULL, so the query matches no row and the method returns null.
    final String _sql = "SELECT * FROM VerseExplanation WHERE chapter_no = ? AND verse_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chapter_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapter_no);
    }
    _argIndex = 2;
    if (verse_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, verse_no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result has no column by that name, so a table missing
      // any of these nine columns fails before any row is mapped.
      final int _cursorIndexOfExplanationId = _cursor.getColumnIndexOrThrow("explanation_id");
      final int _cursorIndexOfChapterNo = _cursor.getColumnIndexOrThrow("chapter_no");
      final int _cursorIndexOfVerseNo = _cursor.getColumnIndexOrThrow("verse_no");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfVerseFrom = _cursor.getColumnIndexOrThrow("verse_from");
      final int _cursorIndexOfVerseTo = _cursor.getColumnIndexOrThrow("verse_to");
      final VerseExplanation _result;
      // Only the first matching row is mapped, and further rows with the same chapter and verse
      // are ignored. An empty result returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new VerseExplanation();
        _result.setExplanation_id(_cursor.getInt(_cursorIndexOfExplanationId));
        _result.setChapter_no(_cursor.getString(_cursorIndexOfChapterNo));
        _result.setVerse_no(_cursor.getString(_cursorIndexOfVerseNo));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
        _result.setChapter_name_meaning(_cursor.getString(_cursorIndexOfChapterNameMeaning));
        _result.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
        _result.setVerse_from(_cursor.getString(_cursorIndexOfVerseFrom));
        _result.setVerse_to(_cursor.getString(_cursorIndexOfVerseTo));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query sit in finally, so they also run when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VerseExplanation> getAllverseexplanation() {
    final String _sql = "SELECT * FROM VerseExplanation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfExplanationId = _cursor.getColumnIndexOrThrow("explanation_id");
      final int _cursorIndexOfChapterNo = _cursor.getColumnIndexOrThrow("chapter_no");
      final int _cursorIndexOfVerseNo = _cursor.getColumnIndexOrThrow("verse_no");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfVerseFrom = _cursor.getColumnIndexOrThrow("verse_from");
      final int _cursorIndexOfVerseTo = _cursor.getColumnIndexOrThrow("verse_to");
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<VerseExplanation> _result = new ArrayList<VerseExplanation>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in the order
      // the query returns them.
      while(_cursor.moveToNext()) {
        final VerseExplanation _item;
        _item = new VerseExplanation();
        _item.setExplanation_id(_cursor.getInt(_cursorIndexOfExplanationId));
        _item.setChapter_no(_cursor.getString(_cursorIndexOfChapterNo));
        _item.setVerse_no(_cursor.getString(_cursorIndexOfVerseNo));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
        _item.setChapter_name_meaning(_cursor.getString(_cursorIndexOfChapterNameMeaning));
        _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
        _item.setVerse_from(_cursor.getString(_cursorIndexOfVerseFrom));
        _item.setVerse_to(_cursor.getString(_cursorIndexOfVerseTo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
