/*
 * Runs a text search over duas through the REST API and reports the response to a DuaListListener.
 * startfetching must be called first: it stores the search word in the instance and then posts a
 * RepoRequestEvent on the default EventBus. getSearchedDua later reads that stored word to build
 * the asynchronous request.
 */
package com.fenrovio.Views.Fragments.dua.controllers;

import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaListListener;
import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuaSearchController {
    private static DuaSearchController controller;
    private DuaListListener duaListListener;
    /**
     * Starts empty, so getSearchedDua sends an empty search when startfetching was never called.
     */
    private String searchWord = "";

    public DuaSearchController(){

    }

    public DuaSearchController(DuaListListener duaListListener) {
        controller = this;
        this.duaListListener = duaListListener;
    }


    public static DuaSearchController getController() {
        if (controller == null)
            controller = new DuaSearchController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching(String searchWord) {
        this.searchWord = searchWord;
        RepoRequestEvent event = new RepoRequestEvent(75, null);
        EventBus.getDefault().post(event);
    }

    public void getSearchedDua(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        // For any non-null word the argument equals the word, e.g. "rain" stays "rain" and ""
        // stays "". A null word passed to startfetching makes isEmpty throw here.
        qmtApi.getDuaList(null, null, null, !searchWord.isEmpty() ? searchWord : "").enqueue(new Callback<DuaListResponse>() {
            @Override
            public void onResponse(Call<DuaListResponse> call, Response<DuaListResponse> response) {
                if (response.body() != null) {
                    duaListListener.onSuccess(response.body());
                } else {
                    duaListListener.onFailed();
                }
            }

            @Override
            public void onFailure(Call<DuaListResponse> call, Throwable t) {
                duaListListener.onFailed();
            }
        });
    }
}
