/*
 * Fetches the entry for a single dua id from the REST API and returns it to a DuaListListener as a
 * list response. The id and listener are fixed in the constructor, which also makes this instance
 * the one getController returns. startfetching posts a RepoRequestEvent on the default EventBus.
 * getDuaList queues the asynchronous call with the stored id and reports onSuccess or onFailed.
 */
package com.fenrovio.Views.Fragments.dua.controllers;

import android.content.Context;

import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaListListener;
import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleDuaDetailsController {
    private static SingleDuaDetailsController controller;
    private DuaListListener duaListListener;
    int duaId, topicId, miscellaneous;


    public SingleDuaDetailsController(DuaListListener duaListListener, Context context, int duaId) {
        controller = this;
        this.duaListListener = duaListListener;
        this.duaId = duaId;
    }

    public SingleDuaDetailsController() {
        // Default Constructor
    }


    public static SingleDuaDetailsController getController() {
        if (controller == null)
            controller = new SingleDuaDetailsController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching() {
        RepoRequestEvent event = new RepoRequestEvent(73, null);
        EventBus.getDefault().post(event);
    }

    public void getDuaList(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        // The id goes in the second slot of getDuaList, with nulls for the other filters and an
        // empty search string. An instance made by the default constructor sends 0.
        qmtApi.getDuaList(null,duaId,null, "").enqueue(new Callback<DuaListResponse>() {
            @Override
            public void onResponse(Call<DuaListResponse> call, Response<DuaListResponse> response) {
                // A non-2xx reply leaves the body null and is reported as a failure.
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
