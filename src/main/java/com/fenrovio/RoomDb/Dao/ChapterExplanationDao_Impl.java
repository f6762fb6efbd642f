/*
 * Stores ChapterExplanation records keyed by a string id and reads one back by that id. The
 * constructor prepares insert-or-replace, delete-by-id, update-by-id and delete-all statements on
 * the shared RoomDatabase. Each write method runs its statement inside a transaction that commits
 * only after setTransactionSuccessful, so an exception rolls the change back. insertAll writes the
 * whole list in one transaction, so a failure part-way through keeps none of the rows.
 * getchapterexplanation maps the first matching row into a new ChapterExplanation, or returns null
 * when no row matches.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.ChapterExplanation;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ChapterExplanationDao_Impl implements ChapterExplanationDao {
  private final RoomDatabase __db;

  /**
   * The single insertion adapter that both insert and insertAll use.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChapterExplanation;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChapterExplanation;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChapterExplanation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChapterExplanationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterExplanation = new EntityInsertionAdapter<ChapterExplanation>(__db) {
      @Override
      public String createQuery() {
        // The id is bound exactly as given, with no nullif, and OR REPLACE means inserting a
        // record whose key conflicts with an existing row overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `ChapterExplanation`(`id`,`chapter_name`,`chapter_name_meaning`,`content`,`title`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterExplanation value) {
        // A null id is stored as SQL NULL. Such a row cannot later be found, deleted or updated by
        // id, because id = NULL never holds.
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
    this.__deletionAdapterOfChapterExplanation = new EntityDeletionOrUpdateAdapter<ChapterExplanation>(__db) {
      @Override
      public String createQuery() {
        // The record is matched by id only, and its other fields play no part.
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
    this.__updateAdapterOfChapterExplanation = new EntityDeletionOrUpdateAdapter<ChapterExplanation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation. Every column is overwritten, so
        // a null field clears the stored value.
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
        // Parameter 6 is the WHERE key and repeats the id bound in parameter 1, so the row keeps
        // its id.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterExplanation";
        return _query;
      }
    };
  }

  @Override
  public long insert(ChapterExplanation data) {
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
  public List<Long> insertAll(List<ChapterExplanation> data) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList returns one row id per element, in list order. The shared
      // transaction means either all rows are written or, if any insert throws, none are.
      List<Long> _result = __insertionAdapterOfChapterExplanation.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ChapterExplanation data) {
    __db.beginTransaction();
    try {
      // The method returns nothing, so deleting a record whose id is absent changes nothing and
      // reports nothing.
      __deletionAdapterOfChapterExplanation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ChapterExplanation data) {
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
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Yields the number of rows removed, for example 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ChapterExplanation getchapterexplanation(String chapter_id) {
    final String _sql = "SELECT * FROM ChapterExplanation WHERE id = ?";
    // Takes a pooled query object that holds one argument. It must be released in finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapter_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapter_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks any of these five columns, before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNameMeaning = _cursor.getColumnIndexOrThrow("chapter_name_meaning");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final ChapterExplanation _result;
      // The lookup matches on the id column, so one row at most is expected. When moveToFirst is
      // false, the method returns null rather than an empty object.
      if(_cursor.moveToFirst()) {
        // The object is created first and each column is copied into it straight away. A NULL cell
        // arrives as null through getString.
        _result = new ChapterExplanation();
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
