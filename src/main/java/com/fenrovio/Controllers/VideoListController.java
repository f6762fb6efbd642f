/*
 * Fetches question details, including videos, for a subtopic and question pair and passes them to
 * a listener. startfetching stores the two ids in instance fields and posts a request event on the
 * default EventBus. getVideos takes no arguments and reads those stored ids, so they must be set
 * before it runs. The listener receives the body's questions on success, or a failure signal on a
 * null body or failed call.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.VideoListListener;
import com.fenrovio.Models.GeneralQa.GeneralQaResponse;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListController {

    private static VideoListController controller;
    /**
     * Both ids start empty and keep their last stored values, because getVideos reads whatever
     * these fields hold when it is called.
     */
    String subtopicId = "";
    String questionId = "";
    private VideoListListener videoListListener;

    public VideoListController() {

    }

    public VideoListController(VideoListListener videoListListener, Context context) {
        this.videoListListener = videoListListener;
        // Only this constructor records the instance. getController assigns the static field
        // itself when it has to build one.
        controller = this;
    }

    public static VideoListController getController() {
        if (controller == null) {
            controller = new VideoListController();
        }

        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The ids are stored before the event is posted, so a request built afterwards uses them. A
     * later call overwrites both.
     */
    public void startfetching(String subtopicId, String questionId) {
        this.subtopicId = subtopicId;
        this.questionId = questionId;
        // 68: repository request code for the video list
        RepoRequestEvent event = new RepoRequestEvent<>(68, null);
        EventBus.getDefault().post(event);
    }

    public void getVideos() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getQADetails(subtopicId, questionId).
                enqueue(new Callback<GeneralQaResponse>() {
                    @Override
                    public void onResponse(Call<GeneralQaResponse> call, Response<GeneralQaResponse> response) {
                        // A null body, as Retrofit gives for non-success statuses, is treated as
                        // failure and not passed on as an empty result.
                        if (response.body() != null) {
                            videoListListener.fetchingSuccess(response.body().getQuestions());
                        } else {
                            videoListListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralQaResponse> call, Throwable t) {
                        videoListListener.fetchingFailure();
                    }
                });
    }
}
