/*
 * Stores a batch of Verse rows through the verse list DAO on a background thread. The execute
 * arguments become one list for insertAll. The Boolean result tells the caller whether the insert
 * finished without an exception.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.Verse;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.VerseListDao;

import java.util.Arrays;

public class InsertAllJuzzVerseDetailsTask extends AsyncTask<Verse, Void, Boolean> {
    private VerseListDao verseListDao;

    public InsertAllJuzzVerseDetailsTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        verseListDao = db.verseListDao();
    }

    @Override
    protected Boolean doInBackground(Verse... models) {
        try{
            verseListDao.insertAll(Arrays.asList(models));
            return  true;
        } catch (Exception e) {
            return  false;
        }

    }

}
