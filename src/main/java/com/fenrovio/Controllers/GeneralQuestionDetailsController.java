/*
 * Fetches the details of one question in a subtopic. startfetching stores both ids and posts a
 * repository request event, and getGeneralQADetails sends the stored ids to the details endpoint
 * and passes the response's questions to the listener. The ids start as empty strings, so a fetch
 * made before startfetching sends two empty ids rather than nulls. Only the listener constructor
 * or the fallback in getController sets the static reference.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.GeneralQuestionDetailsListener;
import com.fenrovio.Models.GeneralQa.GeneralQaResponse;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQuestionDetailsController {

    private static GeneralQuestionDetailsController controller;
    /**
     * These are instance fields, so the fetch must run on the same instance that startfetching was
     * called on.
     */
    String subtopicId = "";
    String questionId = "";
    private GeneralQuestionDetailsListener generalQuestionDetailsListener;

    public GeneralQuestionDetailsController() {
    }

    public GeneralQuestionDetailsController(GeneralQuestionDetailsListener generalQuestionDetailsListener, Context mContext) {
        this.generalQuestionDetailsListener = generalQuestionDetailsListener;
        controller = this;
    }

    public static GeneralQuestionDetailsController getController() {
        if (controller == null)
            controller = new GeneralQuestionDetailsController();
        return controller;
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startfetching(String subtopicId, String questionId) {
        this.subtopicId = subtopicId;
        this.questionId = questionId;
        // repository request id for the question details
        RepoRequestEvent event = new RepoRequestEvent<String>(66, null);
        EventBus.getDefault().post(event);
    }

    public void getGeneralQADetails() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getQADetails(subtopicId, questionId)
                .enqueue(new Callback<GeneralQaResponse>() {
                    @Override
                    public void onResponse(Call<GeneralQaResponse> call, Response<GeneralQaResponse> response) {
                        // A non-null body counts as success even if getQuestions returns null; a
                        // non-2xx status gives a null body and reports failure.
                        if (response.body() != null) {
                            generalQuestionDetailsListener.fetchingSuccess(response.body().getQuestions());
                        } else {
                            generalQuestionDetailsListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralQaResponse> call, Throwable t) {
                        // Network and conversion errors end in the same failure callback.
                        generalQuestionDetailsListener.fetchingFailure();
                    }
                });
    }
}
