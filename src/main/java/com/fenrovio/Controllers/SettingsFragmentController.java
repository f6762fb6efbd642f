/*
 * Every download goes through the generic fetch helper. It enqueues the Retrofit call and gives a
 * non-null body's non-null data to a Store, which writes it to the database. The success callback
 * runs only when the store returns true; otherwise the listener hears of failure. A store either
 * inserts through a DAO or runs an insert AsyncTask and waits for its boolean. The juz download
 * chains two requests, and the detail request starts only once the juz list is stored.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Listeners.SettingsListener;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.ChapterExplanation;
import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.AsyncTasks.DeleteAllTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAllChapterExplanationTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAllJuzDetailsTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAllRecitersAudioTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAllVerseExplanationTask;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads the content into the database, one kind per request: chapters, reciters' audio
 * categories, verse details, chapter and verse explanations, and the juz. Each start method only
 * posts its request event; the repository then calls the matching fetch method, which stores the
 * data and reports to the SettingsListener.
 */
public class SettingsFragmentController {
    /**
     * Holds the most recently constructed instance; getController returns null until one exists.
     */
    private static SettingsFragmentController controller;
    private SettingsListener settingsListener;
    private Context mContext;

    public SettingsFragmentController(Context mContext, SettingsListener settingsListener) {
        this.mContext = mContext;
        this.settingsListener = settingsListener;
        controller = this;
    }

    public static SettingsFragmentController getController() {
        return controller;
    }

    /** Wipes the downloaded content (not the user's bookmarks, favourites and notes). */
    public boolean deleteAllDB() {
        // Waits on the delete task. Any exception, interruption included, becomes false instead of
        // being thrown.
        try {
            return new DeleteAllTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            return false;
        }
    }

    public void startFetchingChapters() {
        // Posting returns at once; nothing downloads until the event leads to the matching fetch
        // method.
        EventBus.getDefault().post(new RepoRequestEvent<>(1, null));
    }

    public void startFetchingReciterAudioCategoryService() {
        EventBus.getDefault().post(new RepoRequestEvent<>(2, null));
    }

    public void startFetchingVerseDetails() {
        EventBus.getDefault().post(new RepoRequestEvent<>(3, null));
    }

    public void startFetchingChapterExplanation() {
        EventBus.getDefault().post(new RepoRequestEvent<>(4, null));
    }

    public void startFetchingVerseExplanation() {
        EventBus.getDefault().post(new RepoRequestEvent<>(5, null));
    }

    public void startFetchingJuzDetail() {
        EventBus.getDefault().post(new RepoRequestEvent<>(6, null));
    }

    public void fetchChapters() {
        fetch(api().getAllChapterListVerse(), data -> {
            // A DAO insert has no result to check, so success is assumed unless it throws, and
            // fetch reports a throw as failure.
            AppDatabase.getDatabase(mContext).chapterlistDao().insertAll(data);
            return true;
        }, settingsListener::successFetchingChapter);
    }

    public void fetchReciterAudioCategory() {
        // get() waits for the background insert so its boolean decides success. An exception from
        // the wait is caught by fetch and counts as failure.
        fetch(api().getReciterAudioCategoryList(), data -> new InsertAllRecitersAudioTask(mContext)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data.toArray(new AudioCategoryReciterList[0])).get(),
                settingsListener::successFetchingReciters);
    }

    public void fetchVerseDetails() {
        fetch(api().getVerseDetailList(), data -> {
            AppDatabase.getDatabase(mContext).verseDetailListDao().insertAll(data);
            return true;
        }, settingsListener::successVerseDetail);
    }

    public void fetchChapterExplanation() {
        fetch(api().getChapterExplanationList(), data -> new InsertAllChapterExplanationTask(mContext)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data.toArray(new ChapterExplanation[0])).get(),
                settingsListener::successChapterExplanation);
    }

    public void fetchVerseExplanation() {
        fetch(api().getVerseExplanationList(), data -> new InsertAllVerseExplanationTask(mContext)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data.toArray(new VerseExplanation[0])).get(),
                settingsListener::successVerseExplanation);
    }

    /** The juz list first, then the verses of each juz. */
    public void fetchJuzDetail() {
        fetch(api().getJuzList(), data -> {
            AppDatabase.getDatabase(mContext).juzlistDao().insertAll(data);
            return true;
        }, () -> {
            settingsListener.progress();
            fetch(api().getJuzDetailList(), data -> new InsertAllJuzDetailsTask(mContext)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data.toArray(new JuzDetailNew[0])).get(),
                    settingsListener::successJuzDetail);
        });
    }

    /**
     * Builds a QmtApi proxy each time it is used.
     */
    private QmtApi api() {
        return RestApiManager.getRetrofitInstance().create(QmtApi.class);
    }

    /**
     * Returns whether the data was stored; it may throw, and fetch catches that.
     */
    private interface Store<T> {
        boolean save(List<T> data) throws Exception;
    }

    /** Stores a successful answer's data and reports success; anything else is a failure. */
    private <T> void fetch(Call<ResultObject<T>> call, Store<T> store, Runnable success) {
        call.enqueue(new Callback<ResultObject<T>>() {
            @Override
            public void onResponse(Call<ResultObject<T>> call, Response<ResultObject<T>> response) {
                // saved stays false when the body or its data is null, when the store returns
                // false, or when it throws. The && chain calls save only after both null checks
                // pass.
                boolean saved = false;
                try {
                    saved = response.body() != null && response.body().getData() != null && store.save(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (saved) {
                    success.run();
                } else {
                    settingsListener.fetchingFailure();
                }
            }

            @Override
            public void onFailure(Call<ResultObject<T>> call, Throwable t) {
                settingsListener.fetchingFailure();
            }
        });
    }
}
