/*
 * Loads audio chapter lists either from the local Room store or from the REST API and hands them
 * to a ChapterListener. Each network path has two steps: a start method stores its arguments in
 * fields and posts a RepoRequestEvent with a request code on the default EventBus, and a matching
 * service method later reads those fields and enqueues a Retrofit call. On success the data goes
 * to parsedata, which rebuilds the items, saves them through an asynchronous insert task and
 * reports them to the listener. A null body or a network failure goes to fetchingFailure instead.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.fenrovio.Listeners.ChapterListener;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.AyatList;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.RoomDb.AsyncTasks.GetAllAudioChapterTask;
import com.fenrovio.RoomDb.AsyncTasks.GetAudioChapterDetailTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAudioChaptersTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTopicsFragmentController {

    /**
     * Set by the two-argument constructor and lazily by getController. So getController returns
     * the most recently constructed instance that has a listener, or otherwise a bare instance
     * whose listener and context are null.
     */
    private static AllTopicsFragmentController controller;
    private ChapterListener chapterListener;
    private Context context;
    private RestApiManager mApiManager;
    private String audio_category;
    private String reciterName;
    private String chapterNo;
    private String verseNoFrom;
    private String verseNoTo;

    public AllTopicsFragmentController(ChapterListener chapterListener, Context context) {
        this.chapterListener = chapterListener;
        this.context = context;
        controller = this;
    }

    public AllTopicsFragmentController() {
    }


    public static AllTopicsFragmentController getController() {
        if (controller == null) {
            controller = new AllTopicsFragmentController();
        }
        return controller;
    }




    /**
     * Runs the Room query on the thread pool and then blocks the calling thread with get() until
     * it finishes. It returns null rather than an empty list when the wait is interrupted or the
     * task throws, so callers must check for null as well as for no rows.
     */
    public List<AudioChapterList> checkdatapresent(){
        try {
            List<AudioChapterList>topicFragmentList = new GetAllAudioChapterTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            return topicFragmentList;

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void startfetching() {
        // The event carries only the request code and a null payload. The default EventBus
        // delivers it to the subscribers registered for RepoRequestEvent, and this method returns
        // without waiting for any result.
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(21, null);
        EventBus.getDefault().post(repoRequestEvent);
    }

    public void Servicerequest() {
        // A new RestApiManager is created on every call. The callbacks run only when Retrofit
        // completes the enqueued request, so this method returns before any listener method is
        // called.
        mApiManager = new RestApiManager();
        mApiManager.getRetrofitInstance().create(QmtApi.class)
                .getAudioChapterList()
                .enqueue(new Callback<ResultObject<AudioChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<AudioChapterList>> call, Response<ResultObject<AudioChapterList>> response) {
                        // A non-null body is the only test for success. Retrofit gives a null body
                        // for an HTTP error status, so that case is reported as a failure, just
                        // like a transport error in onFailure.
                        if (response.body() != null) {
                            System.out.println("menus" + new Gson().toJson(response.body().getData()));
                            parsedata(response.body().getData());
                        }
                        else
                        {
                            chapterListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<AudioChapterList>> call, Throwable t) {
                        chapterListener.fetchingFailure();
                    }
                });

    }
    public void startAudiofetching(String audio_categorys) {
        // Stored in a field because the posted event carries no payload. ServiceAudiorequest reads
        // this value later, so startAudiofetching must run first; otherwise the request goes out
        // with the previous category, or with null.
        audio_category = audio_categorys;
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(39, null);
        EventBus.getDefault().post(repoRequestEvent);
    }

    public void ServiceAudiorequest() {
        mApiManager = new RestApiManager();
        mApiManager.getRetrofitInstance().create(QmtApi.class)
                .getAudioChapterListing(audio_category)
                .enqueue(new Callback<ResultObject<AudioChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<AudioChapterList>> call, Response<ResultObject<AudioChapterList>> response) {
                        if (response.body() != null) {
                            System.out.println("menus" + new Gson().toJson(response.body().getData()));
                            parsedata(response.body().getData());
                        }
                        else
                        {
                            chapterListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<AudioChapterList>> call, Throwable t) {
                        chapterListener.fetchingFailure();
                    }
                });

    }
    /**
     * Uses the same blocking pattern as checkdatapresent, passing the chapter number to the detail
     * task. The parameter shadows the chapterNo field, which this method leaves unchanged.
     */
    public  List<AudioChapterList> checkChapterDetail(String chapterNo){
        try {
            List<AudioChapterList>topicFragmentList = new GetAudioChapterDetailTask(context,chapterNo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            return topicFragmentList;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
    public void startReciterChapterfetching(String reciter_name, String audio_categorys) {
        // Both values are kept for ServiceReciterAudiorequest, which sends the reciter name and
        // the category together. The category field is shared with startAudiofetching, so
        // whichever start method ran last decides its value.
        this.audio_category = audio_categorys;
        this.reciterName = reciter_name;
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(42, null);
        EventBus.getDefault().post(repoRequestEvent);
    }
    public void ServiceReciterAudiorequest() {
        mApiManager = new RestApiManager();
        mApiManager.getRetrofitInstance().create(QmtApi.class)
                .getRecitersAudioChapterListing(reciterName, audio_category)
                .enqueue(new Callback<ResultObject<AudioChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<AudioChapterList>> call, Response<ResultObject<AudioChapterList>> response) {
                        if (response.body() != null) {
                            System.out.println("menus" + new Gson().toJson(response.body().getData()));
                            parsedata(response.body().getData());
                        }
                        else
                        {
                            chapterListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<AudioChapterList>> call, Throwable t) {
                        chapterListener.fetchingFailure();
                    }
                });

    }

    /**
     * Copies each received item into a fresh AudioChapterList field by field, so only the fields
     * set here reach storage and the listener. The chapter id is taken from the surah number: an
     * item with surah number 2 is stored with id 2, whatever id the server sent. The input list
     * must not be null, since its size is read first. An empty list yields an empty result that is
     * still inserted and reported as a success.
     */
    public void parsedata(List<AudioChapterList> allcountries) {
        List<AudioChapterList> newallcountry = new ArrayList<AudioChapterList>();
        for (int i = 0; i < allcountries.size(); i++) {
            AudioChapterList audioChapterList = new AudioChapterList();
            audioChapterList.setChapter_id(allcountries.get(i).getSurah_no());
            audioChapterList.setSurah_no(allcountries.get(i).getSurah_no());
            audioChapterList.setChapter_name(allcountries.get(i).getChapter_name());
            audioChapterList.setChapter_name_meaning(allcountries.get(i).getChapter_name_meaning());
            audioChapterList.setArabic_title(allcountries.get(i).getArabic_title());
            // Items without ayat keep the model's default ayat value rather than an empty list.
            // Each ayat that is present is copied with its id, number and from/to range.
            if (allcountries.get(i).getAyat() != null) {
                List<AyatList> ayatList = new ArrayList<>();
                for (int ii = 0; ii < allcountries.get(i).getAyat().size(); ii++) {
                    AyatList ayatList1 = new AyatList();
                    ayatList1.setAyat_id(allcountries.get(i).getAyat().get(ii).getAyat_id());
                    ayatList1.setAyat_no(allcountries.get(i).getAyat().get(ii).getAyat_no());
                    ayatList1.setAyat_no_from(allcountries.get(i).getAyat().get(ii).getAyat_no_from());
                    ayatList1.setAyat_no_to(allcountries.get(i).getAyat().get(ii).getAyat_no_to());
                    ayatList.add(ayatList1);
                }
                audioChapterList.setAyat(ayatList);

            }
            newallcountry.add(audioChapterList);

        }
        // The insert runs asynchronously, so the listener can be notified before the rows are
        // written. A checkdatapresent call made straight from fetchingSuccess may not see them
        // yet.
        insertAll(newallcountry);
        chapterListener.fetchingSuccess(newallcountry);

    }
    /**
     * The null check matters only for direct callers, because parsedata always passes a list. The
     * task receives the whole list as its single varargs argument.
     */
    public void insertAll(List<AudioChapterList>menuData){
        if (menuData != null) {
            new InsertAudioChaptersTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, menuData);
        }
    }



}
