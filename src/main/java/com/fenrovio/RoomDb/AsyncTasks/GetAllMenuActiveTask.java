package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.ChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ChapterListDao;

import java.util.List;

/**
 * Loads the whole cached chapter list off the main thread.
 */
public class GetAllMenuActiveTask extends AsyncTask<Void, Void, List<ChapterList>> {
    ChapterListDao chapterListDao;

    public GetAllMenuActiveTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        chapterListDao = db.chapterlistDao();
    }

    @Override
    protected List<ChapterList> doInBackground(final Void... params) {
        // Null means the query threw.
        try {
            return chapterListDao.getChapterList();
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }
}
