/*
 * Fetches the general question topics. startfetching posts a repository request event with no
 * payload, and getGeneralQATopic calls the topics endpoint and passes the response's topics to the
 * listener. The request takes no parameters, so the class keeps no state besides the listener and
 * the static instance reference.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.GeneralQuestionTopicListener;
import com.fenrovio.Models.GeneralQuestionTopicsResponse;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQuestionTopicsController {

    /**
     * Set by the listener constructor; getController fills it with an instance that has no
     * listener only while it is still null.
     */
    private static GeneralQuestionTopicsController controller;
    private GeneralQuestionTopicListener generalQuestionTopicListener;

    public GeneralQuestionTopicsController(GeneralQuestionTopicListener generalQuestionTopicListener, Context mContext) {
        this.generalQuestionTopicListener = generalQuestionTopicListener;
        controller = this;
    }

    public GeneralQuestionTopicsController() {
    }

    public static GeneralQuestionTopicsController getController() {
        if (controller == null)
            controller = new GeneralQuestionTopicsController();
        return controller;
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only posts the event; the network call happens in getGeneralQATopic.
     */
    public void startfetching() {
        // repository request id for the question topics
        RepoRequestEvent event = new RepoRequestEvent<String>(64, null);
        // Posts the same request id as GeneralQuestionTopicsListController, so the id alone cannot
        // tell an event from one class apart from the other.
        EventBus.getDefault().post(event);
    }

    public void getGeneralQATopic() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getGeneralQuestionTopics()
                .enqueue(new Callback<GeneralQuestionTopicsResponse>() {
                    @Override
                    public void onResponse(Call<GeneralQuestionTopicsResponse> call, Response<GeneralQuestionTopicsResponse> response) {
                        // Success needs only a non-null body; its topics, even when null, go
                        // straight to the listener.
                        if (response.body() != null) {
                            generalQuestionTopicListener.fetchingSuccess(response.body().getTopics());
                        } else {
                            generalQuestionTopicListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralQuestionTopicsResponse> call, Throwable t) {
                        generalQuestionTopicListener.fetchingFailure();
                    }
                });
    }
}
