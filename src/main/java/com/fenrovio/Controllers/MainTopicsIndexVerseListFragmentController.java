/*
 * Uses the same two-step path as the other controllers. startFetching leaves its ids in fields and
 * posts code 22. getIndexVerseList then enqueues the call and reports to the
 * MainTopicsAdapterInterface given to the constructor.
 */
package com.fenrovio.Controllers;

import com.fenrovio.Listeners.MainTopicsAdapterInterface;
import com.fenrovio.Models.IndexVerseList;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the verses of an index topic, or of a question's reference, for
 * MainTopicsIndexVerseListFragment. The request parameters wait on the shared instance between
 * startFetching and the service call.
 */
public class MainTopicsIndexVerseListFragmentController {

    /**
     * Each constructor that takes a listener replaces it. getController builds an instance without
     * a listener only when none exists yet.
     */
    private static MainTopicsIndexVerseListFragmentController controller;
    private MainTopicsAdapterInterface mainTopicsAdapterInterface;
    private String referenceId;
    private String questionId;

    public MainTopicsIndexVerseListFragmentController(MainTopicsAdapterInterface mainTopicsAdapterInterface) {
        this.mainTopicsAdapterInterface = mainTopicsAdapterInterface;
        controller = this;
    }

    /**
     * Leaves the listener null, so getIndexVerseList has someone to report to only on an instance
     * built with the other constructor.
     */
    public MainTopicsIndexVerseListFragmentController() {
    }

    public static MainTopicsIndexVerseListFragmentController getController() {
        if (controller == null) {
            controller = new MainTopicsIndexVerseListFragmentController();
        }
        return controller;
    }

    public void startFetching(String referenceId, String questionId) {
        this.referenceId = referenceId;
        this.questionId = questionId;
        // Code 22 leads to getIndexVerseList().
        EventBus.getDefault().post(new RepoRequestEvent<>(22, null));
    }

    public void getIndexVerseList() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getIndexVerseList(referenceId, questionId)
                .enqueue(new Callback<ResultObject<IndexVerseList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<IndexVerseList>> call, Response<ResultObject<IndexVerseList>> response) {
                        // Any response without a body, including HTTP error answers, counts as
                        // failure. A body's data is passed on without a check and may be null.
                        if (response.body() != null) {
                            mainTopicsAdapterInterface.parseMainIndexVerse(response.body().getData());
                        } else {
                            mainTopicsAdapterInterface.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<IndexVerseList>> call, Throwable t) {
                        mainTopicsAdapterInterface.fetchingFailure();
                    }
                });
    }
}
