/*
 * Stores, removes and reads VerseDetail rows in a Room-managed SQLite table, converting each
 * object field to or from one column. Three statement holders are built in the constructor and
 * reused by the write methods: the insertion adapter, the deletion adapter and the update adapter.
 * Each write method wraps its statement in a transaction, so a failure rolls back everything that
 * call did. A fourth shared statement empties the table. The one read method, getVerseDetailList,
 * binds a surah number, runs a query and rebuilds VerseDetail objects column by column. The shared
 * DataConverter turns the two list fields into text on the way in and back into lists on the way
 * out.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.VerseDetail;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method goes through the RoomDatabase passed to the constructor. None of them opens its own
 * connection, so calls share that database's transaction and threading rules.
 */
public final class VerseDetailListDao_Impl implements VerseDetailListDao {
    /**
     * Each write method begins and ends its transaction on this database, and the read method runs
     * its query against it.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused for every insert call. Its bind method writes the object's fields into
     * the 23 placeholders in the same order as the column list in its query.
     */
    private final EntityInsertionAdapter<VerseDetail> __insertionAdapterOfVerseDetail;

    /**
     * Used by delete, which binds only ayat_id. Rows are therefore matched by that single column,
     * and the object's other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<VerseDetail> __deletionAdapterOfVerseDetail;

    /**
     * Used by update, which binds all 23 columns and then ayat_id once more for the WHERE clause,
     * 24 values in all.
     */
    private final EntityDeletionOrUpdateAdapter<VerseDetail> __updateAdapterOfVerseDetail;

    /**
     * A reusable compiled statement that must be acquired before use and released afterwards.
     * deleteAll does both, releasing it in a finally block so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * A single converter instance serves both insert and update binding and the read path. The
     * stored text and the rebuilt lists therefore always pass through the same pair of
     * conversions.
     */
    private final DataConverter __dataConverter = new DataConverter();

    /**
     * All four statement holders are created here against the same database, before any DAO method
     * can run. This lets the methods below use the fields without checking for null.
     */
    public VerseDetailListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVerseDetail = new EntityInsertionAdapter<VerseDetail>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting an object whose unique key is already present deletes
                // the old row and writes the new one instead of failing. Re-inserting a verse with
                // an existing ayat_id therefore overwrites all of its columns. Placeholder
                // positions follow this column list, so adding a column means changing this string
                // and the bind indices together.
                return "INSERT OR REPLACE INTO `VerseDetail`(`ayat_id`,`isSelected`,`surah_no`,`ayat_no`,`meaning_arabic`,`meaning_malayalam`,`chapter_name`,`meaning_malayalam_new`,`meaning_arabic_new`,`audio_title`,`audio_category_tajweed`,`audio_category_tafsir`,`detailed_definition`,`isFavourites`,`isBookMarked`,`isNoted`,`isWordmeaning`,`chapter_name_meaning`,`wordMeaningLists`,`word_meaning`,`chapter_no`,`verse_no`,`audio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VerseDetail value) {
                // A null ayat_id is bound as SQL NULL rather than skipped. Skipping it would leave
                // position 1 unbound and shift no other index, but the row would lose its key
                // value.
                if (value.getAyat_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAyat_id());
                }
                // Boolean fields are stored as integers and may be null. For example, TRUE binds
                // 1, FALSE binds 0 and null binds SQL NULL, so the three states survive the round
                // trip.
                final Integer _tmp;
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
                // The word-meaning list is not a column type SQLite knows, so the converter turns
                // it into a String first. When the converter returns null, the column is stored as
                // NULL.
                final String _tmp_5 = __dataConverter.fromOptionVerseDetailValuesList(value.getWordMeaningLists());
                if (_tmp_5 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_5);
                }
                // A second converter method handles the word_meaning list. It is stored as text in
                // column 20 and read back with the matching toOptionValuesListword call.
                final String _tmp_6 = __dataConverter.fromOptionwordList(value.getWord_meaning());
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
                // This is the last of the 23 placeholders, so each column in the insert list has
                // received exactly one value by the end of bind.
                if (value.getAudio() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getAudio());
                }
            }
        };
        this.__deletionAdapterOfVerseDetail = new EntityDeletionOrUpdateAdapter<VerseDetail>(__db) {
            @Override
            public String createQuery() {
                // Deletes by key alone. If no row has the bound ayat_id, the statement changes
                // nothing and raises no error.
                return "DELETE FROM `VerseDetail` WHERE `ayat_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VerseDetail value) {
                // When ayat_id is null, the comparison ayat_id = NULL is never true in SQL, so
                // deleting an object without an id removes no rows.
                if (value.getAyat_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAyat_id());
                }
            }
        };
        this.__updateAdapterOfVerseDetail = new EntityDeletionOrUpdateAdapter<VerseDetail>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and raise an
                // exception. Because update runs it inside a transaction that is then never marked
                // successful, the whole call is rolled back. The row is found through the WHERE
                // clause at position 24, not through the SET values.
                return "UPDATE OR ABORT `VerseDetail` SET `ayat_id` = ?,`isSelected` = ?,`surah_no` = ?,`ayat_no` = ?,`meaning_arabic` = ?,`meaning_malayalam` = ?,`chapter_name` = ?,`meaning_malayalam_new` = ?,`meaning_arabic_new` = ?,`audio_title` = ?,`audio_category_tajweed` = ?,`audio_category_tafsir` = ?,`detailed_definition` = ?,`isFavourites` = ?,`isBookMarked` = ?,`isNoted` = ?,`isWordmeaning` = ?,`chapter_name_meaning` = ?,`wordMeaningLists` = ?,`word_meaning` = ?,`chapter_no` = ?,`verse_no` = ?,`audio` = ? WHERE `ayat_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VerseDetail value) {
                if (value.getAyat_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAyat_id());
                }
                final Integer _tmp;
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
                final String _tmp_5 = __dataConverter.fromOptionVerseDetailValuesList(value.getWordMeaningLists());
                if (_tmp_5 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_5);
                }
                final String _tmp_6 = __dataConverter.fromOptionwordList(value.getWord_meaning());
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
                // Position 24 feeds the WHERE clause with the same ayat_id that was set at
                // position 1. An update can therefore never change a row's key; renaming a verse
                // needs a delete followed by an insert.
                if (value.getAyat_id() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAyat_id());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every VerseDetail row is removed. On an empty table the
                // statement succeeds and affects 0 rows.
                final String _query = "DELETE FROM VerseDetail";
                return _query;
            }
        };
    }

    @Override
    public long insert(final VerseDetail data) {
        // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
        // endTransaction in the finally block rolls the write back and the exception propagates to
        // the caller.
        __db.beginTransaction();
        try {
            // The returned value is the SQLite rowid of the row just written. Under REPLACE this
            // is the new row, not the one it displaced.
            long _result = __insertionAdapterOfVerseDetail.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<VerseDetail> data) {
        __db.beginTransaction();
        try {
            // All rows go in under one transaction, and the returned ids are in the same order as
            // the input list. If the third of five inserts throws, the first two are rolled back
            // as well and nothing is kept.
            List<Long> _result = __insertionAdapterOfVerseDetail.insertAndReturnIdsList(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final VerseDetail data) {
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so the caller cannot tell whether a
            // matching row existed.
            __deletionAdapterOfVerseDetail.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final VerseDetail data) {
        __db.beginTransaction();
        try {
            // An update for an ayat_id that is not in the table changes nothing. Unlike insert, it
            // never creates a missing row.
            __updateAdapterOfVerseDetail.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is acquired before the transaction starts. Releasing it in the
        // finally block below covers both the normal path and a thrown exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, for example 114 if the table held 114 rows, or 0
            // on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released only after endTransaction, so it is not handed back while
            // still in use inside the open transaction.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<VerseDetail> getVerseDetailList(String surahNo) {
        // ayat_no is stored as text, and a plain text sort would give 1, 10, 2. Casting to INTEGER
        // yields the numeric order 1, 2, 10. Under SQLite's cast rules, text with no leading
        // digits becomes 0 and sorts first.
        final String _sql = "SELECT *FROM VerseDetail WHERE surah_no = ? ORDER BY CAST(ayat_no as INTEGER) ASC";
        // The query object comes from Room's pool and is sized for one argument. It is returned in
        // the finally block so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null surahNo is bound as NULL. Since surah_no = NULL is never true in SQL, a null
        // argument always produces an empty list rather than rows with no surah number.
        if (surahNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, surahNo);
        }
        // The cursor is opened before the try block, so the finally block below always closes a
        // cursor that actually exists.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop, which keeps the mapping
            // independent of the table's physical column order. getColumnIndexOrThrow throws if a
            // named column is absent from the SELECT * result.
            final int _cursorIndexOfAyatId = _cursor.getColumnIndexOrThrow("ayat_id");
            final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
            final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
            final int _cursorIndexOfMeaningArabic = _cursor.getColumnIndexOrThrow("meaning_arabic");
            final int _cursorIndexOfMeaningMalayalam = _cursor.getColumnIndexOrThrow("meaning_malayalam");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfMeaningMalayalamNew = _cursor.getColumnIndexOrThrow("meaning_malayalam_new");
            final int _cursorIndexOfMeaningArabicNew = _cursor.getColumnIndexOrThrow("meaning_arabic_new");
            final int _cursorIndexOfAudioTitle = _cursor.getColumnIndexOrThrow("audio_title");
            final int _cursorIndexOfAudioCategoryTajweed = _cursor.getColumnIndexOrThrow("audio_category_tajweed");
            final int _cursorIndexOfAudioCategoryTafsir = _cursor.getColumnIndexOrThrow("audio_category_tafsir");
            final int _cursorIndexOfDetailedDefinition = _cursor.getColumnIndexOrThrow("detailed_definition");
            final int _cursorIndexOfFavourites = _cursor.getColumnIndexOrThrow("isFavourites");
            final int _cursorIndexOfBookMarked = _cursor.getColumnIndexOrThrow("isBookMarked");
            final int _cursorIndexOfNoted = _cursor.getColumnIndexOrThrow("isNoted");
            final int _cursorIndexOfWordmeaning = _cursor.getColumnIndexOrThrow("isWordmeaning");
            final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
            final int _cursorIndexOfWordMeaningLists = _cursor.getColumnIndexOrThrow("wordMeaningLists");
            final int _cursorIndexOfWordMeaning = _cursor.getColumnIndexOrThrow("word_meaning");
            final int _cursorIndexOfChapterNo = _cursor.getColumnIndexOrThrow("chapter_no");
            final int _cursorIndexOfVerseNo = _cursor.getColumnIndexOrThrow("verse_no");
            final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
            // The list is pre-sized to the row count so that adding the items causes no resizing.
            final List<VerseDetail> _result = new ArrayList<VerseDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VerseDetail _item;
                _item = new VerseDetail();
                final String _tmpAyat_id;
                _tmpAyat_id = _cursor.getString(_cursorIndexOfAyatId);
                _item.setAyat_id(_tmpAyat_id);
                final Boolean _tmpSelected;
                final Integer _tmp;
                // The NULL check comes before getInt because getInt alone cannot tell a stored
                // NULL from a stored 0. Without it, an unset flag would come back as false instead
                // of null.
                if (_cursor.isNull(_cursorIndexOfSelected)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSelected);
                }
                // Any non-zero value reads as true. For example, 1 and 2 both become TRUE, 0
                // becomes FALSE and NULL stays null, mirroring the 1/0/NULL written by bind.
                _tmpSelected = _tmp == null ? null : _tmp != 0;
                _item.setSelected(_tmpSelected);
                final String _tmpSurah_no;
                _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
                _item.setSurah_no(_tmpSurah_no);
                final String _tmpAyat_no;
                _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
                _item.setAyat_no(_tmpAyat_no);
                final String _tmpMeaning_arabic;
                _tmpMeaning_arabic = _cursor.getString(_cursorIndexOfMeaningArabic);
                _item.setMeaning_arabic(_tmpMeaning_arabic);
                final String _tmpMeaning_malayalam;
                _tmpMeaning_malayalam = _cursor.getString(_cursorIndexOfMeaningMalayalam);
                _item.setMeaning_malayalam(_tmpMeaning_malayalam);
                final String _tmpChapter_name;
                _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
                _item.setChapter_name(_tmpChapter_name);
                final String _tmpMeaning_malayalam_new;
                _tmpMeaning_malayalam_new = _cursor.getString(_cursorIndexOfMeaningMalayalamNew);
                _item.setMeaning_malayalam_new(_tmpMeaning_malayalam_new);
                final String _tmpMeaning_arabic_new;
                _tmpMeaning_arabic_new = _cursor.getString(_cursorIndexOfMeaningArabicNew);
                _item.setMeaning_arabic_new(_tmpMeaning_arabic_new);
                final String _tmpAudio_title;
                _tmpAudio_title = _cursor.getString(_cursorIndexOfAudioTitle);
                _item.setAudio_title(_tmpAudio_title);
                final String _tmpAudio_category_tajweed;
                _tmpAudio_category_tajweed = _cursor.getString(_cursorIndexOfAudioCategoryTajweed);
                _item.setAudio_category_tajweed(_tmpAudio_category_tajweed);
                final String _tmpAudio_category_tafsir;
                _tmpAudio_category_tafsir = _cursor.getString(_cursorIndexOfAudioCategoryTafsir);
                _item.setAudio_category_tafsir(_tmpAudio_category_tafsir);
                final String _tmpDetailed_definition;
                _tmpDetailed_definition = _cursor.getString(_cursorIndexOfDetailedDefinition);
                _item.setDetailed_definition(_tmpDetailed_definition);
                final Boolean _tmpFavourites;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFavourites)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourites);
                }
                _tmpFavourites = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setFavourites(_tmpFavourites);
                final Boolean _tmpBookMarked;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfBookMarked)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfBookMarked);
                }
                _tmpBookMarked = _tmp_2 == null ? null : _tmp_2 != 0;
                _item.setBookMarked(_tmpBookMarked);
                final Boolean _tmpNoted;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNoted)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfNoted);
                }
                _tmpNoted = _tmp_3 == null ? null : _tmp_3 != 0;
                _item.setNoted(_tmpNoted);
                final Boolean _tmpWordmeaning;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWordmeaning)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfWordmeaning);
                }
                _tmpWordmeaning = _tmp_4 == null ? null : _tmp_4 != 0;
                _item.setWordmeaning(_tmpWordmeaning);
                final String _tmpChapter_name_meaning;
                _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
                _item.setChapter_name_meaning(_tmpChapter_name_meaning);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfWordMeaningLists);
                // The stored text is turned back into a list by the converter method that pairs
                // with fromOptionVerseDetailValuesList in the insert and update binders.
                _item.setWordMeaningLists(__dataConverter.toOptionValuesListVersedetail(_tmp_5));
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfWordMeaning);
                _item.setWord_meaning(__dataConverter.toOptionValuesListword(_tmp_6));
                final String _tmpChapter_no;
                _tmpChapter_no = _cursor.getString(_cursorIndexOfChapterNo);
                _item.setChapter_no(_tmpChapter_no);
                final String _tmpVerse_no;
                _tmpVerse_no = _cursor.getString(_cursorIndexOfVerseNo);
                _item.setVerse_no(_tmpVerse_no);
                final String _tmpAudio;
                _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
                _item.setAudio(_tmpAudio);
                _result.add(_item);
            }
            // When no row matches the surah number, the loop never runs and the pre-sized list is
            // returned empty, not null.
            return _result;
        } finally {
            // Both the cursor and the pooled query are freed here even if building an item throws
            // part way through the loop.
            _cursor.close();
            _statement.release();
        }
    }
}
