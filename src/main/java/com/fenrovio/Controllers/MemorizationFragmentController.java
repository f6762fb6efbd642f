package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.MemorizationDashboardListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the chapter list for the memorisation screens. The list last fetched is kept, so the test
 * screen gets the dashboard's list from getChaptersList without a request.
 */
public class MemorizationFragmentController {

    private static MemorizationFragmentController controller;
    private static List<ChapterList> chaptersList;
    private MemorizationDashboardListener memorizationDashboardListener;
    private Context mContext;

    public MemorizationFragmentController(Context mContext, MemorizationDashboardListener memorizationDashboardListener) {
        this.mContext = mContext;
        this.memorizationDashboardListener = memorizationDashboardListener;
        // Makes this the instance that getController returns from now on.
        controller = this;
    }

    public MemorizationFragmentController() {
    }

    public static MemorizationFragmentController getController() {
        if (controller == null) {
            controller = new MemorizationFragmentController();
        }
        return controller;
    }

    public List<ChapterList> getChaptersList() {
        return chaptersList;
    }

    public void fetchChaptersList() {
        // 55: repository request code for the chapter list of the memorisation screens
        EventBus.getDefault().post(new RepoRequestEvent<>(55, null));
    }

    public void fetchChaptersListData() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getAllChapterListVerse()
                .enqueue(new Callback<ResultObject<ChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<ChapterList>> call, Response<ResultObject<ChapterList>> response) {
                        if (response.body() != null) {
                            chaptersList = response.body().getData();
                            memorizationDashboardListener.setChaptersList(chaptersList);
                        } else {
                            memorizationDashboardListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<ChapterList>> call, Throwable t) {
                        memorizationDashboardListener.fetchingFailure();
                    }
                });
    }
}
