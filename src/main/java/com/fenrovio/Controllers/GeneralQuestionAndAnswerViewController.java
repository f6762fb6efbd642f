/*
 * Stores the parameters of an audio request in static fields and posts a repository request event;
 * a separate call then fetches audio for those stored parameters through the Retrofit API and
 * reports the result to the audio listener. AudioServiceCall must run before AudioServiceRequest,
 * because the request reads only the static fields. Those fields are shared by every instance and
 * overwritten by each call. A static reference holds the most recently constructed instance, and
 * getController lazily creates one through the private constructor when none exists.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Listeners.ReciterListner;
import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.Audio;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.utils.Preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralQuestionAndAnswerViewController {

    /**
     * Both constructors and getController assign this, so it points to the latest instance
     * created.
     */
    protected static GeneralQuestionAndAnswerViewController controller;
    /**
     * These are static, so all instances share them and the last AudioServiceCall wins; they stay
     * null until it first runs.
     */
    private static String sChapterNo;
    private static String sVerseMinLimit;
    private static String mVerseMaxLimit;
    private static String sCategory;
    private static String sAudioCategory;
    private static String sReciterAudioName;
    private RestApiManager mApiManager;
    private Context mContext;
    private AudioListner audioListener;

    /**
     * Registers this instance on the default EventBus only once, so a second registration of the
     * same object never throws; a class without subscriber methods is left unregistered.
     */
    public GeneralQuestionAndAnswerViewController(Context context, VerseDetailListener verseDetailListener, AudioListner audioListner, ReciterListner reciterListener) {
        mContext = context;
        this.audioListener = audioListner;
        this.mApiManager = new RestApiManager();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                Log.d("GeneralQAViewController", "No subscriber methods to register", e);
            }
        }
        controller = this;
    }

    /**
     * Leaves the listener, context and API manager null; only getController calls it.
     */
    private GeneralQuestionAndAnswerViewController() {
        controller = this;
    }

    /**
     * Not synchronized; returns the last constructed instance and creates a bare one on first use.
     */
    public static GeneralQuestionAndAnswerViewController getController() {
        if (controller == null)
            controller = new GeneralQuestionAndAnswerViewController();
        return controller;
    }

    public void ServiceRequest()
    {
    }

    public void AudioServiceCall( String AudioCategory, String Reciter, String ChapterNo, String VerseMinLimit, String VerseMaxLimit) {

        Log.d("AudioServiceCall", AudioCategory + " " + Reciter+ " " + ChapterNo+ " " + VerseMinLimit+ " " + VerseMaxLimit);
         // The fields are stored before the category check, so an unknown category still updates
         // them; a null category stores them and then throws NullPointerException at
         // equalsIgnoreCase.
         sChapterNo = ChapterNo;
         sVerseMinLimit = VerseMinLimit;
         mVerseMaxLimit = VerseMaxLimit;
         sAudioCategory = AudioCategory;
         sReciterAudioName = Reciter;

        // every audio category triggers the same repository request (id 63)
        if(AudioCategory.equalsIgnoreCase("Verse"))
        {    RepoRequestEvent event = new RepoRequestEvent<String>(63, null);
        EventBus.getDefault().post(event);
        } else if(AudioCategory.equalsIgnoreCase("Translation")){
            RepoRequestEvent event = new RepoRequestEvent<String>(63, null);
            EventBus.getDefault().post(event);
        } else if(AudioCategory.equalsIgnoreCase("Tafsir")){
            RepoRequestEvent event = new RepoRequestEvent<String>(63, null);
            EventBus.getDefault().post(event);
        } else if(AudioCategory.equalsIgnoreCase("Tajweed")){
            RepoRequestEvent event = new RepoRequestEvent<String>(63, null);
            EventBus.getDefault().post(event);
        }
    }

    public void AudioServiceRequest() {

        PreferenceManager.getManager().getReciter();
        // Reads the static fields at call time; with no earlier AudioServiceCall, all five
        // arguments are null.
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getAudio(sChapterNo,sVerseMinLimit,mVerseMaxLimit,sReciterAudioName,sAudioCategory)
                .enqueue(new Callback<ResultObject<Audio>>() {
                    @Override
                    public void onResponse(Call<ResultObject<Audio>> call, Response<ResultObject<Audio>> response) {
                        // Retrofit leaves the body null for non-2xx statuses, so an HTTP error
                        // reaches the failure callback here and not in onFailure.
                        if (response.body() == null) {
                            audioListener.fetchingaudiofailure();
                            return;
                        }
                        System.out.println("Audio details" + new Gson().toJson(response.body().getData()));
                        // sVerseMinLimit is read when the response arrives, so an AudioServiceCall
                        // made in between changes the value passed with this data.
                        audioListener.dataaudipassing(response.body().getData(),sVerseMinLimit);
                    }
                    @Override
                    public void onFailure(Call<ResultObject<Audio>> call, Throwable t) {
                        // Network errors and conversion errors land here.
                        audioListener.fetchingaudiofailure();
                    }
                });
    }
}
