/*
 * Calls VerseDetailListDao.deleteAll on a background thread. It returns 1 if the call completes,
 * or 0 if it throws, after printing the stack trace.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.VerseDetailListDao;

public class DeleteAllVerseDetailsListTask extends AsyncTask<Void, Void, Integer> {

    private VerseDetailListDao verseDetailListDao;
    /**
     * Keeps the context passed to the constructor; doInBackground does not read it.
     */
    Context ctx;

    public DeleteAllVerseDetailsListTask(Context context) {
        ctx=context;
        AppDatabase db = AppDatabase.getDatabase(context);
        verseDetailListDao = db.verseDetailListDao();
    }

    @Override
    protected Integer doInBackground(final Void... params) {
        try {

            verseDetailListDao.deleteAll();
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
