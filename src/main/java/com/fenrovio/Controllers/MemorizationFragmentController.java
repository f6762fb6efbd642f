package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.MemorizationDashboardListener;
import com.fenrovio.Listeners.PracticeListener;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Loads the chapter list for the memorisation screens. It is the list the practice screens load
 * and keep, so the test screen gets the dashboard's list from getChaptersList without a request.
 */
public class MemorizationFragmentController {

    /**
     * The instance built last, or one built by getController when none was.
     */
    private static MemorizationFragmentController controller;
    private MemorizationDashboardListener memorizationDashboardListener;
    private Context mContext;

    public MemorizationFragmentController(Context mContext, MemorizationDashboardListener memorizationDashboardListener) {
        this.mContext = mContext;
        this.memorizationDashboardListener = memorizationDashboardListener;
        // Makes this the instance that getController returns from now on.
        controller = this;
    }

    /**
     * Has no listener, and a fetch through it has no one to report to.
     */
    public MemorizationFragmentController() {
    }

    public static MemorizationFragmentController getController() {
        if (controller == null) {
            controller = new MemorizationFragmentController();
        }
        return controller;
    }

    /**
     * Whatever either screen fetched last. It is null until a chapter fetch has succeeded.
     */
    public List<ChapterList> getChaptersList() {
        return PracticeFragmentController.chaptersList;
    }

    public void fetchChaptersList() {
        // 55: repository request code for the chapter list of the memorisation screens
        EventBus.getDefault().post(new RepoRequestEvent<>(55, null));
    }

    /**
     * Uses the practice controller's fetch, which stores the list in its shared field before
     * calling back here.
     */
    public void fetchChaptersListData() {
        PracticeFragmentController.fetchChapters(new PracticeListener() {
            @Override
            public void fetchingFailure() {
                memorizationDashboardListener.fetchingFailure();
            }

            @Override
            public void setRecitersList(List<AudioCategoryReciterList> reciterLists) {
            }

            @Override
            public void setChaptersList(List<ChapterList> chapterLists) {
                memorizationDashboardListener.setChaptersList(chapterLists);
            }
        });
    }
}
