/*
 * Loads the practice player's audio list in two steps: fetchPracticeAudioList stores the chapter
 * and verse range, translation, reciter and audio category in static fields and posts a
 * RepoRequestEvent on the default EventBus, then fetchPracticeAudioListData builds the Retrofit
 * call from those fields and reports the result to the listener. The fields, the listener and the
 * current instance are static and shared by every instance. At most one request is tracked at a
 * time, since each new fetch cancels the previous one first.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.PracticePlayerListener;
import com.fenrovio.Models.VerseAudio;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticePlayerFragmentController {

    public static String sChapterNo, sChapterFrom, sChapterTo, sVerseFrom, sVerseTo, sTranslation, sReciter,
            audioCategory;
    /**
     * Static: set by the two-argument constructor and used by whichever instance's callback runs.
     */
    private static PracticePlayerListener practicePlayerListener;
    private Call<ResultObject<VerseAudio>> fetchingPracticeAudioList;
    private static PracticePlayerFragmentController controller;
    private Context mContext;

    public PracticePlayerFragmentController( Context mContext , PracticePlayerListener practicePlayerListener) {
        this.practicePlayerListener = practicePlayerListener;
        this.mContext = mContext;
        controller = this;
    }

    public PracticePlayerFragmentController() {
    }

    /**
     * Returns the last instance built with a listener, or creates one without; the no-argument
     * constructor never stores itself here.
     */
    public static PracticePlayerFragmentController getController() {
        if(controller == null)
        {
            controller = new PracticePlayerFragmentController();
        }
        return controller;
    }

    public void fetchPracticeAudioList( String chapterFrom , String chapterTo ,
                                        String sVerseFrom ,
                                        String sVerseTo ,
                                        String sTranslation ,
                                        String sReciter,
                                        String audioCategory)
    {
        this.sChapterFrom = chapterFrom;
        this.sChapterTo = chapterTo;
        this.sVerseFrom = sVerseFrom;
        this.sVerseTo = sVerseTo;
        this.sTranslation = sTranslation;
        this.sReciter = sReciter;
        this.audioCategory = audioCategory;
        // Code 54 with no payload; fetchPracticeAudioListData reads the seven fields just
        // assigned, so they must be set before it runs.
        RepoRequestEvent< String > event = new RepoRequestEvent<>(
                54, null
        );
        EventBus.getDefault().post(event);
    }

    public void fetchPracticeAudioListData() {
        // Cancels any earlier call still pending before the field is replaced, so only the newest
        // call can deliver a list; Retrofit reports the cancelled one to onFailure, which calls
        // fetchingFailure.
        stopFetchingPracticeAudioListData();
        fetchingPracticeAudioList = RestApiManager
                .getRetrofitInstance()
                .create(QmtApi.class)
                .fetchPracticeAudioList(
                        sChapterFrom,
                        sChapterTo,
                        sVerseFrom,
                        sVerseTo,
                        sTranslation,
                        sReciter,
                        audioCategory,
                        "1"
                        );
        fetchingPracticeAudioList.enqueue(new Callback<ResultObject<VerseAudio>>() {
            @Override
            public void onResponse(Call<ResultObject<VerseAudio>> call,
                                   Response<ResultObject<VerseAudio>> response) {
                // A null body, as for a non-2xx reply, is handled the same way as a network
                // failure.
                if (response.body() != null) {
                    practicePlayerListener
                            .setPracticeAudioList(
                                    response.body().getData());
                } else {
                    practicePlayerListener
                            .fetchingFailure();
                }
            }

            @Override
            public void onFailure(Call<ResultObject<VerseAudio>> call,
                                  Throwable t) {
                practicePlayerListener
                        .fetchingFailure();
            }
        });
    }

    /**
     * Does nothing when no call has been made yet or the current one is already cancelled.
     */
    public void stopFetchingPracticeAudioListData() {
        if (fetchingPracticeAudioList != null &&
                !fetchingPracticeAudioList.isCanceled()) {
            fetchingPracticeAudioList.cancel();
        }
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
