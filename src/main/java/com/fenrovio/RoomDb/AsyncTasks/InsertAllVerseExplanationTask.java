/*
 * Persists verse explanation records on a background thread by passing every execute argument, as
 * one list, to the DAO's insertAll. It returns true if that call completes, or prints the stack
 * trace and returns false if it throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.VerseExplanationDao;

import java.util.Arrays;

public class InsertAllVerseExplanationTask extends AsyncTask<VerseExplanation, Void, Boolean> {
    private VerseExplanationDao verseExplanationDao;

    public InsertAllVerseExplanationTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        verseExplanationDao = db.verseExplanationDao();
    }

    @Override
    protected Boolean doInBackground(VerseExplanation... models) {
        try{
            verseExplanationDao.insertAll(Arrays.asList(models));
            return  true;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }

    }

}
