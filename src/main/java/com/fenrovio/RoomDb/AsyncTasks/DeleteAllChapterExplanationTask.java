/*
 * Calls ChapterExplanationDao.deleteAll on AsyncTask's background thread and reports the outcome
 * as an Integer: 1 when the call returns normally, 0 when it throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao;

public class DeleteAllChapterExplanationTask extends AsyncTask<Void, Void, Integer> {

    private ChapterExplanationDao chapterExpDao;

    /**
     * The DAO is resolved here from AppDatabase.getDatabase, on the thread that builds the task,
     * before execute is called.
     */
    public DeleteAllChapterExplanationTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        chapterExpDao = db.chapterExplanationDao();
    }

    @Override
    protected Integer doInBackground(final Void... params) {
        try {
            chapterExpDao.deleteAll();
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
