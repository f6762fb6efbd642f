/*
 * Fetches a quiz in two steps: startFetching posts a RepoRequestEvent with code 61 on the default
 * EventBus, and getQuiz sends the Retrofit request and passes the quiz data, or a failure, to the
 * listener. The listener is held per instance, while both constructors record themselves as the
 * shared controller.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.QuizListener;
import com.fenrovio.Models.Quiz;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizFragmentController {
    private static QuizFragmentController controller;
    private QuizListener quizListener;
    Context mContext;

    public QuizFragmentController(Context mContext, QuizListener quizListener){
        this.mContext = mContext;
        this.quizListener = quizListener;
        controller = this;
    }
    public QuizFragmentController(){
        controller = this;
    }

    /**
     * An instance created here has no listener, since only the two-argument constructor sets one.
     */
    public static QuizFragmentController getController(){
        if (controller == null){
            controller = new QuizFragmentController();
        }
        return controller;
    }

    public void startFetching(){
        RepoRequestEvent<String> event = new RepoRequestEvent<>(61, null);
        EventBus.getDefault().post(event);
    }


    public void getQuiz(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        // The call is not kept in a field, so once enqueued it cannot be cancelled from this
        // class.
        qmtApi.getQuiz().enqueue(new Callback<ResultObject<Quiz>>() {
            @Override
            public void onResponse(Call<ResultObject<Quiz>> call, Response<ResultObject<Quiz>> response) {
                if (response.body() != null){
                    quizListener.fetchingSuccess(response.body().getData());
                } else {
                    quizListener.fetchingFailure();
                }
            }

            @Override
            public void onFailure(Call<ResultObject<Quiz>> call, Throwable t) {
                quizListener.fetchingFailure();
            }
        });
    }

    /**
     * Unregisters only when registered, so repeated calls do nothing.
     */
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
