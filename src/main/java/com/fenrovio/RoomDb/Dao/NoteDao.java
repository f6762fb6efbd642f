/*
 * Declares insert, delete, update and clear operations on Notes, plus four reads, one taking two
 * string filters and one returning a single Notes.
 */
package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.Notes;

import java.util.List;

public interface NoteDao {

    long insert(Notes note);

    void delete(Notes note);

    void update(Notes note);

    int deleteAll();

    List<Notes> getallnotes(String surahno, String ayat);

    Notes getSinglenotes(String value);

    List<Notes> getAllMarkedNotes();

    List<Notes> getFullNotes();
}
