/*
 * Loads every note from the local database on a background thread. The note DAO is taken from
 * AppDatabase.getDatabase when the task is built, and the task returns the full list.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Notes;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.NoteDao;

import java.util.List;

public class GetNoteListTask extends AsyncTask<Void, Void, List<Notes>> {

    NoteDao noteDao;
    private Context ctx;

    public GetNoteListTask(Context context) {
        ctx = context;
        AppDatabase db = AppDatabase.getDatabase(context);
        noteDao = db.noteDao();
    }

    @Override
    protected List<Notes> doInBackground(Void... voids) {
        try {

            // A null result means the query threw, so callers must check for null before
            // iterating.
            return (List<Notes>) noteDao.getFullNotes();
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
            return null;
        }
    }

}
