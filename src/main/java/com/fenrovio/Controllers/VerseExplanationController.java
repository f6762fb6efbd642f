/*
 * Gets one verse's explanation, either from the local database through checkExplanationDataPresent
 * or from the server. startFetching stores the chapter and verse numbers and posts a request
 * event. getVerseExplanation, which is called from elsewhere, sends those stored numbers and
 * reports the explanation or a failure to the listener.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObjectSingleData;
import com.fenrovio.RoomDb.AppDatabase;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The explanation of one verse: from the downloaded table when it is there, otherwise from the
 * server, whose answer goes to datapassingChapterExplanation.
 */
public class VerseExplanationController {

    /**
     * This field is set by the two-argument constructor or, if it is still null, by getController
     * with a no-argument instance.
     */
    private static VerseExplanationController controller;
    private VerseDetailListener verseDetailListener;
    private Context mContext;
    String chapterNo = "";
    String verseNo = "";

    public VerseExplanationController() {
    }

    public VerseExplanationController(VerseDetailListener verseDetailListener, Context mContext) {
        this.verseDetailListener = verseDetailListener;
        this.mContext = mContext;
        controller = this;
    }

    /**
     * An instance created here has no listener and no context, so it can post requests but cannot
     * read the database or report a result. Building a controller with both arguments replaces it.
     */
    public static VerseExplanationController getController() {
        if (controller == null)
            controller = new VerseExplanationController();
        return controller;
    }

    /** The stored explanation of the verse, or null when it has not been downloaded. */
    public VerseExplanation checkExplanationDataPresent(String chapterNo, String verseNo) {
        return AppDatabase.getDatabase(mContext).verseExplanationDao().getverseexplanation(chapterNo, verseNo);
    }

    public void startFetching(String chapterNo, String verseNo) {
        // The numbers are stored before the post because getVerseExplanation takes no arguments. A
        // later startFetching call replaces them.
        this.chapterNo = chapterNo;
        this.verseNo = verseNo;
        // repository request id for one verse's explanation
        RepoRequestEvent event = new RepoRequestEvent<String>(80, null);
        EventBus.getDefault().post(event);
    }

    public void getVerseExplanation() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getVerseExplanation(chapterNo, verseNo)
                .enqueue(new Callback<ResultObjectSingleData<VerseExplanation>>() {
                    @Override
                    public void onResponse(Call<ResultObjectSingleData<VerseExplanation>> call, Response<ResultObjectSingleData<VerseExplanation>> response) {
                        // Here an empty data field also counts as a failure, so
                        // datapassingChapterExplanation is never given null.
                        if (response.body() != null && response.body().getData() != null) {
                            verseDetailListener.datapassingChapterExplanation(response.body().getData());
                        } else {
                            verseDetailListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObjectSingleData<VerseExplanation>> call, Throwable t) {
                        // This callback runs when no usable answer arrived, for example a network
                        // error or a reply that cannot be parsed.
                        verseDetailListener.fetchingFailure();
                    }
                });
    }
}
