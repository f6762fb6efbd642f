/*
 * Inserts a prepared list of AmaniChapterList rows on a background thread via the DAO fetched at
 * construction. It returns true on success and false if the insert throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AmaniChapterListDao;

import java.util.List;

public class InsertAmaniChapterListTask extends AsyncTask<List<AmaniChapterList>, Void, Boolean> {
    Context ctx;
    private AmaniChapterListDao assetDao;
    public InsertAmaniChapterListTask(Context context) {
        ctx = context;
        AppDatabase db = AppDatabase.getDatabase(context);
        assetDao = db.amaniChapterlistDao();
    }

    @Override
    protected Boolean doInBackground(List<AmaniChapterList>... models) {
        try {
            // Only the first list passed to execute is read. Calling execute with no list raises
            // an index exception, which is caught and reported as false.
            assetDao.insertAll(models[0]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
