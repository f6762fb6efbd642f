/*
 * Fetches the general question topics with the same two steps, request id and endpoint as
 * GeneralQuestionTopicsController. startfetching posts a repository request event with no payload,
 * and getGeneralQATopic calls the topics endpoint and hands the topics to the listener. The two
 * classes hold separate static instances and listeners, so each fetch reports only to the listener
 * of its own class.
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

public class GeneralQuestionTopicsListController {

    /**
     * Each listener constructor call replaces it; getController creates an instance without a
     * listener only while it is null.
     */
    private static GeneralQuestionTopicsListController controller;
    private GeneralQuestionTopicListener generalQuestionTopicListener;

    public GeneralQuestionTopicsListController(GeneralQuestionTopicListener generalQuestionTopicListener, Context mContext) {
        this.generalQuestionTopicListener = generalQuestionTopicListener;
        controller = this;
    }

    public GeneralQuestionTopicsListController() {
    }

    public static GeneralQuestionTopicsListController getController() {
        if (controller == null)
            controller = new GeneralQuestionTopicsListController();
        return controller;
    }

    /**
     * Skips unregistering unless this instance is registered on the default EventBus.
     */
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startfetching() {
        // repository request id for the question topics
        RepoRequestEvent event = new RepoRequestEvent<String>(64, null);
        EventBus.getDefault().post(event);
    }

    public void getGeneralQATopic() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getGeneralQuestionTopics()
                .enqueue(new Callback<GeneralQuestionTopicsResponse>() {
                    @Override
                    public void onResponse(Call<GeneralQuestionTopicsResponse> call, Response<GeneralQuestionTopicsResponse> response) {
                        // A non-2xx status yields a null body and reports failure; otherwise the
                        // topics are forwarded unchecked.
                        if (response.body() != null) {
                            generalQuestionTopicListener.fetchingSuccess(response.body().getTopics());
                        } else {
                            generalQuestionTopicListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralQuestionTopicsResponse> call, Throwable t) {
                        // Transport and parse errors reach the listener as the same failure.
                        generalQuestionTopicListener.fetchingFailure();
                    }
                });
    }
}
