/*
 * Gives the reciter screen two sources. checkReciterAudioCategoryPresent reads the stored
 * categories from the database, waiting for the result. fetchRecitersListing signals progress and
 * posts code 40 so that ServiceRequest asks the server. A server answer is handed to the listener
 * and also passed to InsertAllRecitersAudioTask, which writes it to the database in the
 * background.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Listeners.ReciterListner;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.RoomDb.AsyncTasks.GetAllReciterAudioCategoryActiveTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAllRecitersAudioTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the reciters of each audio category, from the database when they are stored and from the
 * server otherwise, and hands them to a ReciterListner.
 */
public class ReciterActivityController {

    /**
     * Holds the most recently constructed instance; getController returns null until one exists.
     */
    private static ReciterActivityController controller;
    private ReciterListner reciterListner;
    private Context context;

    public ReciterActivityController(Context context, ReciterListner reciterListner) {
        this.context = context;
        this.reciterListner = reciterListner;
        controller = this;
    }

    public static ReciterActivityController getController() {
        return controller;
    }

    /**
     * Blocks until the database read finishes. Returns null when it fails.
     */
    public List<AudioCategoryReciterList> checkReciterAudioCategoryPresent() {
        try {
            // get() waits for the task on the thread pool, so the caller's thread, the UI thread
            // included, stops until the read ends.
            return new GetAllReciterAudioCategoryActiveTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted or failed read is only logged, and the method falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }

    public void fetchRecitersListing() {
        // Code 40 leads to ServiceRequest().
        reciterListner.progress();
        EventBus.getDefault().post(new RepoRequestEvent<>(40, null));
    }

    public void ServiceRequest() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getReciterAudioCategoryList()
                .enqueue(new Callback<ResultObject<AudioCategoryReciterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<AudioCategoryReciterList>> call, Response<ResultObject<AudioCategoryReciterList>> response) {
                        // Both the body and its data must be non-null; otherwise the listener gets
                        // fetchingFailure.
                        if (response.body() != null && response.body().getData() != null) {
                            List<AudioCategoryReciterList> data = response.body().getData();
                            // The insert is started but not awaited, so the listener may get the
                            // data before it is stored. With a zero-length array, toArray
                            // allocates one of the right size.
                            new InsertAllRecitersAudioTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    data.toArray(new AudioCategoryReciterList[0]));
                            reciterListner.dataReciterAudioPassing(data);
                        } else {
                            reciterListner.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<AudioCategoryReciterList>> call, Throwable t) {
                        reciterListner.fetchingFailure();
                    }
                });
    }
}
