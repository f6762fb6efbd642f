/*
 * Requests the list of dua categories from the REST API and reports the outcome to a
 * DuaCategoryListListener. A screen constructs the controller with its listener, which also makes
 * that instance the one getController returns. startfetching posts a RepoRequestEvent on the
 * default EventBus. getDuaCategories makes the network call asynchronously and calls onSuccess
 * with the parsed body, or onFailed.
 */
package com.fenrovio.Views.Fragments.dua.controllers;

import android.content.Context;

import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaCategoryListListener;
import com.fenrovio.Views.Fragments.dua.models.DuaCategoryResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuaCategoryController {
    private static DuaCategoryController controller;
    private DuaCategoryListListener duaCategoryListListener;
    int categoryID;


    public DuaCategoryController(DuaCategoryListListener duaCategoryListListener, Context context) {
        controller = this;
        this.duaCategoryListListener = duaCategoryListListener;

    }

    public DuaCategoryController() {
        // Default Constructor
    }


    /**
     * Returns the last instance built with a listener. If none exists, it creates one through the
     * default constructor, whose listener stays null, so the listener constructor must run before
     * getDuaCategories is reached this way.
     */
    public static DuaCategoryController getController() {
        if (controller == null)
            controller = new DuaCategoryController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching() {
        RepoRequestEvent event = new RepoRequestEvent(70, null);
        EventBus.getDefault().post(event);
    }

    public void getDuaCategories(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        qmtApi.getDuaCategoryList().enqueue(new Callback<DuaCategoryResponse>() {
            @Override
            public void onResponse(Call<DuaCategoryResponse> call, Response<DuaCategoryResponse> response) {
                // Retrofit leaves the body null for non-2xx replies, so HTTP errors also end in
                // onFailed.
                if (response.body()!=null) {
                    duaCategoryListListener.onSuccess(response.body());
                }else{
                    duaCategoryListListener.onFailed();
                }
            }

            @Override
            public void onFailure(Call<DuaCategoryResponse> call, Throwable t) {
                duaCategoryListListener.onFailed();
            }
        });
    }

}
