/*
 * Fetches audio in two steps. A start method stores the request parameters in fields and posts a
 * RepoRequestEvent. The matching service method later reads those fields and enqueues the Retrofit
 * call. Both calls share one callback class whose flag chooses dataAudio or dataAmaniAudio.
 * Because the parameters live in fields, a second start before the service method runs replaces
 * the first one's values.
 */
package com.fenrovio.Controllers;

import com.fenrovio.Listeners.AmaniAudioListener;
import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the audio of one chapter (dataAudio) or of one Amani tafseer verse range (dataAmaniAudio),
 * with every reciter who recorded it, for an AmaniAudioListener.
 */
public class AmaniPlayerFragmentController {

    /**
     * Points at the most recently constructed instance; getController returns null until one is
     * built.
     */
    private static AmaniPlayerFragmentController controller;
    private AmaniAudioListener amaniAudioListener;
    private String chapterNo;
    private String audioCategory;
    private String verseNoFrom;
    private String verseNoTo;
    private String verseId;

    public AmaniPlayerFragmentController(AmaniAudioListener amaniAudioListener) {
        this.amaniAudioListener = amaniAudioListener;
        controller = this;
    }

    public static AmaniPlayerFragmentController getController() {
        return controller;
    }

    /**
     * Leaves verseNoTo and verseId as an earlier Amani request set them, since ServiceAudioRequest
     * does not read them.
     */
    public void startfetching(String chapterNo, String audioCategory, String verseNoFrom) {
        this.chapterNo = chapterNo;
        this.audioCategory = audioCategory;
        this.verseNoFrom = verseNoFrom;
        // Code 43 leads to ServiceAudioRequest().
        EventBus.getDefault().post(new RepoRequestEvent<>(43, null));
    }

    public void startfetchingAmani(String chapterNo, String audioCategory, String verseNoFrom, String verseNoTo, String verseId) {
        this.chapterNo = chapterNo;
        this.audioCategory = audioCategory;
        this.verseNoFrom = verseNoFrom;
        this.verseNoTo = verseNoTo;
        this.verseId = verseId;
        // Code 44 leads to ServiceAmaniAudioRequest().
        EventBus.getDefault().post(new RepoRequestEvent<>(44, null));
    }

    public void ServiceAudioRequest() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getChapterAudio(chapterNo, audioCategory, verseNoFrom)
                .enqueue(new AudioCallback(false));
    }

    public void ServiceAmaniAudioRequest() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class)
                .getAmaniAudio(chapterNo, audioCategory, verseNoFrom, verseNoTo, verseId)
                .enqueue(new AudioCallback(true));
    }

    /**
     * A response with no body, such as an HTTP error answer, goes to fetchingFailure. Otherwise
     * the body's data is passed on as it is, even when null.
     */
    private class AudioCallback implements Callback<ResultObject<AmaniAudio>> {
        private final boolean amani;

        AudioCallback(boolean amani) {
            this.amani = amani;
        }

        @Override
        public void onResponse(Call<ResultObject<AmaniAudio>> call, Response<ResultObject<AmaniAudio>> response) {
            if (response.body() == null) {
                amaniAudioListener.fetchingFailure();
            } else if (amani) {
                amaniAudioListener.dataAmaniAudio(response.body().getData());
            } else {
                amaniAudioListener.dataAudio(response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<ResultObject<AmaniAudio>> call, Throwable t) {
            // Retrofit calls this for network errors and for failures to convert the response.
            amaniAudioListener.fetchingFailure();
        }
    }
}
