/*
 * Writes a batch of AudioCategoryReciterList rows on a background thread through the DAO returned
 * by ReciterAudioListDao(). All execute arguments go into one insertAll call, giving a true or
 * false outcome.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.ReciterAudioListDao;

import java.util.Arrays;

public class InsertAllRecitersAudioTask extends AsyncTask<AudioCategoryReciterList, Void, Boolean> {
    private ReciterAudioListDao VerseDetailListDaoDao;

    public InsertAllRecitersAudioTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        VerseDetailListDaoDao = db.ReciterAudioListDao();
    }

    @Override
    protected Boolean doInBackground(AudioCategoryReciterList... models) {
        try {
            VerseDetailListDaoDao.insertAll(Arrays.asList(models));
            return true;
        } catch (Exception e) {
            // The stack trace is printed before returning false, so the cause of a failed insert
            // appears in the log.
            e.printStackTrace();
            return false;
        }

    }

}
