/*
 * Fetches general question-and-answer verse data and a chapter list from the REST API and passes
 * the results to a GeneralQuestionAndAnswerVerseListener. It can also read a chapter list from the
 * local database. Each remote fetch takes two steps: a startFetching overload posts a
 * RepoRequestEvent with its own request code on the default EventBus, and the matching method
 * enqueues the Retrofit call. The reference id is kept in a static field between those two steps.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Listeners.GeneralQuestionAndAnswerVerseListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.GeneralQAVerse;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.Retrofit.ResultObjectSingleData;
import com.fenrovio.RoomDb.AsyncTasks.GetAllMenuActiveTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQAVerseFragmentController {
    /**
     * Set by the listener constructor and lazily by getController. getController therefore returns
     * the latest instance built with a listener, or a bare one with a null listener if none was
     * built.
     */
    private static GeneralQAVerseFragmentController controller;
    public GeneralQuestionAndAnswerVerseListener generalQuestionAndAnswerVerseListener;
    private static String referenceId;

    public GeneralQAVerseFragmentController(GeneralQuestionAndAnswerVerseListener generalQuestionAndAnswerVerseListener) {
        this.generalQuestionAndAnswerVerseListener = generalQuestionAndAnswerVerseListener;
        controller = this;
    }

    public GeneralQAVerseFragmentController() {

    }

    public static GeneralQAVerseFragmentController getController() {
        if (controller == null) {
            controller = new GeneralQAVerseFragmentController();
        }
        return controller;
    }


    public  void startFetching(String referenceid) {
        // Stored statically so that getGeneralQAChapterVerse, which takes no arguments, can send
        // it. That method must therefore run after this one.
        GeneralQAVerseFragmentController.referenceId =referenceid;
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(59, null);
        EventBus.getDefault().post(repoRequestEvent);
    }


    public void getGeneralQAChapterVerse(){
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getGeneralQAChapterVerse(referenceId)
                .enqueue(new Callback<ResultObjectSingleData<GeneralQAVerse>>() {
                    @Override
                    public void onResponse(Call<ResultObjectSingleData<GeneralQAVerse>> call, Response<ResultObjectSingleData<GeneralQAVerse>> response) {
                        // This response holds a single data object rather than a list. A null body
                        // is reported as a failure.
                        if(response.body()!= null){
                            generalQuestionAndAnswerVerseListener.fetchingSuccess(response.body().getData());
                        }else{
                            generalQuestionAndAnswerVerseListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObjectSingleData<GeneralQAVerse>> call, Throwable t) {
                        generalQuestionAndAnswerVerseListener.fetchingFailure();
                    }
                });
    }




    /**
     * This overload takes no parameters because the chapter list request needs none.
     */
    public  void startFetching() {
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(60, null);
        EventBus.getDefault().post(repoRequestEvent);
    }

    public void getAllChapterListVerse(){
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getAllChapterListVerse()
                .enqueue(new Callback<ResultObject<ChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<ChapterList>> call, Response<ResultObject<ChapterList>> response) {
                        // Unlike getGeneralQAChapterVerse, a null body here triggers neither
                        // callback. Only a transport error reaches fetchingFailure.
                        if(response.body()!= null){
                            generalQuestionAndAnswerVerseListener.fetchingSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<ChapterList>> call, Throwable t) {
                        generalQuestionAndAnswerVerseListener.fetchingFailure();
                    }
                });
    }


    /**
     * Takes the context as a parameter because this class keeps none. It blocks until the Room
     * task returns, and returns null when the wait is interrupted or the task throws.
     */
    public List<ChapterList> checkDataPresent(Context mContext) {
        try {
            List<ChapterList> menuData = new GetAllMenuActiveTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            return menuData;
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.d("aaa", "aaaa");
        } catch (ExecutionException e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        return null;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
