/*
 * Keeps a static handle to the running Application for code that has no Context. On start it
 * registers a Repository on the default EventBus to receive RepoRequestEvent posts.
 */
package com.fenrovio.Base;

import android.app.Application;

import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.Repo.Repository;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends Application {

    /**
     * Set in onCreate and null before it runs.
     */
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The repository runs the controllers' requests; one is enough for the process.
        if (!EventBus.getDefault().hasSubscriberForEvent(RepoRequestEvent.class)) {
            EventBus.getDefault().register(new Repository());
        }
    }
}
