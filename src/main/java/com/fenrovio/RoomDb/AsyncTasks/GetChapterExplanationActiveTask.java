/*
 * Reads one ChapterExplanation for a given chapter id via
 * ChapterExplanationDao.getchapterexplanation on AsyncTask's background thread. It returns that
 * object, or null after logging if the query throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.ChapterExplanation;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao;

public class GetChapterExplanationActiveTask extends AsyncTask<Void, Void, ChapterExplanation> {
    String chapterid;
    ChapterExplanationDao chapterExplanationDao;
    private Context ctx;
    public GetChapterExplanationActiveTask(Context context,String chapterid) {
        ctx = context;
        // The this prefix is required because the constructor parameter shadows the field; without
        // it the field would stay null and the query would receive null.
        this.chapterid=chapterid;

        AppDatabase db = AppDatabase.getDatabase(context);
        chapterExplanationDao = db.chapterExplanationDao();

    }

    @Override
    protected ChapterExplanation doInBackground(final Void... params) {
        try {
            ChapterExplanation a = chapterExplanationDao.getchapterexplanation(chapterid);
            return a;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Callers get null both here and whenever the DAO itself returns null for the id.
        return null;
    }
}
