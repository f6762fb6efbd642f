/*
 * Implements AyathExplanationDao over the ChapterExplanation table. The constructor prepares
 * insert-or-replace, delete-by-id and update-by-id adapters, plus one reusable DELETE-all
 * statement. Each write runs in its own transaction, which commits only if the adapter call
 * returns normally. The lookup binds one id, reads at most the first matching row and copies its
 * five text columns into an AyathExplanation, returning null when nothing matches.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.AyathExplanation;
import com.fenrovio.Models.ChapterExplanation;

import java.util.List;

public final class AyathExplanationDao_Impl implements AyathExplanationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChapterExplanation;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChapterExplanation;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChapterExplanation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AyathExplanationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order sets bind indexes 1 to 5, with id first; a row whose key conflicts is
    // replaced, not rejected.
    this.__insertionAdapterOfChapterExplanation = new EntityInsertionAdapter<ChapterExplanation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChapterExplanation`(`id`,`chapter_name`,`chapter_name_meaning`,`content`,`title`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterExplanation value) {
        // Null fields are bound as SQL NULL, since bindString rejects null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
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
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
      }
    };
    // Deletes by id alone; a null or unknown id matches no row and removes nothing.
    this.__deletionAdapterOfChapterExplanation = new EntityDeletionOrUpdateAdapter<ChapterExplanation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChapterExplanation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterExplanation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // All five columns are rewritten, and parameter 6 repeats the id as the WHERE key, so the id
    // itself cannot change through update; OR ABORT turns a constraint violation into an
    // exception.
    this.__updateAdapterOfChapterExplanation = new EntityDeletionOrUpdateAdapter<ChapterExplanation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ChapterExplanation` SET `id` = ?,`chapter_name` = ?,`chapter_name_meaning` = ?,`content` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterExplanation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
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
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    // Compiled once and shared; acquire and release hand the same statement out for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterExplanation";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ChapterExplanation data) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChapterExplanation.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ChapterExplanation> data) {
    __db.beginTransaction();
    try {
      // The whole list is one transaction, so one failing element undoes every insert; the ids
      // return in list order.
      List<Long> _result = __insertionAdapterOfChapterExplanation.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChapterExplanation data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfChapterExplanation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChapterExplanation data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfChapterExplanation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction opens and released in finally after it
    // closes, so it goes back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AyathExplanation getAyathExplanation(String chapter_id) {
    final String _sql = "SELECT * FROM ChapterExplanation WHERE id = ?";
    // One argument slot, bound to the id below; release in finally returns the query to Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches nothing, so the method then returns null.
    if (chapter_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapter_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column name throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final AyathExplanation _result;
      // Only the first row is used; moveToFirst fails on an empty result, which gives null.
      if(_cursor.moveToFirst()) {
        _result = new AyathExplanation();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_name_meaning;
        _tmpChapter_name_meaning = _cursor.getString(_cursorIndexOfChapterNameMeaning);
        _result.setChapter_name_meaning(_tmpChapter_name_meaning);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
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
