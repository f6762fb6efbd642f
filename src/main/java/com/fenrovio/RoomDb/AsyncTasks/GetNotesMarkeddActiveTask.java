/*
 * Finds the note attached to one chapter and verse pair on a background thread. It uses the note
 * DAO obtained at construction and returns a single note or null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Notes;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.NoteDao;

import java.util.List;

public class GetNotesMarkeddActiveTask extends AsyncTask<Void, Void, Notes> {

    NoteDao notesDao;
    private Context ctx;
    private String chapterno,verseno,chaptername;
    public GetNotesMarkeddActiveTask(Context context, String chapterNo,String verseNo) {
        ctx = context;
        this.chapterno = chapterNo;
        this.verseno = verseNo;
        AppDatabase db = AppDatabase.getDatabase(context);
        notesDao = db.noteDao();
    }

    @Override
    protected Notes doInBackground(Void... voids) {
        try {

            List<Notes> notes = notesDao.getallnotes(chapterno,verseno);
            // Only the first match is kept, so when several notes share a pair, the DAO's row
            // order decides which one is returned. An empty list also yields null, the same as a
            // failed query.
            return notes.isEmpty() ? null : notes.get(0);
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
            return null;
        }
    }

}
