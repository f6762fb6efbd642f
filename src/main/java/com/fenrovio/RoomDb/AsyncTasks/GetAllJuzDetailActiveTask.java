/*
 * Fetches the JuzDetailNew rows that JuzDetailListDao.getJuzDetailList returns for one juz number.
 * The query runs on AsyncTask's background thread, and null is returned if it throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao;

import java.util.List;

public class GetAllJuzDetailActiveTask extends AsyncTask<Void, Void, List<JuzDetailNew>> {
    /**
     * Stored as given and passed straight to the DAO. It is not parsed or checked here, so a null
     * or blank value reaches the query unchanged.
     */
    private String juzNo;
    JuzDetailListDao juzdetailListDao;

    public GetAllJuzDetailActiveTask(Context c, String juzoNo) {
        juzNo = juzoNo;
        AppDatabase db = AppDatabase.getDatabase(c);
        juzdetailListDao = db.juzDetailListDao();

    }

    @Override
    protected List<JuzDetailNew> doInBackground(final Void... params) {
        try {
            List<JuzDetailNew> arr = juzdetailListDao.getJuzDetailList(juzNo);
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Null, not an empty list, is the signal that the query threw.
        return null;
    }
}
