/*
 * Fetches the question-and-answer topics in two steps: startfetching posts a repository request
 * event on the default EventBus, and getGeneralQATopic calls the topic endpoint and hands the
 * result to the listener given at construction. A static reference keeps the instance built with a
 * listener. getController falls back to the no-argument constructor, which neither sets a listener
 * nor records itself, so getController makes the assignment.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.GeneralQuestionAndAnswerListener;
import com.fenrovio.Models.GeneralQuestionAndAnswersTopic;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQuestionAndAnswersTopicFragmentController {

    /**
     * Assigned by the listener constructor and by getController; the no-argument constructor
     * leaves it untouched.
     */
    private static GeneralQuestionAndAnswersTopicFragmentController controller;
    private GeneralQuestionAndAnswerListener generalQuestionAndAnswerListener;

    public GeneralQuestionAndAnswersTopicFragmentController(GeneralQuestionAndAnswerListener generalQuestionAndAnswerListener, Context mContext) {
        this.generalQuestionAndAnswerListener = generalQuestionAndAnswerListener;
        controller = this;
    }

    public GeneralQuestionAndAnswersTopicFragmentController() {
    }

    public static GeneralQuestionAndAnswersTopicFragmentController getController() {
        if (controller == null)
            controller = new GeneralQuestionAndAnswersTopicFragmentController();
        return controller;
    }

    /**
     * Unregisters only when registered, so calling it on an instance that never registered does
     * nothing.
     */
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only posts the event; the network call happens in getGeneralQATopic.
     */
    public void startfetching() {
        // repository request id for the Q&A topics
        RepoRequestEvent event = new RepoRequestEvent<String>(57, null);
        EventBus.getDefault().post(event);
    }

    public void getGeneralQATopic() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getGeneralQATopic()
                .enqueue(new Callback<ResultObject<GeneralQuestionAndAnswersTopic>>() {
                    @Override
                    public void onResponse(Call<ResultObject<GeneralQuestionAndAnswersTopic>> call, Response<ResultObject<GeneralQuestionAndAnswersTopic>> response) {
                        // An HTTP error response with no body is reported as a failure.
                        // Null data is reported as a failure.
                        if (response.body() != null && response.body().getData() != null) {
                            generalQuestionAndAnswerListener.fetchingSuccess(response.body().getData());
                        } else {
                            generalQuestionAndAnswerListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<GeneralQuestionAndAnswersTopic>> call, Throwable t) {
                        // Network and conversion errors report the same failure as an empty
                        // response, so the listener cannot tell them apart.
                        generalQuestionAndAnswerListener.fetchingFailure();
                    }
                });
    }
}
