/*
 * Starts and carries out four tajweed fetches: the lesson list, one lesson's class audio, the
 * chapter list and one chapter's recitation audio. Each fetch has two halves. A start method
 * reports progress to one of the two listeners, stores any id in a public field and posts a
 * RepoRequestEvent with its own code and a null payload. The matching get method, which this class
 * never calls itself, sends the Retrofit request and reports the data or a failure to that same
 * listener. Because the get methods read the stored fields rather than parameters, a start call
 * has to come before its get call.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.TajweedListner;
import com.fenrovio.Listeners.TajweedUlListner;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.Tajweed;
import com.fenrovio.Models.TajweedClassAudio;
import com.fenrovio.Models.TajweedUlQuranAudio;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the tajweed lessons and a lesson's class audio, and the chapters with a chapter's tajweed
 * recitation. The lesson id and chapter number are stored first and read when the request is handled.
 */
public class TajweedController {

    /**
     * Each constructor call overwrites this field, so getController returns the most recently
     * built instance, or null before any instance has been built.
     */
    private static TajweedController controller;
    Context mContext;
    /**
     * The start methods write these and the get methods read them later. If a second start call
     * runs before the first request is sent, the pending request uses the newer value.
     */
    public String tajweedId, chapterNo;
    private TajweedListner tajweedListner;
    private TajweedUlListner tajweedUlListner;

    /**
     * Both listeners must be non-null before any start or get method runs, because each of those
     * methods calls one of them without a check.
     */
    public TajweedController(Context context, TajweedListner tajweedListner, TajweedUlListner tajweedUlListner) {
        this.mContext = context;
        this.tajweedListner = tajweedListner;
        this.tajweedUlListner = tajweedUlListner;
        controller = this;
    }

    public static TajweedController getController() {
        return controller;
    }

    public void startFetching() {
        // Progress is reported before the event is posted, so the listener is told about loading
        // even if the request is handled straight away.
        tajweedListner.progress();
        EventBus.getDefault().post(new RepoRequestEvent<String>(81, null));
    }

    public void startClassAudioFetching(String tajweedId) {
        // The id is stored before the post because getTajweedClassAudio takes no argument and
        // reads this field instead.
        this.tajweedId = tajweedId;
        tajweedListner.progress();
        EventBus.getDefault().post(new RepoRequestEvent<String>(82, null));
    }

    public void startChapterFetching() {
        tajweedUlListner.progress();
        EventBus.getDefault().post(new RepoRequestEvent<String>(83, null));
    }

    public void startUlAudioFetching(String chapterNo) {
        // The chapter is stored before the post because getTajweedUlQuranAudio takes no argument
        // and reads this field instead.
        this.chapterNo = chapterNo;
        tajweedUlListner.progress();
        EventBus.getDefault().post(new RepoRequestEvent<String>(84, null));
    }

    /**
     * Retrofit's enqueue sends the request off the calling thread and later calls exactly one of
     * the two callbacks, which it delivers on the Android main thread.
     */
    public void getTajweedList() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getTajweedList()
                .enqueue(new Callback<ResultObject<Tajweed>>() {
                    @Override
                    public void onResponse(Call<ResultObject<Tajweed>> call, Response<ResultObject<Tajweed>> response) {
                        // Retrofit's body() is null for a non-2xx response, so server errors reach
                        // fetchingfailure just as network errors do. A body whose data is null is
                        // still passed to fetchingsuccess.
                        if (response.body() != null) {
                            tajweedListner.fetchingsuccess(response.body().getData());
                        } else {
                            tajweedListner.fetchingfailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<Tajweed>> call, Throwable t) {
                        // This callback runs when no usable answer arrived, for example when there
                        // is no connection or the reply cannot be parsed.
                        tajweedListner.fetchingfailure();
                    }
                });
    }

    public void getTajweedClassAudio() {
        // The lesson id is sent exactly as startClassAudioFetching stored it, and it is null if
        // that method has not run.
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getTajweedClassAudio(tajweedId)
                .enqueue(new Callback<ResultObject<TajweedClassAudio>>() {
                    @Override
                    public void onResponse(Call<ResultObject<TajweedClassAudio>> call, Response<ResultObject<TajweedClassAudio>> response) {
                        if (response.body() != null) {
                            // Class audio goes to dataTajweedClassesAudio rather than
                            // fetchingsuccess. Its failures share fetchingfailure with the lesson
                            // list, so the listener cannot tell which of the two requests failed.
                            tajweedListner.dataTajweedClassesAudio(response.body().getData());
                        } else {
                            tajweedListner.fetchingfailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<TajweedClassAudio>> call, Throwable t) {
                        tajweedListner.fetchingfailure();
                    }
                });
    }

    public void getChapterList() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getAllChapterListVerse()
                .enqueue(new Callback<ResultObject<ChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<ChapterList>> call, Response<ResultObject<ChapterList>> response) {
                        if (response.body() != null) {
                            // The chapter list goes to the Ul listener's datapassing. Only this
                            // listener hears about chapter and recitation requests.
                            tajweedUlListner.datapassing(response.body().getData());
                        } else {
                            tajweedUlListner.fetchingfailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<ChapterList>> call, Throwable t) {
                        tajweedUlListner.fetchingfailure();
                    }
                });
    }

    public void getTajweedUlQuranAudio() {
        // The chapter number is sent exactly as startUlAudioFetching stored it.
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getTajweedUlQuranAudio(chapterNo)
                .enqueue(new Callback<ResultObject<TajweedUlQuranAudio>>() {
                    @Override
                    public void onResponse(Call<ResultObject<TajweedUlQuranAudio>> call, Response<ResultObject<TajweedUlQuranAudio>> response) {
                        if (response.body() != null) {
                            // Both listener types have a method named dataTajweedClassesAudio;
                            // this call goes to tajweedUlListner.
                            tajweedUlListner.dataTajweedClassesAudio(response.body().getData());
                        } else {
                            tajweedUlListner.fetchingfailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<TajweedUlQuranAudio>> call, Throwable t) {
                        tajweedUlListner.fetchingfailure();
                    }
                });
    }
}
