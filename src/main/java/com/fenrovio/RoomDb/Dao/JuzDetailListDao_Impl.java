/*
 * Persists and reads JuzDetailNew rows through a RoomDatabase. The constructor builds one insert,
 * one delete and one update adapter, plus a shared delete-all statement. Each public write method
 * wraps its adapter or statement in a transaction. That transaction is marked successful only
 * after the write returns, so a thrown exception rolls it back. Writes and reads use the same
 * DataConverter for the verse column and the same 1/0/NULL encoding for isWordmeaning, so the bind
 * code and the two query loops must be changed together.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

public final class JuzDetailListDao_Impl implements JuzDetailListDao {
  private final RoomDatabase db;

  /**
   * Writes one JuzDetailNew per execution with INSERT OR REPLACE, so a row that clashes with an
   * existing key is replaced rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJuzDetailNew;

  /**
   * One converter instance serves both the bind code and the two queries: the verse list is stored
   * as the String it returns and rebuilt from that String on read.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Deletes by juzid alone; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJuzDetailNew;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfJuzDetailNew;

  /**
   * A single DELETE with no WHERE clause, reused by both deleteAll and deleteall.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JuzDetailListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfJuzDetailNew = new EntityInsertionAdapter<JuzDetailNew>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JuzDetailNew`(`juzid`,`juzno`,`surah_no`,`verse`,`isWordmeaning`,`chapter_name_meaning`,`chapter_name`) VALUES (?,?,?,?,?,?,?)";
      }

      // Parameter order must match the column list in createQuery: 1 juzid through 7 chapter_name.
      // Each nullable field binds SQL NULL instead of a value, so no null reaches bindString.
      public void bind(SupportSQLiteStatement stmt, JuzDetailNew value) {
        stmt.bindLong(1, value.getJuzid());
        if (value.getJuzno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJuzno());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurah_no());
        }
        final String _tmp;
        // The converter decides the stored verse text, and a null result stores NULL.
        _tmp = JuzDetailListDao_Impl.this.__dataConverter.fromOptionJuzDetailValuesList(value.getVerse());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The Boolean keeps three states: true is stored as 1, false as 0, and an unset value as
        // NULL; the queries decode it the same way.
        final Integer _tmp_1;
        if (value.getWordmeaning() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getWordmeaning() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name_meaning());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_name());
        }
      }
    };
    this.__deletionAdapterOfJuzDetailNew = new EntityDeletionOrUpdateAdapter<JuzDetailNew>(__db) {
      public String createQuery() {
        return "DELETE FROM `JuzDetailNew` WHERE `juzid` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, JuzDetailNew value) {
        stmt.bindLong(1, value.getJuzid());
      }
    };
    this.__updateAdapterOfJuzDetailNew = new EntityDeletionOrUpdateAdapter<JuzDetailNew>(__db) {
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation stops the statement with an exception,
        // which skips setTransactionSuccessful in update and so rolls the transaction back.
        return "UPDATE OR ABORT `JuzDetailNew` SET `juzid` = ?,`juzno` = ?,`surah_no` = ?,`verse` = ?,`isWordmeaning` = ?,`chapter_name_meaning` = ?,`chapter_name` = ? WHERE `juzid` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, JuzDetailNew value) {
        stmt.bindLong(1, value.getJuzid());
        if (value.getJuzno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJuzno());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurah_no());
        }
        final String _tmp;
        _tmp = JuzDetailListDao_Impl.this.__dataConverter.fromOptionJuzDetailValuesList(value.getVerse());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getWordmeaning() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getWordmeaning() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name_meaning());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_name());
        }
        // Parameter 8 fills the WHERE clause, so the row to change is found by the object's own
        // juzid, while parameter 1 rewrites juzid with that same value.
        stmt.bindLong(8, value.getJuzid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM JuzDetailNew";
        return _query;
      }
    };
  }

  @Override
  public long insert(JuzDetailNew data) {
    // Returns the row id from insertAndReturnId; if the insert throws, finally ends the
    // transaction without the success mark and the insert is discarded.
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfJuzDetailNew.insertAndReturnId(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<JuzDetailNew> data) {
    db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any element undoes the earlier ones; the
      // returned ids follow the input list order.
      List<Long> _result = __insertionAdapterOfJuzDetailNew.insertAndReturnIdsList(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(JuzDetailNew data) {
    db.beginTransaction();
    try {
      // A juzid with no matching row deletes nothing and is not treated as an error.
      __deletionAdapterOfJuzDetailNew.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(JuzDetailNew data) {
    db.beginTransaction();
    try {
      __updateAdapterOfJuzDetailNew.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The result is the number of rows removed: for example 114 when the table held 114 rows,
      // and 0 on an empty table.
      int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteall() {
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
  public List<JuzDetailNew> getJuzDetailList(String juzno) {
    // Rows of one juzno come back in ascending juzid order. A null juzno binds NULL, and since
    // juzno = NULL is never true in SQL, the list is then empty.
    final String _sql = "SELECT * FROM JuzDetailNew  WHERE juzno = ? ORDER BY juzid ASC";
    // A pooled query with one argument slot; it is released in finally, after the cursor closes,
    // so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (juzno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, juzno);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once before the loop, so a missing column throws here
      // rather than inside each row.
      final int _cursorIndexOfJuzid = _cursor.getColumnIndexOrThrow("juzid");
      final int _cursorIndexOfJuzno = _cursor.getColumnIndexOrThrow("juzno");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfVerse = _cursor.getColumnIndexOrThrow("verse");
      final int _cursorIndexOfWordmeaning = _cursor.getColumnIndexOrThrow("isWordmeaning");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      // Sized to the row count so the list does not grow while filling.
      final List<JuzDetailNew> _result = new ArrayList<JuzDetailNew>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JuzDetailNew _item;
        _item = new JuzDetailNew();
        final int _tmpJuzid;
        _tmpJuzid = _cursor.getInt(_cursorIndexOfJuzid);
        _item.setJuzid(_tmpJuzid);
        final String _tmpJuzno;
        _tmpJuzno = _cursor.getString(_cursorIndexOfJuzno);
        _item.setJuzno(_tmpJuzno);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmpSurah_no);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVerse);
        _item.setVerse(__dataConverter.toOptionValuesListJuzdetail(_tmp));
        final Boolean _tmpWordmeaning;
        final Integer _tmp_1;
        // isNull is checked first because getInt alone gives no way to tell NULL from a number. A
        // stored 0 becomes false, and any non-zero value, such as 1 or 5, becomes true.
        if (_cursor.isNull(_cursorIndexOfWordmeaning)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfWordmeaning);
        }
        if (_tmp_1 == null) {
          _tmpWordmeaning = null;
        } else {
          _tmpWordmeaning = _tmp_1 != 0;
        }
        _item.setWordmeaning(_tmpWordmeaning);
        final String _tmpChapter_name_meaning;
        _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _item.setChapter_name_meaning(_tmpChapter_name_meaning);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JuzDetailNew> getJuzDetailListAll() {
    // Uses the same row mapping as getJuzDetailList but over the whole table, still in ascending
    // juzid order; an empty table yields an empty list.
    final String _sql = "SELECT * FROM JuzDetailNew ORDER BY juzid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfJuzid = _cursor.getColumnIndexOrThrow("juzid");
      final int _cursorIndexOfJuzno = _cursor.getColumnIndexOrThrow("juzno");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfVerse = _cursor.getColumnIndexOrThrow("verse");
      final int _cursorIndexOfWordmeaning = _cursor.getColumnIndexOrThrow("isWordmeaning");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final List<JuzDetailNew> _result = new ArrayList<JuzDetailNew>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JuzDetailNew _item;
        _item = new JuzDetailNew();
        final int _tmpJuzid;
        _tmpJuzid = _cursor.getInt(_cursorIndexOfJuzid);
        _item.setJuzid(_tmpJuzid);
        final String _tmpJuzno;
        _tmpJuzno = _cursor.getString(_cursorIndexOfJuzno);
        _item.setJuzno(_tmpJuzno);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmpSurah_no);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVerse);
        _item.setVerse(__dataConverter.toOptionValuesListJuzdetail(_tmp));
        final Boolean _tmpWordmeaning;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWordmeaning)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfWordmeaning);
        }
        if (_tmp_1 == null) {
          _tmpWordmeaning = null;
        } else {
          _tmpWordmeaning = _tmp_1 != 0;
        }
        _item.setWordmeaning(_tmpWordmeaning);
        final String _tmpChapter_name_meaning;
        _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _item.setChapter_name_meaning(_tmpChapter_name_meaning);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
