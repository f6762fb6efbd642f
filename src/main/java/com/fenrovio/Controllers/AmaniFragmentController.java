/*
 * Fetches the chapter list for a given audio category from the REST API and rebuilds it as
 * AmaniChapterList items with their verse ranges. It then saves the list through an asynchronous
 * Room insert task and reports it to an AmaniChapterListner. The listener, context and request
 * arguments are static fields, so every instance shares them, including the bare one that
 * getController creates. A request takes two steps: startAudiofetching stores the category and
 * posts a RepoRequestEvent on the default EventBus, and ServiceAudiorequest later reads that
 * category and enqueues the Retrofit call.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.AyatFromTo;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;
import com.fenrovio.RoomDb.AsyncTasks.GetAllAmaniChaptersTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAmaniChapterListTask;
import com.fenrovio.RoomDb.Dao.AmaniChapterListner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmaniFragmentController {

    public static Context mcontext;
    private static AmaniFragmentController controller;
    public static AmaniChapterListner amaniChapterListner;
    private RestApiManager mApiManager;
    public static String audio_category;
    public static String chapterNo;
    public static String reciterName;
    public static String verseNoFrom;
    public static String verseNoTo;


    /**
     * Writes the shared static listener and context rather than per-instance state, and does not
     * set the controller field. An instance obtained from getController therefore still uses the
     * listener and context that the last constructor call supplied.
     */
    public AmaniFragmentController(AmaniChapterListner amaniChapterListner, Context mcontext) {
        this.amaniChapterListner = amaniChapterListner;
        this.mcontext = mcontext;
    }

    public AmaniFragmentController() {
    }


    public static AmaniFragmentController getController() {
        if (controller == null) {
            controller = new AmaniFragmentController();
        }
        return controller;
    }

    /**
     * Blocks the caller until the Room task completes, and returns null when the wait is
     * interrupted or the task throws. It relies on mcontext having been set by the two-argument
     * constructor.
     */
    public List<AmaniChapterList> checkdatapresent(){
        try {
            List<AmaniChapterList>amaniFragmentList = new GetAllAmaniChaptersTask(mcontext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            return amaniFragmentList;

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

    public void startAudiofetching(String audio_categorys) {
        // The static field keeps the category until ServiceAudiorequest reads it, so this call
        // must come first.
        audio_category = audio_categorys;
        RepoRequestEvent repoRequestEvent = new RepoRequestEvent<>(47, null);
        EventBus.getDefault().post(repoRequestEvent);
    }

    public void ServiceAudiorequest() {

        mApiManager = new RestApiManager();
        mApiManager.getRetrofitInstance().create(QmtApi.class)
                .getAmaniAudioChapterListing(audio_category)
                .enqueue(new Callback<ResultObject<AmaniChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<AmaniChapterList>> call, Response<ResultObject<AmaniChapterList>> response) {
                        // Every listener call here is guarded by a null check. With no listener
                        // set, nothing is reported, but a successful body is still parsed and
                        // stored.
                        if (response.body() != null) {
                            System.out.println("menus" + new Gson().toJson(response.body().getData()));
                            parseAmaniData(response.body().getData());
                        }
                        else {
                            if(amaniChapterListner != null){
                                amaniChapterListner.fetchingFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<AmaniChapterList>> call, Throwable t) {
                        if(amaniChapterListner != null){
                            amaniChapterListner.fetchingFailure();
                        }
                    }
                });

    }

    /**
     * Builds fresh items field by field, taking the chapter id from the surah number, so surah
     * number 5 gives chapter id 5. Ayat lists are copied only when present, keeping each range's
     * from, to and id. The input list must not be null.
     */
    public void parseAmaniData(List<AmaniChapterList> newAmaniChapterLists){
        List<AmaniChapterList> newallcountry = new ArrayList<AmaniChapterList>();
        for (int i = 0; i < newAmaniChapterLists.size(); i++) {
            AmaniChapterList audioChapterList = new AmaniChapterList();
            audioChapterList.setChapter_id(newAmaniChapterLists.get(i).getSurah_no());
            audioChapterList.setSurah_no(newAmaniChapterLists.get(i).getSurah_no());
            audioChapterList.setChapter_name(newAmaniChapterLists.get(i).getChapter_name());
            audioChapterList.setChapter_name_meaning(newAmaniChapterLists.get(i).getChapter_name_meaning());
            audioChapterList.setArabic_title(newAmaniChapterLists.get(i).getArabic_title());
            if (newAmaniChapterLists.get(i).getAyat() != null) {
                List<AyatFromTo> ayatList = new ArrayList<>();
                for (int ii = 0; ii < newAmaniChapterLists.get(i).getAyat().size(); ii++) {
                    AyatFromTo ayatFromTo = new AyatFromTo();
                    ayatFromTo.setAyat_no_from(newAmaniChapterLists.get(i).getAyat().get(ii).getAyat_no_from());
                    ayatFromTo.setAyat_no_to(newAmaniChapterLists.get(i).getAyat().get(ii).getAyat_no_to());
                    ayatFromTo.setId(newAmaniChapterLists.get(i).getAyat().get(ii).getId());
                    ayatList.add(ayatFromTo);
                }
                audioChapterList.setAyat(ayatList);

            }
            newallcountry.add(audioChapterList);

        }
        // The insert is asynchronous, so the success callback can arrive before the rows are
        // stored.
        insertAll(newallcountry);
        if(amaniChapterListner!=null){
            amaniChapterListner.fetchingSuccess(newallcountry);
        }

    }

    public void insertAll(List<AmaniChapterList>menuData){
        if (menuData != null) {
            new InsertAmaniChapterListTask(mcontext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, menuData);
        }
    }
}
