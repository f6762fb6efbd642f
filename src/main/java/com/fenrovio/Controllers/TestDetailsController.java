/*
 * Fetches test details for a chapter and verse range from the REST API and reports the outcome to
 * a TestDetailsListener. startFetching stores the six query values in fields and posts a
 * RepoRequestEvent with code 79 on the default EventBus. getTestDetail later reads those same
 * fields, so it must run after startFetching. Each constructor also stores the new instance in a
 * static field, which getController returns.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.TestDetailsListener;
import com.fenrovio.Models.TestDetails.TestDetailsModel;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDetailsController {

    Context mContext;
    TestDetailsListener testDetailsListener;
    /**
     * Holds the last constructed instance; every constructor overwrites it, so getController
     * returns the most recently built controller.
     */
    private static TestDetailsController controller;
    private String ChapterId,FromVerseId,ToVerseId,from,count,verseId;

    public TestDetailsController(Context context, TestDetailsListener testDetailsListener) {
        this.mContext = context;
        this.testDetailsListener = testDetailsListener;
        this.controller = this;
    }

    public TestDetailsController() {
        controller = this;
    }

    public static TestDetailsController getController() {
        if (controller == null) {
            controller = new TestDetailsController();
        }
        return controller;
    }

    public void startFetching(String ChapterId,String FromVerseId,String ToVerseId,String from,String count,String verseId ) {
        this.ChapterId = ChapterId;
        this.FromVerseId = FromVerseId;
        this.ToVerseId = ToVerseId;
        this.from = from;
        this.count = count;
        this.verseId = verseId;

        // This method makes no network call itself; it only posts the event.
        final RepoRequestEvent event = new RepoRequestEvent(79, null);
        EventBus.getDefault().post(event);
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getTestDetail() {
        QmtApi qmtApi = RestApiManager.getRetrofitInstance()
                .create(QmtApi.class);
        qmtApi.getTestDetails(ChapterId, FromVerseId, ToVerseId, from, count, verseId).enqueue(new Callback<TestDetailsModel>() {
            @Override
            public void onResponse(Call<TestDetailsModel> call, final Response<TestDetailsModel> response) {
                if (response.body() != null) {
                    // Status is compared as text with the string "true", ignoring case, so "TRUE"
                    // also counts as success.
                    if (response.body().getStatus().equalsIgnoreCase(String.valueOf(true))) {
                        testDetailsListener.fetchingSuccess(response.body());
                    } else {
                        testDetailsListener.fetchingFalseStatus(response.body().getMessage(),response.body().getChapterName());
                    }
                } else {
                    // A null body, as with a non-success HTTP response in Retrofit, is handled the
                    // same way as a network failure.
                    testDetailsListener.fetchingFailure();
                }
            }

            @Override
            public void onFailure(Call<TestDetailsModel> call, Throwable t) {
                testDetailsListener.fetchingFailure();
            }
        });
    }
}
