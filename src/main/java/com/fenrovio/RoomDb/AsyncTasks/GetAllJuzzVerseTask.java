/*
 * Queries VerseListDao.getVerseDetailList for one juzz and sura pair on a background thread and
 * returns the resulting Verse list. The result is null if the query throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.Verse;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.VerseListDao;

import java.util.List;

public class GetAllJuzzVerseTask extends AsyncTask<Void, Void, List<Verse>> {
    private String juzzNo;
    private String suraNo;
    private VerseListDao verseListDao;

    public GetAllJuzzVerseTask(Context c, String juzzNumber, String suraNumber) {
        juzzNo = juzzNumber;
        suraNo = suraNumber;
        AppDatabase db = AppDatabase.getDatabase(c);
        verseListDao = db.verseListDao();

    }

    @Override
    protected List<Verse> doInBackground(final Void... params) {
        try {
            // Argument order matters: the juzz number goes first and the sura number second,
            // matching the constructor's parameter order.
            List<Verse> arr = verseListDao.getVerseDetailList(juzzNo, suraNo);
            return arr;
        } catch (Exception e) {

        }
        // An exception from the query ends in the empty catch with no log output, so null is the
        // only trace of it.
        return null;
    }
}
