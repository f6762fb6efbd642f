/*
 * Fetches the detail rows for one chapter id through AmaniChapterListDao.getChapterdetail on a
 * background thread. The rows come back typed as ChapterList, not AmaniChapterList. The result is
 * null if the query throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.ChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AmaniChapterListDao;

import java.util.List;

public class GetChapterDetailTask extends AsyncTask<Void, Void, List<ChapterList>> {
    /**
     * Although the task returns ChapterList items, the query goes through the Amani chapter DAO.
     */
    AmaniChapterListDao amaniChapterListDao;
    private String chapterno;
    private Context ctx;

    public GetChapterDetailTask(Context c, String chapterId) {
        ctx = c;
        chapterno = chapterId;
        AppDatabase db = AppDatabase.getDatabase(c);
        amaniChapterListDao = db.amaniChapterlistDao();

    }

    @Override
    protected List<ChapterList> doInBackground(final Void... params) {
        try {
            // The chapter id stored at construction is passed as-is; zero or more rows may come
            // back.
            List<ChapterList> arr = amaniChapterListDao.getChapterdetail(chapterno);
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }
}
