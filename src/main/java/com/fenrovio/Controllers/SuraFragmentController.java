/*
 * Reads chapter and juz data from the database. checkDataPresent returns the chapters to its
 * caller, while checkJuzDataPresent and fetchJuzDetail deliver their results through the
 * JuzListener.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Listeners.JuzListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.AsyncTasks.GetAllJuzDetailActiveTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Reads the downloaded chapter and juz lists from the database for the reading screens.
 */
public class SuraFragmentController {
    private JuzListener juzListener;
    private Context mContext;

    public SuraFragmentController(JuzListener juzListener, Context mContext) {
        this.juzListener = juzListener;
        this.mContext = mContext;
    }

    public List<ChapterList> checkDataPresent() {
        // Runs the DAO query on the calling thread and returns its result directly.
        return AppDatabase.getDatabase(mContext).chapterlistDao().getChapterList();
    }

    public void checkJuzDataPresent() {
        juzListener.datapassing(AppDatabase.getDatabase(mContext).juzlistDao().getJuzList());
    }

    public void fetchJuzDetail(String juzNo) {
        try {
            // Waits for the background task, so the listener is called on the caller's thread. An
            // interrupted or failed task reports fetchingFailure instead.
            juzListener.datapassingJuzDetail(new GetAllJuzDetailActiveTask(mContext, juzNo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get());
        } catch (InterruptedException | ExecutionException e) {
            juzListener.fetchingFailure();
        }
    }
}
