/*
 * Reads the list from AudioChapterListDao.getAudioChapterList on AsyncTask's background thread and
 * returns it as the result. Any exception is logged with its stack trace and turned into a null
 * result.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AudioChapterListDao;

import java.util.List;

public class GetAllAudioChapterTask extends AsyncTask<Void, Void, List<AudioChapterList>> {
    AudioChapterListDao audioChapterListDao;

    /**
     * Resolves the DAO eagerly, so the AppDatabase lookup happens on whichever thread constructs
     * the task.
     */
    public GetAllAudioChapterTask(Context c) {

        AppDatabase db = AppDatabase.getDatabase(c);
        audioChapterListDao = db.audioChapterListDao();

    }

    @Override
    protected List<AudioChapterList> doInBackground(final Void... params) {
        try {
            List<AudioChapterList> arr = audioChapterListDao.getAudioChapterList();
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }
}
