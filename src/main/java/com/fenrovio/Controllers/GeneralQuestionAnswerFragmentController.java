/*
 * Fetches the questions for one topic. startFetching records the topic id in an instance field and
 * posts a repository request event, and getGeneralQA later sends that stored id to the API and
 * reports to the listener. getGeneralQA must follow startFetching on the same instance, or it
 * sends a null id. Both constructors record themselves in the static reference that getController
 * returns.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.GeneralQAListener;
import com.fenrovio.Models.GeneralQA;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQuestionAnswerFragmentController {

    private static GeneralQuestionAnswerFragmentController controller;
    Context mContext;
    /**
     * Public, and null until startFetching sets it; only getGeneralQA reads it.
     */
    public String topicId;
    private GeneralQAListener generalQAListener;

    public GeneralQuestionAnswerFragmentController(Context context, GeneralQAListener generalQAListener) {
        this.mContext = context;
        this.generalQAListener = generalQAListener;
        controller = this;
    }

    public GeneralQuestionAnswerFragmentController() {
        controller = this;
    }

    /**
     * Returns the last constructed instance and creates one without a listener only when none
     * exists.
     */
    public static GeneralQuestionAnswerFragmentController getController() {
        if (controller == null)
            controller = new GeneralQuestionAnswerFragmentController();
        return controller;
    }

    public void startFetching(String topicId) {
        this.topicId = topicId;
        // repository request id for the questions of a topic
        RepoRequestEvent event = new RepoRequestEvent<String>(58, null);
        EventBus.getDefault().post(event);
    }

    public void getGeneralQA() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getGeneralQA(topicId)
                .enqueue(new Callback<ResultObject<GeneralQA>>() {
                    @Override
                    public void onResponse(Call<ResultObject<GeneralQA>> call, Response<ResultObject<GeneralQA>> response) {
                        // An HTTP error status or an empty body is reported as a failure.
                        if (response.body() == null) {
                            generalQAListener.fetchingfailure();
                            return;
                        }
                        // A body whose data is null still counts as success; only a missing body
                        // fails.
                        generalQAListener.fetchingsuccess(response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<ResultObject<GeneralQA>> call, Throwable t) {
                        generalQAListener.fetchingfailure();
                    }
                });
    }

    /**
     * Does nothing unless this instance is registered on the default EventBus.
     */
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
