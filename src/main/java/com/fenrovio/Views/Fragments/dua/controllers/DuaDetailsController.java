/*
 * Loads the duas of one category from the REST API and passes the result to a
 * CategoryDuaListListener. The category id is fixed at construction along with the listener.
 * startfetching only posts a RepoRequestEvent on the default EventBus. getDuaList sends the
 * asynchronous request for that category and calls onSuccess with the body, or onFailed when the
 * body is empty or the network call fails.
 */
package com.fenrovio.Views.Fragments.dua.controllers;

import android.content.Context;

import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Views.Fragments.dua.interfaces.CategoryDuaListListener;
import com.fenrovio.Views.Fragments.dua.models.dua_category.CategoryDuaListModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuaDetailsController {
    private static DuaDetailsController controller;
    private CategoryDuaListListener duaListListener;
    int duaId, categoryId, miscellaneous;


    /**
     * Storing this in the static field means each new construction replaces the instance handed
     * out by getController, so the newest screen's listener and category win.
     */
    public DuaDetailsController(CategoryDuaListListener duaListListener, Context context, int categoryId) {
        controller = this;
        this.duaListListener = duaListListener;
        this.categoryId = categoryId;
    }

    public DuaDetailsController() {
        // Default Constructor
    }


    public static DuaDetailsController getController() {
        if (controller == null)
            controller = new DuaDetailsController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching() {
        RepoRequestEvent event = new RepoRequestEvent(72, null);
        EventBus.getDefault().post(event);
    }

    public void getDuaList(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        // categoryId is 0 when the controller came from the default constructor, since int fields
        // default to zero.
        qmtApi.getCategoryDuaList(categoryId).enqueue(new Callback<CategoryDuaListModel>() {
            @Override
            public void onResponse(Call<CategoryDuaListModel> call, Response<CategoryDuaListModel> response) {
                if (response.body() != null) {
                    duaListListener.onSuccess(response.body());
                } else {
                    duaListListener.onFailed();
                }
            }

            @Override
            public void onFailure(Call<CategoryDuaListModel> call, Throwable t) {
                duaListListener.onFailed();
            }
        });
    }
}
