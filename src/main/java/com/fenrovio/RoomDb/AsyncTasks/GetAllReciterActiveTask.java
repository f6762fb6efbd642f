/*
 * Fetches the Reciter list from ReciterListDao.getReciterlist on a background thread and returns
 * it as the task result. The result is null if the query throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Reciter;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ReciterListDao;

import java.util.List;

public class GetAllReciterActiveTask  extends AsyncTask<Void, Void, List<Reciter>> {
    private String chapterno;
    /**
     * Despite its name, this field holds the ReciterListDao taken from AppDatabase in the
     * constructor.
     */
    ReciterListDao versedetailListDao;

    public GetAllReciterActiveTask(Context c ) {

        AppDatabase db = AppDatabase.getDatabase(c);
        versedetailListDao = db.ReciterListDao();

    }

    @Override
    protected List<Reciter> doInBackground(final Void... params) {
        try {
            List<Reciter> arr = versedetailListDao.getReciterlist();
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Reached only after an exception has been logged, so null marks failure.
        return null;
    }
}
