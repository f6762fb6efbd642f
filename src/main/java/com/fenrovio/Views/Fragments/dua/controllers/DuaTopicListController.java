/*
 * Fetches the topics under one dua category from the REST API and hands them to a
 * DuaCategoryListListener, reusing the category response type. The constructor records the
 * listener and category id and registers the instance as the shared controller. startfetching
 * posts a RepoRequestEvent on the default EventBus. getTopics makes the asynchronous call with the
 * stored id and ends in onSuccess or onFailed.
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

public class DuaTopicListController {
    private static DuaTopicListController controller;
    private DuaCategoryListListener duaCategoryListListener;
    int categoryID;


    public DuaTopicListController(DuaCategoryListListener duaCategoryListListener, Context context, int categoryId) {
        controller = this;
        this.duaCategoryListListener = duaCategoryListListener;
        this.categoryID = categoryId;

    }

    public DuaTopicListController() {
        // Default Constructor
    }


    /**
     * Creates an instance lazily, only when no constructor with a listener has run; that instance
     * has a null listener and a categoryID of 0.
     */
    public static DuaTopicListController getController() {
        if (controller == null)
            controller = new DuaTopicListController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching() {
        RepoRequestEvent event = new RepoRequestEvent(71, null);
        EventBus.getDefault().post(event);
    }

    public void getTopics(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        qmtApi.getDuaCategoryTopics(categoryID)
                .enqueue(new Callback<DuaCategoryResponse>() {
            @Override
            public void onResponse(Call<DuaCategoryResponse> call, Response<DuaCategoryResponse> response) {
                // Only a non-null body reaches onSuccess; empty or error replies go to onFailed.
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
