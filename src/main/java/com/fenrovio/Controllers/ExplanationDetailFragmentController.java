/*
 * Runs two kinds of remote search and delivers the results to a SearchListner: a verse search by
 * chapter, verse number, keyword and translation, and an explanation search by keyword, chapter
 * and verse. It also reads a chapter list through a Room task. Each search takes two steps: a
 * start method stores its arguments in static fields and posts a RepoRequestEvent on the default
 * EventBus, and the matching request method later reads those fields and enqueues the Retrofit
 * call. A null body or a network failure goes to fetchingFailure.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.RoomDb.AsyncTasks.GetChapterNotZeroActiveTask;
import com.fenrovio.Views.Fragments.Readingfragment;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExplanationDetailFragmentController {

    private static ExplanationDetailFragmentController controller;
    /**
     * Static, so the bare instance that getController returns also uses the listener from the last
     * two-argument constructor call.
     */
    private static SearchListner searchListner;
    private RestApiManager mApiManager;
    public static String sChapterName;
    public static String sVerseNo;
    public static String sKeyword;
    public static String sTranslation;
    public static String sKeywords;
    public static String sChapter_no;
    public static String svVerse_no;

    Readingfragment readingfragment;

    /**
     * Only the two-argument constructor sets this context, and checkDataPresent passes it to the
     * database task.
     */
    Context mContext;

    public ExplanationDetailFragmentController(Context mContext, SearchListner searchListner) {
        this.mContext = mContext;
        this.searchListner = searchListner;
    }

    public ExplanationDetailFragmentController() {
    }

    public static ExplanationDetailFragmentController getController() {
        if (controller == null) {
            controller = new ExplanationDetailFragmentController();
        }
        return controller;
    }

    /**
     * Blocks until the database task returns its list. If the wait is interrupted or the task
     * fails, the error is logged and the method returns null rather than an empty list.
     */
    public List<ChapterList> checkDataPresent() {
        try {
            List<ChapterList> menuData = new GetChapterNotZeroActiveTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
             return menuData;
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.d("aaa","aaaa");
        } catch (ExecutionException e) {
            Log.d("aaa","aaaa");
            e.printStackTrace();
        }
       return null;
    }

    public void startFetching(String chapterName, String verseNo, String keyword, String translation) {
        // The verse search and the explanation search keep separate static fields, so starting one
        // does not overwrite the other's pending arguments.
        sChapterName = chapterName;
        sVerseNo = verseNo;
        sKeyword = keyword;
        sTranslation = translation;
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(19, null);
        EventBus.getDefault().post(repoRequestEvent);
    }


    /**
     * Reads the four fields set by startFetching, so it must run after that call. The callback
     * fires later, after this method has returned.
     */
    public void ServiceRequest() {
        mApiManager = new RestApiManager();
        mApiManager.getRetrofitInstance().create(QmtApi.class)
                .getsearchresult(sChapterName,sVerseNo,sKeyword,sTranslation)
                .enqueue(new Callback<ResultObject<VerseDetail>>() {
                    @Override
                    public void onResponse(Call<ResultObject<VerseDetail>> call, Response<ResultObject<VerseDetail>> response) {
                        // An error status or a response with no body is reported through fetchingFailure().
                        if (response.body() == null) {
                            searchListner.fetchingFailure();
                            return;
                        }
                        searchListner.dataSearchpassing(response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<ResultObject<VerseDetail>> call, Throwable t) {
                        searchListner.fetchingFailure();

                    }
                });
    }


    //Explanation Search
    public void startFetchingExplanation(String keyword, String chapter_no, String verse_no) {
        sKeywords = keyword;
        sChapter_no = chapter_no;
        svVerse_no = verse_no;

        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(38, null);
        EventBus.getDefault().post(repoRequestEvent);
    }

    //Explanation Search
    public void ExplanationServiceRequest() {
        // Gets Retrofit from the static accessor rather than an instance field. It sends the three
        // explanation arguments in the order keyword, chapter, verse.
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getExplanationSearch(sKeywords, sChapter_no, svVerse_no )
                .enqueue(new Callback<ResultObject<ExplanationSearch>>() {
                    @Override
                    public void onResponse(Call<ResultObject<ExplanationSearch>> call, Response<ResultObject<ExplanationSearch>> response) {
                        // The body is checked the same way as in the verse search.
                        if (response.body() == null) {
                            searchListner.fetchingFailure();
                            return;
                        }
                        searchListner.explanationDataSearchpassing(response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<ResultObject<ExplanationSearch>> call, Throwable t) {
                        // Transport errors and empty bodies both go to fetchingFailure, so the
                        // listener cannot tell them apart.
                        searchListner.fetchingFailure();

                    }
                });
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
