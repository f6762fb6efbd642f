/*
 * Stores Bookmark rows in a SQLite table through Room and reads them back as Bookmark objects. The
 * constructor builds four reusable statements on the shared RoomDatabase: an insert-or-replace, a
 * delete by bookmark_id, an update keyed on bookmark_id, and a delete of every row. Each write
 * method runs its statement inside a transaction that commits only when setTransactionSuccessful
 * runs before endTransaction, so an exception rolls the change back. The three read methods run
 * SELECT * queries, look up column positions by name once, and copy each row field by field into a
 * new Bookmark through its setters.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.Bookmark;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookMarkDao_Impl implements BookMarkDao {
  /**
   * The database that every adapter, shared statement and query in this class is built on, so all
   * of them share its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding logic, and is reused by every insert
   * call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBookmark;

  /**
   * Delete and update both locate the row by bookmark_id alone, whatever the other fields of the
   * passed Bookmark hold.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookmark;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookmark;

  /**
   * A single DELETE statement that deleteAll acquires and must release after each use so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so a Bookmark with id 0 inserts NULL
        // into bookmark_id while one with id 5 inserts 5. OR REPLACE makes a row whose key
        // conflicts with an existing row replace that row instead of failing.
        return "INSERT OR REPLACE INTO `Bookmark`(`bookmark_id`,`chapter_name`,`surah_no`,`ayat_no`,`page`,`juz_no`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // The id is bound without a null check, unlike the six string columns below.
        stmt.bindLong(1, value.getBookmark_id());
        // Each string field that is null is stored as SQL NULL rather than being passed to
        // bindString. The parameter numbers must follow the column order in the INSERT text above.
        if (value.getChapter_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_name());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurah_no());
        }
        if (value.getAyat_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAyat_no());
        }
        if (value.getPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPage());
        }
        if (value.getJuz_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJuz_no());
        }
        if (value.getActive() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActive());
        }
      }
    };
    this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Bookmark` WHERE `bookmark_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.getBookmark_id());
      }
    };
    this.__updateAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. Every column is overwritten,
        // so a null field on the passed Bookmark clears that column in the stored row.
        return "UPDATE OR ABORT `Bookmark` SET `bookmark_id` = ?,`chapter_name` = ?,`surah_no` = ?,`ayat_no` = ?,`page` = ?,`juz_no` = ?,`active` = ? WHERE `bookmark_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.getBookmark_id());
        if (value.getChapter_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_name());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurah_no());
        }
        if (value.getAyat_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAyat_no());
        }
        if (value.getPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPage());
        }
        if (value.getJuz_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJuz_no());
        }
        if (value.getActive() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActive());
        }
        // Parameter 8 is the WHERE key and repeats the id from parameter 1, so the matched row
        // keeps its key and only the other columns change.
        stmt.bindLong(8, value.getBookmark_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in Bookmark.
        final String _query = "DELETE FROM Bookmark";
        return _query;
      }
    };
  }

  @Override
  public long insert(Bookmark data) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite assigned to the written row. Returning it
      // inside the try still lets finally end the transaction after the commit flag is set.
      long _result = __insertionAdapterOfBookmark.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Bookmark data) {
    __db.beginTransaction();
    try {
      // Nothing is returned, so a Bookmark whose id matches no row changes nothing and the caller
      // cannot tell.
      __deletionAdapterOfBookmark.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Bookmark data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBookmark.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed: 3 for a table holding 3 bookmarks,
      // 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Bookmark> getAllBookmark() {
    final String _sql = "SELECT * FROM Bookmark";
    // Takes a query object from Room's pool with zero bound arguments. The finally block must
    // release it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema without active fails here instead of reading the
      // wrong column.
      final int _cursorIndexOfBookmarkId = _cursor.getColumnIndexOrThrow("bookmark_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfJuzNo = _cursor.getColumnIndexOrThrow("juz_no");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      // The list is sized to the row count up front, so an empty table yields an empty list, never
      // null.
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bookmark _item;
        final int _tmpBookmark_id;
        // The id is read as an int, and each text column is read with getString, which yields null
        // for a NULL cell, so nulls written by insert come back as nulls.
        _tmpBookmark_id = _cursor.getInt(_cursorIndexOfBookmarkId);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpPage;
        _tmpPage = _cursor.getString(_cursorIndexOfPage);
        final String _tmpJuz_no;
        _tmpJuz_no = _cursor.getString(_cursorIndexOfJuzNo);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        _item = new Bookmark();
        _item.setBookmark_id(_tmpBookmark_id);
        _item.setChapter_name(_tmpChapter_name);
        _item.setSurah_no(_tmpSurah_no);
        _item.setAyat_no(_tmpAyat_no);
        _item.setPage(_tmpPage);
        _item.setJuz_no(_tmpJuz_no);
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bookmark getSingleBookmarks(String bookMarkId) {
    // A row matches only when its id equals the argument and its active column passes the active =
    // 1 test. An existing bookmark that fails that test therefore produces null, just as an
    // unknown id does.
    final String _sql = "SELECT * FROM Bookmark WHERE bookmark_id = ?  AND active =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and bookmark_id = NULL is never true, so a null argument always
    // returns null.
    if (bookMarkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookMarkId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBookmarkId = _cursor.getColumnIndexOrThrow("bookmark_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfJuzNo = _cursor.getColumnIndexOrThrow("juz_no");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final Bookmark _result;
      // moveToFirst is false when nothing matched, giving the null result. When it is true, only
      // the first row is mapped.
      if(_cursor.moveToFirst()) {
        final int _tmpBookmark_id;
        _tmpBookmark_id = _cursor.getInt(_cursorIndexOfBookmarkId);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpPage;
        _tmpPage = _cursor.getString(_cursorIndexOfPage);
        final String _tmpJuz_no;
        _tmpJuz_no = _cursor.getString(_cursorIndexOfJuzNo);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        _result = new Bookmark();
        _result.setBookmark_id(_tmpBookmark_id);
        _result.setChapter_name(_tmpChapter_name);
        _result.setSurah_no(_tmpSurah_no);
        _result.setAyat_no(_tmpAyat_no);
        _result.setPage(_tmpPage);
        _result.setJuz_no(_tmpJuz_no);
        _result.setActive(_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bookmark getBookmark(String chapter_name, String ayat_no, String page) {
    // All three arguments must match, and there is no active filter here, unlike
    // getSingleBookmarks. A null argument binds NULL and so matches no row, because = NULL never
    // holds.
    final String _sql = "SELECT * FROM Bookmark WHERE chapter_name = ? AND ayat_no = ? AND page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (chapter_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapter_name);
    }
    _argIndex = 2;
    if (ayat_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ayat_no);
    }
    _argIndex = 3;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBookmarkId = _cursor.getColumnIndexOrThrow("bookmark_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfJuzNo = _cursor.getColumnIndexOrThrow("juz_no");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final Bookmark _result;
      // The first matching row is returned, or null when none matches. If more than one row
      // matches, which row comes first depends on SQLite, because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpBookmark_id;
        _tmpBookmark_id = _cursor.getInt(_cursorIndexOfBookmarkId);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpPage;
        _tmpPage = _cursor.getString(_cursorIndexOfPage);
        final String _tmpJuz_no;
        _tmpJuz_no = _cursor.getString(_cursorIndexOfJuzNo);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        _result = new Bookmark();
        _result.setBookmark_id(_tmpBookmark_id);
        _result.setChapter_name(_tmpChapter_name);
        _result.setSurah_no(_tmpSurah_no);
        _result.setAyat_no(_tmpAyat_no);
        _result.setPage(_tmpPage);
        _result.setJuz_no(_tmpJuz_no);
        _result.setActive(_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
