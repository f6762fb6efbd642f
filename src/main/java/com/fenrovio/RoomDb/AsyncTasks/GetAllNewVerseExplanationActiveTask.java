/*
 * Loads the VerseExplanation list from VerseExplanationDao.getAllverseexplanation on AsyncTask's
 * background thread. A failed query is logged and yields null rather than a list.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.VerseExplanationDao;

import java.util.List;

public class GetAllNewVerseExplanationActiveTask  extends AsyncTask<Void, Void, List<VerseExplanation>> {
    private String chapterno;
    VerseExplanationDao verseExplanationDao;

    /**
     * Takes only a context. The query has no parameters, so the same call runs on every execution,
     * whatever chapter the caller is showing.
     */
    public GetAllNewVerseExplanationActiveTask(Context c ) {

        AppDatabase db = AppDatabase.getDatabase(c);
        verseExplanationDao = db.verseExplanationDao();

    }

    @Override
    protected List<VerseExplanation> doInBackground(final Void... params) {
        try {
            List<VerseExplanation> arr = verseExplanationDao.getAllverseexplanation();
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Callers must check for null before iterating; an exception in the query leads here.
        return null;
    }
}
