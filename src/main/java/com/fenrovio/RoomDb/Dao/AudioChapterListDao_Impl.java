/*
 * Persists AudioChapterList rows through Room. The constructor builds three reusable statement
 * adapters (insert-or-replace, delete by Chapter_id, update by Chapter_id), and each write method
 * wraps one adapter call in its own transaction. The three readers run a SELECT, rebuild each
 * cursor row into a new AudioChapterList by column name, and close the cursor and release the
 * pooled query in a finally block. The isOptionsOn Boolean is stored as 1, 0 or NULL, and the ayat
 * list is stored as the single string DataConverter produces, so the write and read conversions
 * must stay paired.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

public final class AudioChapterListDao_Impl implements AudioChapterListDao {
  /**
   * Database that every adapter and query runs against; it also owns the transaction that each
   * write method opens and closes.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAudioChapterList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAudioChapterList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAudioChapterList;

  /**
   * Shared by the insert and update binders and by all three readers, so ayat is written with
   * fromAyatList and read back with toOptionValuesList through the same instance.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public AudioChapterListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the bind indexes below: Chapter_id is 1 and
    // isOptionsOn is 7. OR REPLACE means a row whose key conflicts is replaced instead of raising
    // an error.
    this.__insertionAdapterOfAudioChapterList = new EntityInsertionAdapter<AudioChapterList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioChapterList`(`Chapter_id`,`chapter_name`,`chapter_name_meaning`,`arabic_title`,`surah_no`,`ayat`,`isOptionsOn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioChapterList value) {
        // Each nullable field is bound as SQL NULL rather than passed to bindString, which rejects
        // null.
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
        // The ayat list becomes one TEXT value; if the converter returns null, the column is
        // stored as NULL.
        _tmp = __dataConverter.fromAyatList(value.getAyat());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        // Boolean to integer: true binds 1, false binds 0, and a null Boolean stays NULL, so all
        // three states survive a round trip.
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
      }
    };
    // Only the key is bound, so delete needs just Chapter_id set and ignores the object's other
    // fields; a null or unknown id matches no row.
    this.__deletionAdapterOfAudioChapterList = new EntityDeletionOrUpdateAdapter<AudioChapterList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AudioChapterList` WHERE `Chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioChapterList value) {
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
      }
    };
    // UPDATE OR ABORT rewrites all seven columns of the row whose Chapter_id equals parameter 8; a
    // constraint violation aborts the statement and raises an exception.
    this.__updateAdapterOfAudioChapterList = new EntityDeletionOrUpdateAdapter<AudioChapterList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AudioChapterList` SET `Chapter_id` = ?,`chapter_name` = ?,`chapter_name_meaning` = ?,`arabic_title` = ?,`surah_no` = ?,`ayat` = ?,`isOptionsOn` = ? WHERE `Chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioChapterList value) {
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
        // Parameter 8 is the WHERE key and repeats the id bound at 1, so the key itself never
        // changes through update; an object whose id has no row updates nothing.
        if (value.getChapter_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapter_id());
        }
      }
    };
  }

  @Override
  public long insert(final AudioChapterList data) {
    // The order is begin, mark successful, end: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // This is the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfAudioChapterList.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<AudioChapterList> data) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element rolls back every
      // insert; the ids come back one per element, in list order.
      List<Long> _result = __insertionAdapterOfAudioChapterList.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AudioChapterList data) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so neither delete nor update reports
      // whether any row matched.
      __deletionAdapterOfAudioChapterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AudioChapterList data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAudioChapterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AudioChapterList> getAudioChapterList() {
    // There is no ORDER BY, so row order is whatever SQLite yields and is not guaranteed.
    final String _sql = "SELECT * FROM AudioChapterList";
    // The query has zero bind arguments; acquire takes a query object from Room's shared pool, and
    // release in the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException here instead of yielding half-filled objects.
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("Chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfArabicTitle = _cursor.getColumnIndexOrThrow("arabic_title");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyat = _cursor.getColumnIndexOrThrow("ayat");
      final int _cursorIndexOfOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
      // getCount only sizes the list; an empty table returns an empty list, never null.
      final List<AudioChapterList> _result = new ArrayList<AudioChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AudioChapterList _item;
        _item = new AudioChapterList();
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
        // This reverses the string that fromAyatList made when the row was written.
        _item.setAyat(__dataConverter.toOptionValuesList(_tmp));
        final Boolean _tmpOptionsOn;
        final Integer _tmp_1;
        // isNull is checked first because getInt would read NULL as 0 and so as false; a stored 1
        // becomes true, 0 becomes false, and any other nonzero value, such as 2, also becomes
        // true.
        if (_cursor.isNull(_cursorIndexOfOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOptionsOn);
        }
        _tmpOptionsOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOptionsOn(_tmpOptionsOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AudioChapterList> getChapterExceptZeroList() {
    // surah_no is compared with the number 0; rows where it is NULL are also dropped, since NULL
    // != 0 is never true.
    final String _sql = "SELECT * FROM AudioChapterList WHERE surah_no != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // This is the same mapping as getAudioChapterList, applied only to the filtered rows.
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("Chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfArabicTitle = _cursor.getColumnIndexOrThrow("arabic_title");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyat = _cursor.getColumnIndexOrThrow("ayat");
      final int _cursorIndexOfOptionsOn = _cursor.getColumnIndexOrThrow("isOptionsOn");
      final List<AudioChapterList> _result = new ArrayList<AudioChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AudioChapterList _item;
        _item = new AudioChapterList();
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
        final Boolean _tmpOptionsOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOptionsOn);
        }
        _tmpOptionsOn = _tmp_1 == null ? null : _tmp_1 != 0;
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
  public List<AudioChapterList> getChapterdetail(String surah_no) {
    final String _sql = "SELECT * FROM AudioChapterList  WHERE surah_no = ?";
    // One bind argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and surah_no = NULL never matches, so null yields an empty list
    // rather than the rows that lack a surah_no.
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
      // Every row with that surah_no is returned, so the list may hold more than one entry.
      final List<AudioChapterList> _result = new ArrayList<AudioChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AudioChapterList _item;
        _item = new AudioChapterList();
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
        final Boolean _tmpOptionsOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOptionsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOptionsOn);
        }
        _tmpOptionsOn = _tmp_1 == null ? null : _tmp_1 != 0;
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
