/*
 * Inserts one list of AudioChapterList rows on a background thread using the DAO taken from the
 * database at construction. It reports through its Boolean result whether the insert succeeded.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AudioChapterListDao;

import java.util.List;

public class InsertAudioChaptersTask extends AsyncTask<List<AudioChapterList>, Void, Boolean> {
    Context ctx;
    private AudioChapterListDao assetDao;
    public InsertAudioChaptersTask(Context context) {
        ctx = context;
        AppDatabase db = AppDatabase.getDatabase(context);
        assetDao = db.audioChapterListDao();
    }

    @Override
    protected Boolean doInBackground(List<AudioChapterList>... models) {
        try {
            // Any extra lists given to execute are ignored. With no list at all, indexing fails
            // and the catch turns that into false.
            assetDao.insertAll(models[0]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
