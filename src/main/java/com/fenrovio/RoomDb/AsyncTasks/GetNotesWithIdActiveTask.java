/*
 * Fetches one note by its string id on a background thread. It uses the note DAO obtained from
 * AppDatabase.getDatabase at construction and returns that note, or null when the query throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Notes;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.NoteDao;

public class GetNotesWithIdActiveTask extends AsyncTask<Void, Void, Notes> {

    NoteDao notesDao;
    private Context ctx;
    private String noteid;
    public GetNotesWithIdActiveTask(Context context, String noteid) {
        ctx = context;
        this.noteid = noteid;
        AppDatabase db = AppDatabase.getDatabase(context);
        notesDao = db.noteDao();
    }

    @Override
    protected Notes doInBackground(Void... voids) {
        try {

            // The id is fixed by the constructor, so each task instance looks up exactly one note.
            return (Notes) notesDao.getSinglenotes(noteid);
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
            return null;
        }
    }

}
