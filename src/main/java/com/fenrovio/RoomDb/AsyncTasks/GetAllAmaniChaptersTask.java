/*
 * Loads the list from AmaniChapterListDao.getChapterList on a background thread and hands it back
 * as the task result. If the query throws, a debug log line and the stack trace are written and
 * the result is null. Callers must treat null as failure, distinct from an empty list.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AmaniChapterListDao;

import java.util.List;

public class GetAllAmaniChaptersTask extends AsyncTask<Void, Void, List<AmaniChapterList>> {
    AmaniChapterListDao amaniChapterListDao;

    public GetAllAmaniChaptersTask(Context c) {

        AppDatabase db = AppDatabase.getDatabase(c);
        amaniChapterListDao = db.amaniChapterlistDao();

    }

    @Override
    protected List<AmaniChapterList> doInBackground(final Void... params) {
        try {
            List<AmaniChapterList> arr = amaniChapterListDao.getChapterList();
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }
}
