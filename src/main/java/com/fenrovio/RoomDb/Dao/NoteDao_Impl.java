/*
 * Implements NoteDao on a Room database for the Notes table, mapping each Notes object to eight
 * columns and back. The constructor builds three statement adapters and one reusable DELETE
 * statement, all bound to the same database. The write methods (insert, delete, update, deleteAll)
 * each run in their own transaction, and a failure before setTransactionSuccessful rolls that
 * write back. The read methods each compile a query, bind their arguments, and resolve column
 * positions by name once per call. They then copy every row into a new Notes through its setters,
 * and close the cursor and release the query on every exit path.
 */
package com.fenrovio.RoomDb.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrovio.Models.Notes;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NoteDao_Impl implements NoteDao {
  /**
   * The one database every adapter, shared statement and query in this class runs against, and the
   * owner of the transactions the write methods open.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotes;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotes;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Notes to eight placeholders in the column order of the INSERT. nullif(?, 0) sends an
    // id of 0 to the table as NULL, so a new note with id 0 is written with no key value. A
    // nonzero id under INSERT OR REPLACE instead replaces whichever existing row it conflicts with
    // on a unique or primary key.
    this.__insertionAdapterOfNotes = new EntityInsertionAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notes`(`note_id`,`active`,`chapter_name`,`surah_no`,`ayat_no`,`note`,`noteDate`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        stmt.bindLong(1, value.getNote_id());
        // Each string column is bound as SQL NULL when the getter returns null and as text
        // otherwise. The same pattern covers placeholders 2 through 7.
        if (value.getActive() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActive());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_name());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurah_no());
        }
        if (value.getAyat_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAyat_no());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        if (value.getNoteDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNoteDate());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read methods turn it back with != 0, so any nonzero
        // stored value reads as true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    // The DELETE matches on note_id alone, so the other fields of the passed note do not affect
    // which row goes. An id with no row deletes nothing and raises no error.
    this.__deletionAdapterOfNotes = new EntityDeletionOrUpdateAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notes` WHERE `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        stmt.bindLong(1, value.getNote_id());
      }
    };
    // Placeholders 1 to 8 follow the insert's column order, and placeholder 9 repeats note_id for
    // the WHERE clause. The row is therefore found by its current id, and the key column is
    // rewritten with that same value. UPDATE OR ABORT stops the statement if a constraint is
    // violated, and the surrounding transaction is then left unsuccessful.
    this.__updateAdapterOfNotes = new EntityDeletionOrUpdateAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Notes` SET `note_id` = ?,`active` = ?,`chapter_name` = ?,`surah_no` = ?,`ayat_no` = ?,`note` = ?,`noteDate` = ?,`selected` = ? WHERE `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        stmt.bindLong(1, value.getNote_id());
        if (value.getActive() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActive());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_name());
        }
        if (value.getSurah_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurah_no());
        }
        if (value.getAyat_no() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAyat_no());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        if (value.getNoteDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNoteDate());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getNote_id());
      }
    };
    // Backs deleteAll with one compiled DELETE that is handed out by acquire and returned by
    // release, so repeated calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notes";
        return _query;
      }
    };
  }

  @Override
  public long insert(Notes data) {
    // If insertAndReturnId throws, setTransactionSuccessful is never reached and endTransaction
    // rolls the insert back. On success the returned value is the row id that the insert reports.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotes.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Notes data) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows it affected, but the count is dropped here. A caller
      // cannot tell whether any row matched.
      __deletionAdapterOfNotes.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Notes data) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is discarded, so updating a note whose
      // id has no row passes silently.
      __updateAdapterOfNotes.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction opens and released only after
    // endTransaction. It goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete yields the number of rows removed. For example, a table holding 3
      // notes returns 3, and an empty table returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Notes> getallnotes(String surah, String ayat) {
    // Both arguments are bound as text, or as NULL when null. In SQL, "= NULL" never holds, so a
    // null surah or ayat returns an empty list rather than the rows whose column is NULL.
    final String _sql = "SELECT * FROM Notes WHERE surah_no = ? AND ayat_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (surah == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surah);
    }
    _argIndex = 2;
    if (ayat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ayat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of the eight columns.
      final int _cursorIndexOfNoteId = _cursor.getColumnIndexOrThrow("note_id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfNoteDate = _cursor.getColumnIndexOrThrow("noteDate");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      // The list is presized to the cursor's row count, and moveToNext walks the rows once from
      // before the first. A query with no matches gives an empty list, not null.
      final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notes _item;
        final int _tmpNote_id;
        _tmpNote_id = _cursor.getInt(_cursorIndexOfNoteId);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpNoteDate;
        _tmpNoteDate = _cursor.getString(_cursorIndexOfNoteDate);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item = new Notes();
        _item.setNote_id(_tmpNote_id);
        _item.setActive(_tmpActive);
        _item.setChapter_name(_tmpChapter_name);
        _item.setSurah_no(_tmpSurah_no);
        _item.setAyat_no(_tmpAyat_no);
        _item.setNote(_tmpNote);
        _item.setNoteDate(_tmpNoteDate);
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading a
      // column throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notes> getFullNotes() {
    // Has no WHERE clause and no arguments, so every stored note is returned, whatever its active
    // value.
    final String _sql = "SELECT * FROM Notes ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNoteId = _cursor.getColumnIndexOrThrow("note_id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfNoteDate = _cursor.getColumnIndexOrThrow("noteDate");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notes _item;
        final int _tmpNote_id;
        _tmpNote_id = _cursor.getInt(_cursorIndexOfNoteId);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpNoteDate;
        _tmpNoteDate = _cursor.getString(_cursorIndexOfNoteDate);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item = new Notes();
        _item.setNote_id(_tmpNote_id);
        _item.setActive(_tmpActive);
        _item.setChapter_name(_tmpChapter_name);
        _item.setSurah_no(_tmpSurah_no);
        _item.setAyat_no(_tmpAyat_no);
        _item.setNote(_tmpNote);
        _item.setNoteDate(_tmpNoteDate);
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Notes getSinglenotes(String id) {
    // The id arrives as a String and is bound as text against note_id. Only rows whose active
    // equals 1 can match, and a null id matches nothing.
    final String _sql = "SELECT * FROM Notes WHERE note_id = ?  AND active =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNoteId = _cursor.getColumnIndexOrThrow("note_id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfNoteDate = _cursor.getColumnIndexOrThrow("noteDate");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final Notes _result;
      // Only the first row is read, so the method returns either one note or null. Null covers
      // both an unknown id and a note whose active is not 1.
      if(_cursor.moveToFirst()) {
        final int _tmpNote_id;
        _tmpNote_id = _cursor.getInt(_cursorIndexOfNoteId);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpNoteDate;
        _tmpNoteDate = _cursor.getString(_cursorIndexOfNoteDate);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _result = new Notes();
        _result.setNote_id(_tmpNote_id);
        _result.setActive(_tmpActive);
        _result.setChapter_name(_tmpChapter_name);
        _result.setSurah_no(_tmpSurah_no);
        _result.setAyat_no(_tmpAyat_no);
        _result.setNote(_tmpNote);
        _result.setNoteDate(_tmpNoteDate);
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notes> getAllMarkedNotes() {
    // Takes no arguments and keeps only rows with active equal to 1, using the same filter as
    // getSinglenotes. It returns an empty list when none qualify.
    final String _sql = "SELECT * FROM Notes WHERE active =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNoteId = _cursor.getColumnIndexOrThrow("note_id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfSurahNo = _cursor.getColumnIndexOrThrow("surah_no");
      final int _cursorIndexOfAyatNo = _cursor.getColumnIndexOrThrow("ayat_no");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfNoteDate = _cursor.getColumnIndexOrThrow("noteDate");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notes _item;
        final int _tmpNote_id;
        _tmpNote_id = _cursor.getInt(_cursorIndexOfNoteId);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        final String _tmpSurah_no;
        _tmpSurah_no = _cursor.getString(_cursorIndexOfSurahNo);
        final String _tmpAyat_no;
        _tmpAyat_no = _cursor.getString(_cursorIndexOfAyatNo);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpNoteDate;
        _tmpNoteDate = _cursor.getString(_cursorIndexOfNoteDate);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item = new Notes();
        _item.setNote_id(_tmpNote_id);
        _item.setActive(_tmpActive);
        _item.setChapter_name(_tmpChapter_name);
        _item.setSurah_no(_tmpSurah_no);
        _item.setAyat_no(_tmpAyat_no);
        _item.setNote(_tmpNote);
        _item.setNoteDate(_tmpNoteDate);
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
