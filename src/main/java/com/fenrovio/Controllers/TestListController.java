/*
 * Fetches the test chapter list and reports the outcome to a listener. startFetching only posts a
 * request event on the default EventBus, while getChapterList separately makes the asynchronous
 * Retrofit call. That call hands the response data to the listener on success, or signals failure
 * when the body is null or the call fails. A static field holds the most recently constructed
 * instance, and getController returns it.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.TestChapterListListener;
import com.fenrovio.Models.TestChapterList;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestListController {

    /**
     * Static and shared process-wide, and both constructors overwrite it, so getController yields
     * whichever instance was built last.
     */
    private static TestListController controller;
    TestChapterListListener testChapterListListener;
    Context mContext;

    public TestListController(Context context, TestChapterListListener testChapterListListener) {
        mContext = context;
        this.testChapterListListener = testChapterListListener;
        controller = this;

    }

    public TestListController() {
        controller = this;
    }

    /**
     * If nothing has been constructed yet, this creates one through the no-argument constructor,
     * which sets no listener or context.
     */
    public static TestListController getController() {
        if (controller == null) {
            controller = new TestListController();
        }

        return controller;
    }

    public void startFetching() {
        // 78: repository request code for the test chapter list
        RepoRequestEvent event = new RepoRequestEvent<>(78, null);
        EventBus.getDefault().post(event);
    }

    public void destroy() {
        // The check lets destroy be called whether or not this instance was ever subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void getChapterList() {

        RestApiManager.getRetrofitInstance().create(QmtApi.class).getTestChapterList().
                enqueue(new Callback<ResultObject<TestChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<TestChapterList>> call, Response<ResultObject<TestChapterList>> response) {

                        // Retrofit leaves the body null for non-success statuses, so those
                        // responses are reported as failures too, and each request ends in exactly
                        // one callback.
                        if (response.body() != null) {
                            testChapterListListener.fetchingSuccess(response.body().getData());
                        } else {
                            testChapterListListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<TestChapterList>> call, Throwable t) {
                        // Network or conversion errors end up here and become the same failure
                        // signal as a null body.
                        testChapterListListener.fetchingFailure();
                    }
                });

    }

}
