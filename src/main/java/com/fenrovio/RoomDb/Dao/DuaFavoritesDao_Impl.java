/*
 * Reads and writes DuaFavorite rows in the DuaFavorites table through Room. Writes go through an
 * insertion adapter, a deletion adapter keyed on id, and a shared statement that clears the table;
 * each runs inside a transaction that commits only when it finishes without throwing. Reads build
 * each DuaFavorite through its constructor and then set id separately. getDuaFavoriteList returns
 * every row, and getIsFavourite returns the first row for a dua_id, or null if there is none.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;

import java.util.ArrayList;
import java.util.List;

public final class DuaFavoritesDao_Impl implements DuaFavoritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDuaFavorite;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDuaFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  public DuaFavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuaFavorite = new EntityInsertionAdapter<DuaFavorite>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, so a favorite that was never given
        // an id gets one from the database. Any other id is kept, and with OR REPLACE it
        // overwrites the row already holding that id.
        return "INSERT OR REPLACE INTO `DuaFavorites`(`id`,`dua_id`,`title`,`content`,`arabic_content`,`transliteration`,`translation`,`benefit_and_virtue`,`reference`,`audio_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuaFavorite value) {
        // id and dua_id are bound directly as numbers, with no null branch like the text columns
        // have.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDua_id());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getArabic_content() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArabic_content());
        }
        if (value.getTransliteration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransliteration());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTranslation());
        }
        if (value.getBenefit_and_virtue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBenefit_and_virtue());
        }
        if (value.getReference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReference());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_url());
        }
      }
    };
    this.__deletionAdapterOfDuaFavorite = new EntityDeletionOrUpdateAdapter<DuaFavorite>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row. Callers therefore need the id the row was stored under, such
        // as one read back by getDuaFavoriteList or getIsFavourite, not just matching content.
        return "DELETE FROM `DuaFavorites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuaFavorite value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DuaFavorites";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DuaFavorite favoriteEntity) {
    __db.beginTransaction();
    try {
      // Returns the row id that the insert produced; a replaced row counts as a fresh insert.
      long _result = __insertionAdapterOfDuaFavorite.insertAndReturnId(favoriteEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DuaFavorite favoriteEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDuaFavorite.handle(favoriteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorites() {
    // The shared statement is taken before the transaction and released in finally after it ends,
    // so it can be reused after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded because deleteFavorites returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  @Override
  public List<DuaFavorite> getDuaFavoriteList() {
    final String _sql = "SELECT * FROM DuaFavorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDuaId = _cursor.getColumnIndexOrThrow("dua_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfArabicContent = _cursor.getColumnIndexOrThrow("arabic_content");
      final int _cursorIndexOfTransliteration = _cursor.getColumnIndexOrThrow("transliteration");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("translation");
      final int _cursorIndexOfBenefitAndVirtue = _cursor.getColumnIndexOrThrow("benefit_and_virtue");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
      // Positions are resolved once per query; a missing column makes getColumnIndexOrThrow throw
      // before any row is read.
      final List<DuaFavorite> _result = new ArrayList<DuaFavorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DuaFavorite _item;
        final int _tmpDua_id;
        _tmpDua_id = _cursor.getInt(_cursorIndexOfDuaId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpArabic_content;
        _tmpArabic_content = _cursor.getString(_cursorIndexOfArabicContent);
        final String _tmpTransliteration;
        _tmpTransliteration = _cursor.getString(_cursorIndexOfTransliteration);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        final String _tmpBenefit_and_virtue;
        _tmpBenefit_and_virtue = _cursor.getString(_cursorIndexOfBenefitAndVirtue);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final String _tmpAudio_url;
        _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        // The arguments follow the constructor's parameter order, in which translation comes
        // before transliteration, not the order of the columns.
        _item = new DuaFavorite(_tmpDua_id,_tmpTitle,_tmpContent,_tmpArabic_content,_tmpTranslation,_tmpTransliteration,_tmpBenefit_and_virtue,_tmpReference,_tmpAudio_url);
        final int _tmpId;
        // The constructor takes no id, so the stored id is set afterwards; without this every
        // returned object would keep its default id and could not be deleted by id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DuaFavorite getIsFavourite(final String duaId) {
    final String _sql = "SELECT * FROM DuaFavorites WHERE dua_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null duaId binds NULL, which `dua_id = ?` never matches, so the method then returns null.
    if (duaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, duaId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDuaId = _cursor.getColumnIndexOrThrow("dua_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfArabicContent = _cursor.getColumnIndexOrThrow("arabic_content");
      final int _cursorIndexOfTransliteration = _cursor.getColumnIndexOrThrow("transliteration");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("translation");
      final int _cursorIndexOfBenefitAndVirtue = _cursor.getColumnIndexOrThrow("benefit_and_virtue");
      final int _cursorIndexOfReference = _cursor.getColumnIndexOrThrow("reference");
      final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
      final DuaFavorite _result;
      // Only the first row is read. If several rows share one dua_id the rest are ignored, and an
      // empty result returns null, which callers can treat as "not a favorite".
      if(_cursor.moveToFirst()) {
        final DuaFavorite _item;
        final int _tmpDua_id;
        _tmpDua_id = _cursor.getInt(_cursorIndexOfDuaId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpArabic_content;
        _tmpArabic_content = _cursor.getString(_cursorIndexOfArabicContent);
        final String _tmpTransliteration;
        _tmpTransliteration = _cursor.getString(_cursorIndexOfTransliteration);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        final String _tmpBenefit_and_virtue;
        _tmpBenefit_and_virtue = _cursor.getString(_cursorIndexOfBenefitAndVirtue);
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final String _tmpAudio_url;
        _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        _item = new DuaFavorite(_tmpDua_id,_tmpTitle,_tmpContent,_tmpArabic_content,_tmpTranslation,_tmpTransliteration,_tmpBenefit_and_virtue,_tmpReference,_tmpAudio_url);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when building the object throws.
      _cursor.close();
      _statement.release();
    }
  }
}
