/*
 * Fetches the audio list for a memorization test in two steps: fetchMemorizationAudioList saves
 * the chapter and verse range in static fields and posts a RepoRequestEvent on the default
 * EventBus, and fetchMemorizationListData later reads those fields, sends the Retrofit request and
 * reports the result to the listener. Because the range, the listener and the current instance are
 * static, every instance shares them, and the most recent two-argument constructor decides which
 * listener gets the callbacks. A pending request can be cancelled with
 * stopFetchMemorizationListData, and destroy drops any EventBus registration.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.MemorizationTestListener;
import com.fenrovio.Models.VerseAudio;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemorizationTestFragmentController {

    public static String sChapterNo, sChapterFrom, sChapterTo, sVerseFrom, sVerseTo;
    /**
     * Static, so callbacks from any instance go to the listener passed to the most recent
     * two-argument constructor.
     */
    private static MemorizationTestListener memorizationTestListener;
    private Call< ResultObject< VerseAudio > > memorizationListCall;
    private static MemorizationTestFragmentController controller;
    private Context mContext;

    public MemorizationTestFragmentController( Context mContext , MemorizationTestListener memorizationTestListener) {
        this.memorizationTestListener = memorizationTestListener;
        this.mContext = mContext;
        controller = this;
    }

    public MemorizationTestFragmentController() {
    }

    /**
     * Returns the instance last built by the two-argument constructor, or creates a bare one; the
     * no-argument constructor does not store itself here.
     */
    public static MemorizationTestFragmentController getController() {
        if(controller == null)
        {
            controller = new MemorizationTestFragmentController();
        }
        return controller;
    }

    public void fetchMemorizationAudioList( String chapterFrom , String chapterTo ,
                                            String sVerseFrom ,
                                            String sVerseTo )
    {
        this.sChapterFrom = chapterFrom;
        this.sChapterTo = chapterTo;
        this.sVerseFrom = sVerseFrom;
        this.sVerseTo = sVerseTo;
        // The event carries code 56 and no payload; the range fields above must already be set,
        // since the data method reads them instead of taking arguments.
        RepoRequestEvent< String > event = new RepoRequestEvent<>(
                56, null
        );
        EventBus.getDefault().post(event);
    }

    public void fetchMemorizationListData() {
        memorizationListCall = RestApiManager
                .getRetrofitInstance()
                .create(QmtApi.class)
                .fetchPracticeAudioList(
                        sChapterFrom,
                        sChapterTo,
                        sVerseFrom,
                        sVerseTo
                        );
        memorizationListCall.enqueue(new Callback<ResultObject<VerseAudio>>() {
            @Override
            public void onResponse(Call<ResultObject<VerseAudio>> call,
                                   Response<ResultObject<VerseAudio>> response) {
                // Retrofit leaves the body null for non-2xx replies, so those are reported as
                // failures too.
                if (response.body() != null) {
                    memorizationTestListener
                            .setMemorizationAudioList(
                                    response.body().getData());
                } else {
                    memorizationTestListener
                            .fetchingFailure();
                }
            }

            @Override
            public void onFailure(Call<ResultObject<VerseAudio>> call,
                                  Throwable t) {
                memorizationTestListener
                        .fetchingFailure();
            }
        });
    }

    public void stopFetchMemorizationListData() {
        if (memorizationListCall != null &&
                !memorizationListCall.isCanceled()) {
            memorizationListCall.cancel();
        }
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
