/*
 * Fetches images for one question. startfetching stores the subtopic and question ids and posts a
 * repository request event, and getImages sends those ids to the same details endpoint that
 * GeneralQuestionDetailsController uses and hands the response's questions to the image listener.
 * Only the listener constructor records the instance statically; otherwise getController builds
 * one without a listener.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.util.Log;

import com.fenrovio.Listeners.ImageListListener;
import com.fenrovio.Models.GeneralQa.GeneralQaResponse;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageListController {

    private static ImageListController controller;
    private ImageListListener imageListListener;
    /**
     * Both ids start empty, and each startfetching call on this instance overwrites them.
     */
    String subtopicId = "";
    String questionId = "";

    public ImageListController() {
    }

    public ImageListController(ImageListListener imageListListener, Context mContext) {
        this.imageListListener = imageListListener;
        controller = this;
    }

    public static ImageListController getController() {
        if (controller == null)
            controller = new ImageListController();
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
        // repository request id for the image list
        RepoRequestEvent event = new RepoRequestEvent<String>(67, null);
        EventBus.getDefault().post(event);
    }

    public void getImages() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getQADetails(subtopicId, questionId)
                .enqueue(new Callback<GeneralQaResponse>() {
                    @Override
                    public void onResponse(Call<GeneralQaResponse> call, Response<GeneralQaResponse> response) {
                        // String.valueOf logs "null" when there is no body, so an HTTP error
                        // response still produces this log line.
                        Log.d("ImageListResponse",String.valueOf(response.body()));
                        // Any non-null body counts as success; the question list is forwarded
                        // without a check for null or emptiness.
                        if (response.body() != null) {
                            imageListListener.fetchingSuccess(response.body().getQuestions());
                        } else {
                            imageListListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralQaResponse> call, Throwable t) {
                        // Network and conversion errors share the failure callback with empty
                        // responses.
                        imageListListener.fetchingFailure();
                    }
                });
    }
}
