/*
 * Applies changes to one existing note in the background through the note DAO. It returns true
 * when the update call completes and false if it throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.Notes;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.NoteDao;

public class UpdateNoteTask extends AsyncTask<Notes, Void, Boolean> {
    Context ctx;
    private NoteDao noteDao;

    public UpdateNoteTask(Context context) {
        ctx = context;
        AppDatabase db = AppDatabase.getDatabase(context);
        noteDao = db.noteDao();
    }

    @Override
    protected Boolean doInBackground(Notes... notes) {
        try {
            // Only the first note passed to execute is updated; any further arguments are ignored.
            noteDao.update(notes[0]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
