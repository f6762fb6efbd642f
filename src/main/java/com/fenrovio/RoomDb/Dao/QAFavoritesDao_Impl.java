/*
 * Implements QAFavoritesDao on a Room database for the QAFavorite table. The constructor prepares
 * an insert adapter, a delete-by-id adapter and a reusable clear-table statement on the one
 * database. Each write runs in its own transaction and rolls back if it throws before being marked
 * successful. The two reads bind their arguments, find the seven columns by name, and build each
 * QAFavorite from six constructor values plus a separate setId. They close the cursor and release
 * the query on every exit path.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.QAFavorite;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QAFavoritesDao_Impl implements QAFavoritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQAFavorite;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQAFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  public QAFavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds seven placeholders in the column order of the INSERT. nullif(?, 0) writes an id of 0
    // as NULL. INSERT OR REPLACE lets a row that conflicts on a unique or primary key replace the
    // existing one.
    this.__insertionAdapterOfQAFavorite = new EntityInsertionAdapter<QAFavorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QAFavorite`(`id`,`question_id`,`sub_category_id`,`question`,`answer`,`category`,`sub_category`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QAFavorite value) {
        stmt.bindLong(1, value.getId());
        // Each string field is bound as SQL NULL when absent and as text otherwise. The same
        // pattern covers placeholders 2 through 7.
        if (value.getQuestion_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion_id());
        }
        if (value.getSub_category_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_category_id());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory());
        }
        if (value.getSub_category() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSub_category());
        }
      }
    };
    // The DELETE matches only the id column, so two favorites with equal question and subcategory
    // ids but different ids are distinct rows here.
    this.__deletionAdapterOfQAFavorite = new EntityDeletionOrUpdateAdapter<QAFavorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `QAFavorite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QAFavorite value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Compiled once and reused through acquire and release by deleteFavorites.
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QAFavorite";
        return _query;
      }
    };
  }

  @Override
  public long insert(QAFavorite data) {
    __db.beginTransaction();
    try {
      // A throw from insertAndReturnId skips setTransactionSuccessful, so endTransaction rolls
      // back. Otherwise the row id reported by the insert is returned.
      long _result = __insertionAdapterOfQAFavorite.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(QAFavorite data) {
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is discarded, so deleting an unknown id is silent.
      __deletionAdapterOfQAFavorite.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorites() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement returns for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    __db.beginTransaction();
    try {
      // The number of removed rows is not returned, since the method is void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  @Override
  public List<QAFavorite> getQAFavoriteList() {
    final String _sql = "SELECT * FROM QAFavorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are resolved by name once; getColumnIndexOrThrow throws if any of the seven
      // columns is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("question_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("sub_category");
      final List<QAFavorite> _result = new ArrayList<QAFavorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QAFavorite _item;
        final String _tmpQuestion_id;
        _tmpQuestion_id = _cursor.getString(_cursorIndexOfQuestionId);
        final String _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpSub_category;
        _tmpSub_category = _cursor.getString(_cursorIndexOfSubCategory);
        // The constructor takes the six text fields, and the id is applied afterwards with setId
        // from the same row.
        _item = new QAFavorite(_tmpQuestion_id,_tmpSub_category_id,_tmpQuestion,_tmpAnswer,_tmpCategory,_tmpSub_category);
        final int _tmpId;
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
  public QAFavorite getIsFavourite(String question_id, String sub_category_id) {
    // Binds question_id then sub_category_id in placeholder order. A null argument is bound as
    // NULL, which "=" never matches, so that call returns null.
    final String _sql = "SELECT * FROM QAFavorite WHERE question_id = ? AND sub_category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (question_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, question_id);
    }
    _argIndex = 2;
    if (sub_category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_category_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("question_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("sub_category");
      final QAFavorite _result;
      // moveToFirst reads only the first matching row. With no match the result is null, which
      // callers can treat as "not a favorite".
      if(_cursor.moveToFirst()) {
        final String _tmpQuestion_id;
        _tmpQuestion_id = _cursor.getString(_cursorIndexOfQuestionId);
        final String _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpSub_category;
        _tmpSub_category = _cursor.getString(_cursorIndexOfSubCategory);
        _result = new QAFavorite(_tmpQuestion_id,_tmpSub_category_id,_tmpQuestion,_tmpAnswer,_tmpCategory,_tmpSub_category);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
