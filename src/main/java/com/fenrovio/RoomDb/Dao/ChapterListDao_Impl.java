/*
 * Stores and reads ChapterList rows in the ChapterList SQLite table through Room. The constructor
 * builds one insertion adapter, deletion and update adapters that match rows on Chapter_id, and a
 * shared statement that empties the table. Each write method runs its adapter or statement inside
 * a transaction that commits only when the call returns without throwing. The three read methods
 * run a SELECT, map each cursor row to a new ChapterList, and close the cursor and release the
 * query in finally. The ayat list goes through one DataConverter as a single text column, and the
 * Boolean options flag is stored as 1, 0 or NULL.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.ChapterList;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListDao_Impl implements ChapterListDao {
  /**
   * The database that every statement runs against; its beginTransaction and endTransaction calls
   * wrap every write below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChapterList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChapterList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChapterList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A single converter serves the insert, update and read paths, so text written by fromAyatList
   * must be readable by toOptionValuesList.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public ChapterListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterList = new EntityInsertionAdapter<ChapterList>(__db) {
      @Override
      public String createQuery() {
        // If the new row conflicts on a key, INSERT OR REPLACE deletes the old row and inserts
        // this one. The column list fixes the order of bind indices 1 to 7 used below.
        return "INSERT OR REPLACE INTO `ChapterList`(`Chapter_id`,`chapter_name`,`chapter_name_meaning`,`arabic_title`,`surah_no`,`ayat`,`isOptionsOn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterList value) {
        // Each nullable string goes through bindNull, so the column holds SQL NULL rather than
        // text.
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_name());
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_name_meaning());
        }
        if (value.getArabic_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArabic_title());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurah_no());
        }
        final String _tmp;
        // The ayat list is turned into one string before binding; a null result from the converter
        // is stored as NULL.
        _tmp = __dataConverter.fromAyatList(value.getAyat());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getOptionsOn() == null) {
          _tmp_1 = null;
        } else {
          // The tri-state Boolean maps true to 1, false to 0 and null to NULL, which the read
          // methods turn back into the same three values.
          _tmp_1 = value.getOptionsOn() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfChapterList = new EntityDeletionOrUpdateAdapter<ChapterList>(__db) {
      @Override
      public String createQuery() {
        // Only Chapter_id is used, so the other fields of the passed object are ignored. A null
        // Chapter_id binds NULL, and `= NULL` is never true, so no row is removed.
        return "DELETE FROM `ChapterList` WHERE `Chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterList value) {
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
      }
    };
    this.__updateAdapterOfChapterList = new EntityDeletionOrUpdateAdapter<ChapterList>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement with an exception on a constraint violation. Because
        // Chapter_id is bound both as the new value and as the WHERE key, update cannot move a row
        // to a different id. An object whose id matches no row changes nothing.
        return "UPDATE OR ABORT `ChapterList` SET `Chapter_id` = ?,`chapter_name` = ?,`chapter_name_meaning` = ?,`arabic_title` = ?,`surah_no` = ?,`ayat` = ?,`isOptionsOn` = ? WHERE `Chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterList value) {
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_name());
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_name_meaning());
        }
        if (value.getArabic_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArabic_title());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurah_no());
        }
        final String _tmp;
        _tmp = __dataConverter.fromAyatList(value.getAyat());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getOptionsOn() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOptionsOn() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Parameter 8 is the WHERE key and must carry the same id as parameter 1.
        if (value.getChapter_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapter_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM ChapterList";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ChapterList data) {
    // The work is committed only if setTransactionSuccessful runs. An exception skips it, so
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChapterList.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ChapterList> data) {
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order, all inserted in one transaction. A failure
      // on any element rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfChapterList.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChapterList data) {
    __db.beginTransaction();
    try {
      // handle binds the object and executes the delete; the affected-row count it yields is not
      // passed on.
      __deletionAdapterOfChapterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChapterList data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfChapterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is acquired before the transaction and released after it ends, so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; for example, 114 rows gives 114 and an empty table
      // gives 0.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChapterList> getChapterList() {
    final String _sql = "SELECT * FROM ChapterList";
    // The query has no parameters, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("Chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfArabicTitle = _cursor.getColumnIndexOrThrow("arabic_title");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyat = _cursor.getColumnIndexOrThrow("ayat");
      final int _cursorIndexOfOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
      // Sizing the list from the row count avoids regrowing it while rows are added.
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterList _item;
        _item = new ChapterList();
        final String _tmpChapter_id;
        _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_name_meaning;
        _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _item.setChapter_name_meaning(_tmpChapter_name_meaning);
        final String _tmpArabic_title;
        _tmpArabic_title = _cursor.getString(_cursorIndexOfArabicTitle);
        _item.setArabic_title(_tmpArabic_title);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmpSurah_no);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAyat);
        // Stored ayat text is turned back into a list by the same converter instance that wrote
        // it.
        _item.setAyat(__dataConverter.toOptionValuesList(_tmp));
        final Integer _tmp_1;
        // NULL stays null, and any nonzero value counts as true; for example, 2 reads as true and
        // 0 as false.
        if (_cursor.isNull(_cursorIndexOfOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOptionsOn);
        }
        final Boolean _tmpOptionsOn;
        if (_tmp_1 == null) {
          _tmpOptionsOn = null;
        } else {
          _tmpOptionsOn = _tmp_1 != 0;
        }
        _item.setOptionsOn(_tmpOptionsOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees them even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterList> getChapterExceptZeroList() {
    // In SQL, `NULL != 0` is NULL rather than true, so rows with a NULL surah_no are left out
    // along with those equal to 0.
    final String _sql = "SELECT * FROM ChapterList WHERE surah_no != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("Chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfArabicTitle = _cursor.getColumnIndexOrThrow("arabic_title");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyat = _cursor.getColumnIndexOrThrow("ayat");
      final int _cursorIndexOfOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterList _item;
        _item = new ChapterList();
        final String _tmpChapter_id;
        _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_name_meaning;
        _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _item.setChapter_name_meaning(_tmpChapter_name_meaning);
        final String _tmpArabic_title;
        _tmpArabic_title = _cursor.getString(_cursorIndexOfArabicTitle);
        _item.setArabic_title(_tmpArabic_title);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmpSurah_no);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAyat);
        _item.setAyat(__dataConverter.toOptionValuesList(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOptionsOn);
        }
        final Boolean _tmpOptionsOn;
        if (_tmp_1 == null) {
          _tmpOptionsOn = null;
        } else {
          _tmpOptionsOn = _tmp_1 != 0;
        }
        _item.setOptionsOn(_tmpOptionsOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterList> getChapterdetail(final String surah_no) {
    final String _sql = "SELECT * FROM ChapterList  WHERE surah_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which `surah_no = ?` never matches, so the result is then an
    // empty list.
    if (surah_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surah_no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("Chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfArabicTitle = _cursor.getColumnIndexOrThrow("arabic_title");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyat = _cursor.getColumnIndexOrThrow("ayat");
      final int _cursorIndexOfOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
      // All matching rows are returned, so several chapters sharing one surah_no all appear in the
      // list.
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterList _item;
        _item = new ChapterList();
        final String _tmpChapter_id;
        _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_name_meaning;
        _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _item.setChapter_name_meaning(_tmpChapter_name_meaning);
        final String _tmpArabic_title;
        _tmpArabic_title = _cursor.getString(_cursorIndexOfArabicTitle);
        _item.setArabic_title(_tmpArabic_title);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmpSurah_no);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAyat);
        _item.setAyat(__dataConverter.toOptionValuesList(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOptionsOn);
        }
        final Boolean _tmpOptionsOn;
        if (_tmp_1 == null) {
          _tmpOptionsOn = null;
        } else {
          _tmpOptionsOn = _tmp_1 != 0;
        }
        _item.setOptionsOn(_tmpOptionsOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
