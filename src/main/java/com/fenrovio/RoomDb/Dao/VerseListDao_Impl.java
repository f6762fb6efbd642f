/*
 * Stores and reads verse rows through Room. Verse rows can be inserted in a batch, updated or
 * deleted by ayat_id, VerseDetail rows can be inserted one at a time or all cleared, and Verse
 * rows can be listed for one juzzNo and surah_no pair. The constructor builds one
 * prepared-statement adapter per write, and each adapter binds an entity's getters to numbered SQL
 * placeholders. The public write methods run those adapters inside a database transaction.
 * Nullable Boolean flags are stored as NULL, 0 or 1, and list fields become strings through one
 * shared DataConverter when written and lists again when read, so the SQL column names, bind
 * positions and cursor lookups have to agree.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.Verse;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

public final class VerseListDao_Impl implements VerseListDao {
  /**
   * Database that every adapter and query runs against; it also supplies the begin,
   * mark-successful and end calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a VerseDetail with a 23-column INSERT OR REPLACE, so a row that clashes on a unique or
   * primary key is removed and replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVerseDetail;

  /**
   * Writes Verse rows for insertAll with the same replace-on-conflict rule, so a batch that
   * repeats an existing key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVerse;

  /**
   * Deletes a Verse matched only on ayat_id; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVerse;

  /**
   * Rewrites every stored column of the Verse whose ayat_id matches, using UPDATE OR ABORT so a
   * constraint violation fails the statement instead of being skipped.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVerse;

  /**
   * Reusable statement that empties the VerseDetail table; deleteAll acquires it and releases it
   * around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter shared by all adapters and the query; a list reads back unchanged only if each
   * pair of to- and from- methods used for a column undo each other.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public VerseListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerseDetail = new EntityInsertionAdapter<VerseDetail>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives column n of this list, so bind() below must keep exactly this
        // order; adding a column means adding both a name here and a bind at the matching
        // position.
        return "INSERT OR REPLACE INTO `VerseDetail`(`ayat_id`,`isSelected`,`surah_no`,`ayat_no`,`meaning_arabic`,`meaning_malayalam`,`chapter_name`,`meaning_malayalam_new`,`meaning_arabic_new`,`audio_title`,`audio_category_tajweed`,`audio_category_tafsir`,`detailed_definition`,`isFavourites`,`isBookMarked`,`isNoted`,`isWordmeaning`,`chapter_name_meaning`,`wordMeaningLists`,`word_meaning`,`chapter_no`,`verse_no`,`audio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerseDetail value) {
        // Each nullable String column binds SQL NULL when the getter returns null, because
        // bindString does not accept a null value.
        if (value.getAyat_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAyat_id());
        }
        final Integer _tmp;
        // Tri-state flag: null stays NULL, true becomes 1 and false becomes 0. For example,
        // getSelected() returning false binds the long 0 at position 2.
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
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
        if (value.getMeaning_arabic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMeaning_arabic());
        }
        if (value.getMeaning_malayalam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeaning_malayalam());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_name());
        }
        if (value.getMeaning_malayalam_new() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMeaning_malayalam_new());
        }
        if (value.getMeaning_arabic_new() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeaning_arabic_new());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_title());
        }
        if (value.getAudio_category_tajweed() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudio_category_tajweed());
        }
        if (value.getAudio_category_tafsir() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAudio_category_tafsir());
        }
        if (value.getDetailed_definition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDetailed_definition());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getFavourites() == null ? null : (value.getFavourites() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getBookMarked() == null ? null : (value.getBookMarked() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getNoted() == null ? null : (value.getNoted() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getWordmeaning() == null ? null : (value.getWordmeaning() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChapter_name_meaning());
        }
        final String _tmp_5;
        // The word-meaning list is stored as a single string made by the converter; a null string
        // from the converter is written as SQL NULL.
        _tmp_5 = __dataConverter.fromOptionVerseDetailValuesList(value.getWordMeaningLists());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final String _tmp_6;
        // word_meaning uses a different converter method from wordMeaningLists, so the two columns
        // can hold different list types.
        _tmp_6 = __dataConverter.fromOptionwordList(value.getWord_meaning());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        if (value.getChapter_no() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapter_no());
        }
        if (value.getVerse_no() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVerse_no());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAudio());
        }
      }
    };
    this.__insertionAdapterOfVerse = new EntityInsertionAdapter<Verse>(__db) {
      @Override
      public String createQuery() {
        // Verse has 25 columns in a different order from VerseDetail, with ayat_id at placeholder
        // 11 instead of 1, so the two bind methods are not interchangeable.
        return "INSERT OR REPLACE INTO `Verse`(`ayat_no`,`meaning_arabic`,`meaning_malayalam`,`surah_no`,`detailed_definition`,`word_meaning`,`ayat_no_arabic`,`audio_title`,`chapter_name`,`meaning_malayalam_new`,`ayat_id`,`isSelected`,`juzzNo`,`meaning_arabic_new`,`audio_category_tajweed`,`audio_category_tafsir`,`isFavourites`,`isBookMarked`,`isNoted`,`isWordmeaning`,`chapter_name_meaning`,`wordMeaningLists`,`chapter_no`,`verse_no`,`audio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Verse value) {
        if (value.getAyat_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAyat_no());
        }
        if (value.getMeaning_arabic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMeaning_arabic());
        }
        if (value.getMeaning_malayalam() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning_malayalam());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurah_no());
        }
        if (value.getDetailed_definition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailed_definition());
        }
        final String _tmp;
        // For Verse, word_meaning goes through fromWordMeaningJuzList, and getVerseDetailList
        // reads it back with toWordMeaningJuzFromToList.
        _tmp = __dataConverter.fromWordMeaningJuzList(value.getWord_meaning());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getAyat_no_arabic() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAyat_no_arabic());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAudio_title());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapter_name());
        }
        if (value.getMeaning_malayalam_new() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeaning_malayalam_new());
        }
        if (value.getAyat_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAyat_id());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getJuzzNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJuzzNo());
        }
        if (value.getMeaning_arabic_new() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMeaning_arabic_new());
        }
        if (value.getAudio_category_tajweed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAudio_category_tajweed());
        }
        if (value.getAudio_category_tafsir() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudio_category_tafsir());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getFavourites() == null ? null : (value.getFavourites() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getBookMarked() == null ? null : (value.getBookMarked() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getNoted() == null ? null : (value.getNoted() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getWordmeaning() == null ? null : (value.getWordmeaning() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapter_name_meaning());
        }
        final String _tmp_6;
        // Uses the same converter as VerseDetail's wordMeaningLists column;
        // toOptionValuesListVersedetail reverses it when the row is read back.
        _tmp_6 = __dataConverter.fromOptionVerseDetailValuesList(value.getWordMeaningLists());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        if (value.getChapter_no() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getChapter_no());
        }
        if (value.getVerse_no() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVerse_no());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio());
        }
      }
    };
    this.__deletionAdapterOfVerse = new EntityDeletionOrUpdateAdapter<Verse>(__db) {
      @Override
      public String createQuery() {
        // Only ayat_id is bound. If it is null, the condition ayat_id = NULL is never true in SQL,
        // so nothing is deleted and no error is raised.
        return "DELETE FROM `Verse` WHERE `ayat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Verse value) {
        if (value.getAyat_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAyat_id());
        }
      }
    };
    this.__updateAdapterOfVerse = new EntityDeletionOrUpdateAdapter<Verse>(__db) {
      @Override
      public String createQuery() {
        // The 25 SET placeholders follow the insert's column order, and a 26th binds ayat_id for
        // the WHERE clause. ayat_id is also written into the SET list from the same getter, so the
        // row is found and rewritten under its current key.
        return "UPDATE OR ABORT `Verse` SET `ayat_no` = ?,`meaning_arabic` = ?,`meaning_malayalam` = ?,`surah_no` = ?,`detailed_definition` = ?,`word_meaning` = ?,`ayat_no_arabic` = ?,`audio_title` = ?,`chapter_name` = ?,`meaning_malayalam_new` = ?,`ayat_id` = ?,`isSelected` = ?,`juzzNo` = ?,`meaning_arabic_new` = ?,`audio_category_tajweed` = ?,`audio_category_tafsir` = ?,`isFavourites` = ?,`isBookMarked` = ?,`isNoted` = ?,`isWordmeaning` = ?,`chapter_name_meaning` = ?,`wordMeaningLists` = ?,`chapter_no` = ?,`verse_no` = ?,`audio` = ? WHERE `ayat_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Verse value) {
        if (value.getAyat_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAyat_no());
        }
        if (value.getMeaning_arabic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMeaning_arabic());
        }
        if (value.getMeaning_malayalam() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning_malayalam());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurah_no());
        }
        if (value.getDetailed_definition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailed_definition());
        }
        final String _tmp;
        _tmp = __dataConverter.fromWordMeaningJuzList(value.getWord_meaning());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getAyat_no_arabic() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAyat_no_arabic());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAudio_title());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapter_name());
        }
        if (value.getMeaning_malayalam_new() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeaning_malayalam_new());
        }
        // Position 11 writes ayat_id into the SET list with the same value that position 26 uses
        // to find the row.
        if (value.getAyat_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAyat_id());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getJuzzNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJuzzNo());
        }
        if (value.getMeaning_arabic_new() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMeaning_arabic_new());
        }
        if (value.getAudio_category_tajweed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAudio_category_tajweed());
        }
        if (value.getAudio_category_tafsir() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudio_category_tafsir());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getFavourites() == null ? null : (value.getFavourites() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getBookMarked() == null ? null : (value.getBookMarked() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getNoted() == null ? null : (value.getNoted() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getWordmeaning() == null ? null : (value.getWordmeaning() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        if (value.getChapter_name_meaning() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapter_name_meaning());
        }
        final String _tmp_6;
        _tmp_6 = __dataConverter.fromOptionVerseDetailValuesList(value.getWordMeaningLists());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        if (value.getChapter_no() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getChapter_no());
        }
        if (value.getVerse_no() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVerse_no());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio());
        }
        // The WHERE key; a null ayat_id matches no row, and the update then changes nothing
        // without raising an error.
        if (value.getAyat_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAyat_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears VerseDetail only; rows in the Verse table are left untouched.
        final String _query = "DELETE FROM VerseDetail";
        return _query;
      }
    };
  }

  @Override
  public long insert(VerseDetail data) {
    // Write pattern shared by every method below: the transaction is marked successful only after
    // the adapter returns. An exception skips setTransactionSuccessful, and endTransaction in
    // finally then rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfVerseDetail.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Verse> data) {
    __db.beginTransaction();
    try {
      // Returns one id per list element in input order. All inserts share one transaction, so a
      // failure partway rolls back the earlier rows of the same call; an empty list gives an empty
      // result.
      List<Long> _result = __insertionAdapterOfVerse.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Verse data) {
    __db.beginTransaction();
    try {
      // handle() returns the affected row count, which this method discards, so callers cannot
      // tell whether any row matched.
      __deletionAdapterOfVerse.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Verse data) {
    __db.beginTransaction();
    try {
      // As in delete, the count of updated rows is dropped. A constraint violation under OR ABORT
      // throws out of this method, and the transaction is rolled back.
      __updateAdapterOfVerse.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is taken before the transaction and handed back in finally after
    // endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of VerseDetail rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Verse> getVerseDetailList(final String juzz_no, final String sura_no) {
    // Reads from the Verse table and returns Verse objects. CAST makes the ordering numeric:
    // ayat_no values "2", "10" and "9" come back as 2, 9, 10, not in the text order "10", "2",
    // "9". In SQLite, a value with no leading digits casts to 0 and sorts first.
    final String _sql = "SELECT *FROM Verse WHERE juzzNo = ? and surah_no = ? ORDER BY CAST(ayat_no as INTEGER) ASC";
    // Borrows a pooled query sized for two arguments; it is released in finally after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null juzz_no or sura_no binds NULL, and juzzNo = NULL is never true, so such a call
    // returns an empty list, not every row.
    if (juzz_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, juzz_no);
    }
    _argIndex = 2;
    if (sura_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sura_no);
    }
    // Runs outside any transaction; the cursor is closed in finally even if building an item
    // throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a named column, for example after a schema
      // change renames one.
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfMeaningArabic = _cursor.getColumnIndexOrThrow("meaning_arabic");
      final int _cursorIndexOfMeaningMalayalam = _cursor.getColumnIndexOrThrow("meaning_malayalam");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfDetailedDefinition = _cursor.getColumnIndexOrThrow("detailed_definition");
      final int _cursorIndexOfWordMeaning = _cursor.getColumnIndexOrThrow("word_meaning");
      final int _cursorIndexOfAyatNoArabic = _cursor.getColumnIndexOrThrow("ayat_no_arabic");
      final int _cursorIndexOfAudioTitle = _cursor.getColumnIndexOrThrow("audio_title");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfMeaningMalayalamNew = _cursor.getColumnIndexOrThrow("meaning_malayalam_new");
      final int _cursorIndexOfAyatId = _cursor.getColumnIndexOrThrow("ayat_id");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfJuzzNo = _cursor.getColumnIndexOrThrow("juzzNo");
      final int _cursorIndexOfMeaningArabicNew = _cursor.getColumnIndexOrThrow("meaning_arabic_new");
      final int _cursorIndexOfAudioCategoryTajweed = _cursor.getColumnIndexOrThrow("audio_category_tajweed");
      final int _cursorIndexOfAudioCategoryTafsir = _cursor.getColumnIndexOrThrow("audio_category_tafsir");
      final int _cursorIndexOfFavourites = _cursor.getColumnIndexOrThrow("isFavourites");
      final int _cursorIndexOfBookMarked = _cursor.getColumnIndexOrThrow("isBookMarked");
      final int _cursorIndexOfNoted = _cursor.getColumnIndexOrThrow("isNoted");
      final int _cursorIndexOfWordmeaning = _cursor.getColumnIndexOrThrow("isWordmeaning");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfWordMeaningLists = _cursor.getColumnIndexOrThrow("wordMeaningLists");
      final int _cursorIndexOfChapterNo = _cursor.getColumnIndexOrThrow("chapter_no");
      final int _cursorIndexOfVerseNo = _cursor.getColumnIndexOrThrow("verse_no");
      final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
      // Presized to the row count. With no matching rows the loop never runs, and an empty list is
      // returned, never null.
      final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Verse _item;
        _item = new Verse();
        final String _tmp;
        // Plain text columns are copied as they are; getString yields null for a NULL cell, so
        // unset fields stay null on the Verse.
        _tmp = _cursor.getString(_cursorIndexOfAyatNo);
        _item.setAyat_no(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMeaningArabic);
        _item.setMeaning_arabic(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeaningMalayalam);
        _item.setMeaning_malayalam(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDetailedDefinition);
        _item.setDetailed_definition(_tmp_4);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfWordMeaning);
        // The stored string is turned back into a list by the reading counterpart of
        // fromWordMeaningJuzList.
        _item.setWord_meaning(__dataConverter.toWordMeaningJuzFromToList(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAyatNoArabic);
        _item.setAyat_no_arabic(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfAudioTitle);
        _item.setAudio_title(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMeaningMalayalamNew);
        _item.setMeaning_malayalam_new(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfAyatId);
        _item.setAyat_id(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        // Reads a Boolean flag: NULL stays null and any non-zero integer is true. For example, a
        // stored 1 or 2 gives true and 0 gives false, so a value written as false reads back as
        // false.
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmp_12 = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setSelected(_tmp_12);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfJuzzNo);
        _item.setJuzzNo(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfMeaningArabicNew);
        _item.setMeaning_arabic_new(_tmp_15);
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfAudioCategoryTajweed);
        _item.setAudio_category_tajweed(_tmp_16);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfAudioCategoryTafsir);
        _item.setAudio_category_tafsir(_tmp_17);
        final Boolean _tmp_18;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfFavourites)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfFavourites);
        }
        _tmp_18 = _tmp_19 == null ? null : _tmp_19 != 0;
        _item.setFavourites(_tmp_18);
        final Boolean _tmp_20;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfBookMarked)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfBookMarked);
        }
        _tmp_20 = _tmp_21 == null ? null : _tmp_21 != 0;
        _item.setBookMarked(_tmp_20);
        final Boolean _tmp_22;
        final Integer _tmp_23;
        if (_cursor.isNull(_cursorIndexOfNoted)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfNoted);
        }
        _tmp_22 = _tmp_23 == null ? null : _tmp_23 != 0;
        _item.setNoted(_tmp_22);
        final Boolean _tmp_24;
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfWordmeaning)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfWordmeaning);
        }
        _tmp_24 = _tmp_25 == null ? null : _tmp_25 != 0;
        _item.setWordmeaning(_tmp_24);
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _item.setChapter_name_meaning(_tmp_26);
        final String _tmp_28;
        _tmp_28 = _cursor.getString(_cursorIndexOfWordMeaningLists);
        // toOptionValuesListVersedetail reverses fromOptionVerseDetailValuesList, the converter
        // used when binding position 22.
        _item.setWordMeaningLists(__dataConverter.toOptionValuesListVersedetail(_tmp_28));
        final String _tmp_29;
        _tmp_29 = _cursor.getString(_cursorIndexOfChapterNo);
        _item.setChapter_no(_tmp_29);
        final String _tmp_30;
        _tmp_30 = _cursor.getString(_cursorIndexOfVerseNo);
        _item.setVerse_no(_tmp_30);
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfAudio);
        _item.setAudio(_tmp_31);
        _result.add(_item);
      }
      // Items come back in the SQL order, one Verse per row, with ayat_no rising numerically.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
