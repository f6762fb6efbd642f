/*
 * Queries AudioChapterListDao.getChapterdetail for the chapter id given at construction and
 * returns the resulting list from a background thread. If the query throws, the error is logged
 * and the result is null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AudioChapterListDao;

import java.util.List;

public class GetAudioChapterDetailTask extends AsyncTask<Void, Void, List<AudioChapterList>> {
    AudioChapterListDao audioChapterListDao;
    private String chapterno;
    private Context ctx;

    public GetAudioChapterDetailTask(Context c, String chapterId) {
        ctx = c;
        // The id is captured here and used unchanged when doInBackground runs. To query another
        // chapter, build a new task; an AsyncTask can be executed only once.
        chapterno = chapterId;
        AppDatabase db = AppDatabase.getDatabase(c);
        audioChapterListDao = db.audioChapterListDao();

    }

    @Override
    protected List<AudioChapterList> doInBackground(final Void... params) {
        try {
            // The DAO returns a List even for a single chapter id, so callers receive zero or more
            // entries rather than one object.
            List<AudioChapterList> arr = audioChapterListDao.getChapterdetail(chapterno);
            return arr;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }
}
