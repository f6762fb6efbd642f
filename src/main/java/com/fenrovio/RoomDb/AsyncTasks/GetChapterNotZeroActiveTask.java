/*
 * Loads the ChapterList rows from ChapterListDao.getChapterExceptZeroList on a background thread
 * and returns them. A failed query is logged and the result is null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.ChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ChapterListDao;

import java.util.List;

public class GetChapterNotZeroActiveTask extends AsyncTask<Void, Void, List<ChapterList>> {
    /**
     * This field has the same name as its type. In an expression such as
     * ChapterListDao.getChapterExceptZeroList(), Java resolves the name to this variable first, so
     * the call goes to this instance and not to a static member.
     */
    ChapterListDao ChapterListDao;
    private Context ctx;
    public GetChapterNotZeroActiveTask(Context context) {
        ctx = context;

        AppDatabase db = AppDatabase.getDatabase(context);
        ChapterListDao = db.chapterlistDao();

    }

    @Override
    protected List<ChapterList> doInBackground(final Void... params) {
        try {
            List<ChapterList> a = ChapterListDao.getChapterExceptZeroList();
            return a;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Null after a logged exception is how failure reaches the caller.
        return null;
    }
}
