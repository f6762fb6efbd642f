/*
 * Saves a batch of JuzDetailNew records in the background by wrapping the execute arguments in one
 * list for a single DAO insert. It returns true when the insert completes and false when any
 * exception is raised.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao;

import java.util.Arrays;

public class InsertAllJuzDetailsTask extends AsyncTask<JuzDetailNew, Void, Boolean> {
    private JuzDetailListDao juzDetailListDaoDao;

    public InsertAllJuzDetailsTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        juzDetailListDaoDao = db.juzDetailListDao();
    }

    @Override
    protected Boolean doInBackground(JuzDetailNew... models) {
        try{
            // Arrays.asList wraps the varargs array as a fixed-size list without copying it.
            juzDetailListDaoDao.insertAll(Arrays.asList(models));
            return  true;
        } catch (Exception e) {
            return  false;
        }

    }

}
