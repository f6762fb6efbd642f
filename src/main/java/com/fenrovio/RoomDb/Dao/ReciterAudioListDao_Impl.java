package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.RoomDb.DataConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for AudioCategoryReciterList, keyed by audio_category_id; the reciter list is stored
 * as one TEXT column through DataConverter.
 */
public final class ReciterAudioListDao_Impl implements ReciterAudioListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AudioCategoryReciterList> __insertionAdapterOfAudioCategoryReciterList;

  private final EntityDeletionOrUpdateAdapter<AudioCategoryReciterList> __deletionAdapterOfAudioCategoryReciterList;

  private final EntityDeletionOrUpdateAdapter<AudioCategoryReciterList> __updateAdapterOfAudioCategoryReciterList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DataConverter __dataConverter = new DataConverter();

  public ReciterAudioListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioCategoryReciterList = new EntityInsertionAdapter<AudioCategoryReciterList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioCategoryReciterList`(`audio_category_id`,`audio_category`,`reciter_list`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioCategoryReciterList value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfAudioCategoryReciterList = new EntityDeletionOrUpdateAdapter<AudioCategoryReciterList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AudioCategoryReciterList` WHERE `audio_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioCategoryReciterList value) {
        bindKey(stmt, 1, value);
      }
    };
    this.__updateAdapterOfAudioCategoryReciterList = new EntityDeletionOrUpdateAdapter<AudioCategoryReciterList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AudioCategoryReciterList` SET `audio_category_id` = ?,`audio_category` = ?,`reciter_list` = ? WHERE `audio_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioCategoryReciterList value) {
        bindAll(stmt, value);
        bindKey(stmt, 4, value);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AudioCategoryReciterList";
        return _query;
      }
    };
  }

  private void bindKey(SupportSQLiteStatement stmt, int index, AudioCategoryReciterList value) {
    if (value.getAudio_category_id() == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value.getAudio_category_id());
    }
  }

  private void bindAll(SupportSQLiteStatement stmt, AudioCategoryReciterList value) {
    bindKey(stmt, 1, value);
    if (value.getAudio_category() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAudio_category());
    }
    final String _tmp;
    _tmp = __dataConverter.fromReciterList(value.getReciter_list());
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp);
    }
  }

  @Override
  public long insert(final AudioCategoryReciterList data) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAudioCategoryReciterList.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<AudioCategoryReciterList> data) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAudioCategoryReciterList.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AudioCategoryReciterList data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAudioCategoryReciterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AudioCategoryReciterList data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAudioCategoryReciterList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AudioCategoryReciterList> getReciterAudiolist() {
    final String _sql = "SELECT * FROM AudioCategoryReciterList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAudioCategoryId = _cursor.getColumnIndexOrThrow("audio_category_id");
      final int _cursorIndexOfAudioCategory = _cursor.getColumnIndexOrThrow("audio_category");
      final int _cursorIndexOfReciterList = _cursor.getColumnIndexOrThrow("reciter_list");
      final List<AudioCategoryReciterList> _result = new ArrayList<AudioCategoryReciterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AudioCategoryReciterList _item;
        _item = new AudioCategoryReciterList();
        final String _tmpAudio_category_id;
        _tmpAudio_category_id = _cursor.getString(_cursorIndexOfAudioCategoryId);
        _item.setAudio_category_id(_tmpAudio_category_id);
        final String _tmpAudio_category;
        _tmpAudio_category = _cursor.getString(_cursorIndexOfAudioCategory);
        _item.setAudio_category(_tmpAudio_category);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReciterList);
        _item.setReciter_list(__dataConverter.toReciterList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
