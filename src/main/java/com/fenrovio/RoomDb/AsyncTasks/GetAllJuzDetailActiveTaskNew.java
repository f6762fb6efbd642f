/*
 * Fetches every row that JuzDetailListDao.getJuzDetailListAll returns, with no filter argument, on
 * a background thread. If the query throws, the exception is logged and the result is null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao;

import java.util.List;

public class GetAllJuzDetailActiveTaskNew extends AsyncTask<Void, Void, List<JuzDetailNew>> {
    private String juzNo;
    JuzDetailListDao juzdetailListDao;

    public GetAllJuzDetailActiveTaskNew(Context c) {
        AppDatabase db = AppDatabase.getDatabase(c);
        juzdetailListDao = db.juzDetailListDao();

    }

    @Override
    protected List<JuzDetailNew> doInBackground(final Void... params) {
        try {
            // Unlike GetAllJuzDetailActiveTask, no juz number is passed here, so the query gets no
            // argument to narrow it.
            List<JuzDetailNew> arr = juzdetailListDao.getJuzDetailListAll();
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }
}
