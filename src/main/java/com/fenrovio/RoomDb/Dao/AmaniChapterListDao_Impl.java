/*
 * Implements the chapter DAO on top of a RoomDatabase. The constructor builds one insert adapter,
 * one delete adapter, one update adapter and a reusable DELETE-all statement. Each write method
 * wraps its adapter call in a transaction that is committed only if the call returns normally.
 * Field values move between model objects and SQL through one shared DataConverter for the ayat
 * column and a 1/0 integer mapping for the option flag. The two read methods build a pooled query,
 * turn each cursor row into a new model object, and close the cursor and release the query in
 * finally.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmaniChapterListDao_Impl implements AmaniChapterListDao {
  // Every adapter, statement and query below is bound to this database, and every transaction
  // begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAmaniChapterList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAmaniChapterList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAmaniChapterList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A single converter instance serves the insert binding, the update binding and both readers.
  private final DataConverter __dataConverter = new DataConverter();

  public AmaniChapterListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a unique key is removed and the new one is
    // inserted, instead of the insert failing.
    this.__insertionAdapterOfAmaniChapterList = new EntityInsertionAdapter<AmaniChapterList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AmaniChapterList`(`Chapter_id`,`chapter_name`,`chapter_name_meaning`,`arabic_title`,`surah_no`,`ayat`,`isOptionsOn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmaniChapterList value) {
        // Parameter indexes 1 to 7 follow the column order in createQuery. A null getter value is
        // bound as SQL NULL rather than skipped, so every index is filled.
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
        // The ayat list is stored in one text column as the converter's string output; a null
        // result becomes NULL.
        _tmp = __dataConverter.fromOptionValuesList(value.getAyat());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        // The flag has three states: true binds 1, false binds 0 and null stays NULL, so reading
        // the row back can restore all three.
        _tmp_1 = value.getOptionsOn() == null ? null : (value.getOptionsOn() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    // Rows are matched by Chapter_id alone. When the id is null, the bound NULL never equals
    // anything in SQL, so no row is deleted.
    this.__deletionAdapterOfAmaniChapterList = new EntityDeletionOrUpdateAdapter<AmaniChapterList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AmaniChapterList` WHERE `Chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmaniChapterList value) {
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
      }
    };
    // UPDATE OR ABORT stops the statement and undoes its changes if a constraint fails; the
    // failure then surfaces as an exception from update.
    this.__updateAdapterOfAmaniChapterList = new EntityDeletionOrUpdateAdapter<AmaniChapterList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AmaniChapterList` SET `Chapter_id` = ?,`chapter_name` = ?,`chapter_name_meaning` = ?,`arabic_title` = ?,`surah_no` = ?,`ayat` = ?,`isOptionsOn` = ? WHERE `Chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmaniChapterList value) {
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
        _tmp = __dataConverter.fromOptionValuesList(value.getAyat());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getOptionsOn() == null ? null : (value.getOptionsOn() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Index 8 feeds the WHERE clause with the same id that index 1 sets. The row keyed by the
        // object's current Chapter_id is therefore rewritten in place, and the key itself cannot
        // be changed this way.
        if (value.getChapter_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapter_id());
        }
      }
    };
    // Compiled once and reused across deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmaniChapterList";
        return _query;
      }
    };
  }

  @Override
  public long insert(AmaniChapterList data) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAmaniChapterList.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<AmaniChapterList> data) {
    __db.beginTransaction();
    try {
      // All inserts share one transaction, so a failure on any element leaves none of them stored.
      // The row ids come back in the same order as the input list.
      List<Long> _result = __insertionAdapterOfAmaniChapterList.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AmaniChapterList data) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; how many rows were removed is not
      // reported to the caller.
      __deletionAdapterOfAmaniChapterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AmaniChapterList data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAmaniChapterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, for example 3 if the table held three chapters, or 0
      // for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AmaniChapterList> getChapterList() {
    final String _sql = "SELECT * FROM AmaniChapterList";
    // Takes a pooled query with zero bind arguments; it must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("Chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfArabicTitle = _cursor.getColumnIndexOrThrow("arabic_title");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyat = _cursor.getColumnIndexOrThrow("ayat");
      final int _cursorIndexOfIsOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
      // Capacity is set to the row count, so the list never has to grow. An empty table yields an
      // empty list, not null.
      final List<AmaniChapterList> _result = new ArrayList<AmaniChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmaniChapterList _item;
        _item = new AmaniChapterList();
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
        // This read decodes ayat with toAyaFromToList, while getChapterdetail decodes its ayat
        // column with toOptionValuesList.
        _item.setAyat(__dataConverter.toAyaFromToList(_tmp));
        final Boolean _tmpIsOptionsOn;
        final Integer _tmp_1;
        // isNull is checked first so a NULL column comes back as a null flag rather than as a
        // number.
        if (_cursor.isNull(_cursorIndexOfIsOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOptionsOn);
        }
        // Any nonzero value reads as true: 1 gives true, 0 gives false and NULL gives null.
        _tmpIsOptionsOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOptionsOn(_tmpIsOptionsOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, both on a normal return and on an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterList> getChapterdetail(String surah_no) {
    // Queries the ChapterList table, not AmaniChapterList, and builds ChapterList objects from its
    // rows.
    final String _sql = "SELECT * FROM ChapterList  WHERE surah_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surah number binds NULL. Because surah_no = NULL is never true in SQL, the result is
    // then an empty list.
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
      final int _cursorIndexOfIsOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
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
        // The stored ayat text is turned back into a list with toOptionValuesList for the
        // ChapterList model.
        _item.setAyat(__dataConverter.toOptionValuesList(_tmp));
        final Boolean _tmpIsOptionsOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOptionsOn);
        }
        _tmpIsOptionsOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOptionsOn(_tmpIsOptionsOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
