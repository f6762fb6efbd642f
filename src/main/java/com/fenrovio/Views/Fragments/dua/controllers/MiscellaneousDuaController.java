/*
 * Loads a dua list from the REST API with a constant filter and delivers it to a DuaListListener.
 * The steps match the other dua controllers: construct it with a listener, post a RepoRequestEvent
 * through startfetching, then let getMiscellaneousList queue the request. That request passes the
 * body to onSuccess or calls onFailed.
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

public class MiscellaneousDuaController {
    private static MiscellaneousDuaController controller;
    private DuaListListener duaListListener;

    public MiscellaneousDuaController(DuaListListener duaListListener, Context context) {
        controller = this;
        this.duaListListener = duaListListener;
    }

    public MiscellaneousDuaController() {
        // Default Constructor
    }


    /**
     * Returns the last instance built with a listener, or a new listener-less one if none was
     * built yet.
     */
    public static MiscellaneousDuaController getController() {
        if (controller == null)
            controller = new MiscellaneousDuaController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching() {
        RepoRequestEvent event = new RepoRequestEvent(74, null);
        EventBus.getDefault().post(event);
    }

    public void getMiscellaneousList(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);

        // Passes the constant 1 in the first slot, nulls in the next two and an empty search
        // string. SingleDuaDetailsController instead passes a dua id in the second slot, and
        // DuaSearchController passes a search word in the last.
        qmtApi.getDuaList(1,null,null,"").enqueue(new Callback<DuaListResponse>() {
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
