/*
 * Fetches the question list of a subtopic. startfetching stores the subtopic id and posts a
 * repository request event, and getGeneralQAList sends the stored id to the list endpoint and
 * hands the response's questions to the listener. Only the listener constructor records the
 * instance statically; otherwise getController creates one itself.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.GeneralQuestionListListener;
import com.fenrovio.Models.GeneralQaList.GeneralQaListResponse;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQuestionListController {

    private static GeneralQuestionListController controller;
    /**
     * Starts empty, so calling getGeneralQAList before startfetching sends an empty id; each
     * startfetching overwrites it.
     */
    String subtopicId = "";
    private GeneralQuestionListListener generalQuestionListListener;

    public GeneralQuestionListController() {
    }

    public GeneralQuestionListController(GeneralQuestionListListener generalQuestionListListener, Context mContext) {
        this.generalQuestionListListener = generalQuestionListListener;
        controller = this;
    }

    /**
     * Creates the instance lazily without synchronization; a later listener constructor replaces
     * the stored instance.
     */
    public static GeneralQuestionListController getController() {
        if (controller == null)
            controller = new GeneralQuestionListController();
        return controller;
    }

    /**
     * Does nothing unless this instance is registered.
     */
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startfetching(String subtopicId) {
        this.subtopicId = subtopicId;
        // repository request id for the question list of a subtopic
        RepoRequestEvent event = new RepoRequestEvent<String>(65, null);
        EventBus.getDefault().post(event);
    }

    public void getGeneralQAList() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getQAList(subtopicId)
                .enqueue(new Callback<GeneralQaListResponse>() {
                    @Override
                    public void onResponse(Call<GeneralQaListResponse> call, Response<GeneralQaListResponse> response) {
                        // Retrofit gives non-2xx responses a null body, so they fall to the
                        // failure branch; the questions list is passed as it is, null included.
                        if (response.body() != null) {
                            generalQuestionListListener.fetchingSuccess(response.body().getQuestions());
                        } else {
                            generalQuestionListListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralQaListResponse> call, Throwable t) {
                        generalQuestionListListener.fetchingFailure();
                    }
                });
    }
}
