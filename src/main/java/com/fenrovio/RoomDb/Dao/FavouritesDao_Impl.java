/*
 * Stores and reads Favorites rows through one RoomDatabase handle, which is shared by three entity
 * adapters, one reusable delete-all statement and two pooled queries. Insert, delete, update and
 * deleteAll each run in a transaction that commits only after setTransactionSuccessful and rolls
 * back if the statement throws. The read methods create Favorites objects with the no-argument
 * constructor and fill them through setters. They then close the cursor and release the query in
 * finally. Every column except fav_id is text, so surah and ayat numbers are stored and compared
 * as strings.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.Favorites;

import java.util.ArrayList;
import java.util.List;

public final class FavouritesDao_Impl implements FavouritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavorites;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavorites;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFavorites;

  /**
   * Holds one compiled DELETE statement that deleteAll reuses. Release must follow every acquire
   * so that the same compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavouritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorites = new EntityInsertionAdapter<Favorites>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a fav_id of 0 into NULL, which leaves the database to pick the key. Any
        // other fav_id is written as given and, under OR REPLACE, overwrites the row that already
        // holds that key.
        return "INSERT OR REPLACE INTO `Favorites`(`fav_id`,`ayat_no`,`meaning_arabic`,`meaning_malayalam`,`surah_no`,`chapter_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorites value) {
        // Placeholders follow the column list: 1 fav_id, 2 ayat_no, 3 meaning_arabic, 4
        // meaning_malayalam, 5 surah_no, 6 chapter_name. A null string becomes SQL NULL.
        stmt.bindLong(1, value.getFav_id());
        if (value.getAyat_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAyat_no());
        }
        if (value.getMeaning_arabic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning_arabic());
        }
        if (value.getMeaning_malayalam() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeaning_malayalam());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurah_no());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name());
        }
      }
    };
    this.__deletionAdapterOfFavorites = new EntityDeletionOrUpdateAdapter<Favorites>(__db) {
      @Override
      public String createQuery() {
        // Matches on fav_id alone. An object that carries the right surah and ayat numbers but has
        // fav_id 0 removes nothing, unless a row keyed 0 exists.
        return "DELETE FROM `Favorites` WHERE `fav_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorites value) {
        stmt.bindLong(1, value.getFav_id());
      }
    };
    this.__updateAdapterOfFavorites = new EntityDeletionOrUpdateAdapter<Favorites>(__db) {
      @Override
      public String createQuery() {
        // fav_id is bound both as the new value (placeholder 1) and in WHERE (placeholder 7), so
        // the key never changes. OR ABORT throws on a constraint violation, and an unknown fav_id
        // updates no row.
        return "UPDATE OR ABORT `Favorites` SET `fav_id` = ?,`ayat_no` = ?,`meaning_arabic` = ?,`meaning_malayalam` = ?,`surah_no` = ?,`chapter_name` = ? WHERE `fav_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorites value) {
        stmt.bindLong(1, value.getFav_id());
        if (value.getAyat_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAyat_no());
        }
        if (value.getMeaning_arabic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning_arabic());
        }
        if (value.getMeaning_malayalam() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeaning_malayalam());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurah_no());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name());
        }
        stmt.bindLong(7, value.getFav_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Favorites";
      }
    };
  }

  @Override
  public long insertFavourites(Favorites userData) {
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfFavorites.insertAndReturnId(userData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Favorites userData) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorites.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Favorites data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFavorites.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is taken before the transaction opens and given back only after the
    // transaction ends, on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: for example, 3 when three favourites existed and 0 on
      // an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Favorites getIsFavourite(String surah_no, String ayat_no) {
    // Both keys are compared as text, so the argument "2" matches a stored "2" but not "02".
    final String _sql = "SELECT * FROM Favorites WHERE surah_no = ? AND ayat_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and in SQL a comparison with NULL is never true. So a null
    // surah or ayat number always yields a null result.
    if (surah_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surah_no);
    }
    _argIndex = 2;
    if (ayat_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ayat_no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFavId = _cursor.getColumnIndexOrThrow("fav_id");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfMeaningArabic = _cursor.getColumnIndexOrThrow("meaning_arabic");
      final int _cursorIndexOfMeaningMalayalam = _cursor.getColumnIndexOrThrow("meaning_malayalam");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final Favorites _result;
      // Only the first matching row is mapped, so if several rows share the surah and ayat pair,
      // the others are ignored. With no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Favorites();
        final int _tmpFav_id;
        _tmpFav_id = _cursor.getInt(_cursorIndexOfFavId);
        _result.setFav_id(_tmpFav_id);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        _result.setAyat_no(_tmpAyat_no);
        final String _tmpMeaning_arabic;
        _tmpMeaning_arabic = _cursor.getString(_cursorIndexOfMeaningArabic);
        _result.setMeaning_arabic(_tmpMeaning_arabic);
        final String _tmpMeaning_malayalam;
        _tmpMeaning_malayalam = _cursor.getString(_cursorIndexOfMeaningMalayalam);
        _result.setMeaning_malayalam(_tmpMeaning_malayalam);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _result.setSurah_no(_tmpSurah_no);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapter_name(_tmpChapter_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Favorites> getallFavourites() {
    final String _sql = "SELECT * FROM Favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFavId = _cursor.getColumnIndexOrThrow("fav_id");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfMeaningArabic = _cursor.getColumnIndexOrThrow("meaning_arabic");
      final int _cursorIndexOfMeaningMalayalam = _cursor.getColumnIndexOrThrow("meaning_malayalam");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      // The list is presized to the row count. No rows gives an empty list, and because there is
      // no ORDER BY the order is not fixed.
      final List<Favorites> _result = new ArrayList<Favorites>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorites _item;
        _item = new Favorites();
        final int _tmpFav_id;
        // fav_id is read with getInt, which would give 0 for NULL. The string columns use
        // getString, which returns null for NULL.
        _tmpFav_id = _cursor.getInt(_cursorIndexOfFavId);
        _item.setFav_id(_tmpFav_id);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        _item.setAyat_no(_tmpAyat_no);
        final String _tmpMeaning_arabic;
        _tmpMeaning_arabic = _cursor.getString(_cursorIndexOfMeaningArabic);
        _item.setMeaning_arabic(_tmpMeaning_arabic);
        final String _tmpMeaning_malayalam;
        _tmpMeaning_malayalam = _cursor.getString(_cursorIndexOfMeaningMalayalam);
        _item.setMeaning_malayalam(_tmpMeaning_malayalam);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        _item.setSurah_no(_tmpSurah_no);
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
