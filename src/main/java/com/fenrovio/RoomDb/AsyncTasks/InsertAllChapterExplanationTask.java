/*
 * Bulk-inserts chapter explanation rows on a background thread. The arguments passed to execute
 * are wrapped as one list and handed to the DAO in a single insertAll call. The task reports true
 * on success, or false if the insert throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.ChapterExplanation;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao;

import java.util.Arrays;

public class InsertAllChapterExplanationTask extends AsyncTask<ChapterExplanation, Void, Boolean> {
    private ChapterExplanationDao chapterExplanationDao;

    public InsertAllChapterExplanationTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        chapterExplanationDao = db.chapterExplanationDao();
    }

    @Override
    protected Boolean doInBackground(ChapterExplanation... models) {
        try{
            chapterExplanationDao.insertAll(Arrays.asList(models));
            return  true;
        } catch (Exception e) {
            return  false;
        }

    }

}
