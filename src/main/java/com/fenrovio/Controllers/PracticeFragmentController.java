/*
 * Loads reciters and chapters by posting request events, which lead to the data methods that
 * enqueue the Retrofit calls. Each successful result is written to a static field before the
 * listener hears of it, so it outlives the instance. MemorizationFragmentController reads
 * chaptersList directly and calls fetchChapters with a listener of its own.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.PracticeListener;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObject;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the reciters and the chapters for the practice screens. The lists last fetched are kept,
 * so a screen opened later gets them from getRecitersList and getChaptersList without a request.
 */
public class PracticeFragmentController {

    private static PracticeFragmentController controller;
    /**
     * Static, so a value fetched through one instance is visible through all of them; it stays
     * null until the first successful fetch.
     */
    private static List<AudioCategoryReciterList> recitersList;
    /**
     * Package-private so MemorizationFragmentController can read it. fetchChapters writes it
     * whichever listener asked.
     */
    static List<ChapterList> chaptersList;
    private PracticeListener practiceListener;
    private Context mContext;

    public PracticeFragmentController(Context mContext, PracticeListener practiceListener) {
        this.mContext = mContext;
        this.practiceListener = practiceListener;
        controller = this;
    }

    /**
     * Sets no listener or context, so a data method called on such an instance has no listener to
     * report to.
     */
    public PracticeFragmentController() {
    }

    /**
     * Builds a bare instance only if no constructor has run yet; after that it returns the latest
     * constructed one.
     */
    public static PracticeFragmentController getController() {
        if (controller == null) {
            controller = new PracticeFragmentController();
        }
        return controller;
    }

    /**
     * Returns what the last successful fetch stored, or null; it never starts a request.
     */
    public List<AudioCategoryReciterList> getRecitersList() {
        return recitersList;
    }

    public List<ChapterList> getChaptersList() {
        return chaptersList;
    }

    public void fetchRecitersList() {
        // 52: repository request code for the reciters of every audio category
        EventBus.getDefault().post(new RepoRequestEvent<>(52, null));
    }

    public void fetchChaptersList() {
        // 53: repository request code for the chapter list of the practice screens
        EventBus.getDefault().post(new RepoRequestEvent<>(53, null));
    }

    public void fetchRecitersListData() {
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getReciterAudioCategoryList()
                .enqueue(new Callback<ResultObject<AudioCategoryReciterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<AudioCategoryReciterList>> call, Response<ResultObject<AudioCategoryReciterList>> response) {
                        if (response.body() != null) {
                            // Stored before the listener runs, so the listener can already read it
                            // through getRecitersList. A body with null data also replaces the
                            // stored list with null.
                            recitersList = response.body().getData();
                            practiceListener.setRecitersList(recitersList);
                        } else {
                            practiceListener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<AudioCategoryReciterList>> call, Throwable t) {
                        practiceListener.fetchingFailure();
                    }
                });
    }

    public void fetchChaptersListData() {
        fetchChapters(practiceListener);
    }

    /** The memorisation screens load and keep the same chapter list through this. */
    static void fetchChapters(PracticeListener listener) {
        // Takes the listener as an argument rather than from a field, so a caller with no instance
        // of this class still gets the result.
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getAllChapterListVerse()
                .enqueue(new Callback<ResultObject<ChapterList>>() {
                    @Override
                    public void onResponse(Call<ResultObject<ChapterList>> call, Response<ResultObject<ChapterList>> response) {
                        if (response.body() != null) {
                            // Each success overwrites the one list shared by the practice and
                            // memorisation screens.
                            chaptersList = response.body().getData();
                            listener.setChaptersList(chaptersList);
                        } else {
                            listener.fetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObject<ChapterList>> call, Throwable t) {
                        listener.fetchingFailure();
                    }
                });
    }
}
