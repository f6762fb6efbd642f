/*
 * Reads the AudioCategoryReciterList rows from ReciterAudioListDao.getReciterAudiolist on
 * AsyncTask's background thread. Any exception is logged with its stack trace and the task then
 * returns null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ReciterAudioListDao;

import java.util.List;

public class GetAllReciterAudioCategoryActiveTask extends AsyncTask<Void, Void, List<AudioCategoryReciterList>> {
    private String chapterno;
    /**
     * Despite its name, this field holds a ReciterAudioListDao obtained in the constructor.
     */
    ReciterAudioListDao versedetailListDao;

    public GetAllReciterAudioCategoryActiveTask(Context c) {

        AppDatabase db = AppDatabase.getDatabase(c);
        versedetailListDao = db.ReciterAudioListDao();

    }

    @Override
    protected List<AudioCategoryReciterList> doInBackground(final Void... params) {
        try {
            List<AudioCategoryReciterList> arr = versedetailListDao.getReciterAudiolist();
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Null here means the query threw, which callers must tell apart from an empty list.
        return null;
    }
}
