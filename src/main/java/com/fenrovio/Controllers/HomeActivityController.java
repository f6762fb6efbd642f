/*
 * Drives two requests for the home screen. startFetching posts a repository request event for the
 * app version check, and startNotification stores a device id and posts another for the dua
 * notification. ServiceRequest asks the API for the latest version for Constants.DEVICE_TYPE and
 * reports to the listener. setDuaNotification registers the stored device id and, when a response
 * body arrives, saves two flags in the "qmt" shared preferences. startNotification must come
 * before setDuaNotification on the same instance, or an empty device id is sent. Both constructors
 * record themselves in the static reference.
 */
package com.fenrovio.Controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenrovio.Listeners.HomeActivityListener;
import com.fenrovio.Models.Version;
import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Retrofit.ResultObjectSingleData;
import com.fenrovio.Views.Fragments.dua.models.DuaNotificationResponse;
import com.fenrovio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivityController {

    private static HomeActivityController controller;
    private HomeActivityListener homeActivityListener;
    private RestApiManager mApiManager;
    private Context context;
    /**
     * Empty until startNotification sets it; only setDuaNotification reads it.
     */
    private String deviceId = "";

    /**
     * Only this constructor sets the context and the listener that the callbacks use.
     */
    public HomeActivityController(Context context, HomeActivityListener homeActivityListener) {
        this.context = context;
        this.homeActivityListener = homeActivityListener;
        controller = this;
    }

    public HomeActivityController() {
        controller = this;
    }

    public static HomeActivityController getController() {
        if (controller == null) {
            controller = new HomeActivityController();
        }
        return controller;
    }

    public void startFetching() {
        // repository request id for the latest app version
        RepoRequestEvent event = new RepoRequestEvent<String>(50, null);
        EventBus.getDefault().post(event);
    }

    /**
     * The id is stored before the event is posted, so a subscriber that runs during the post
     * already sees it.
     */
    public void startNotification(String deviceId) {
        this.deviceId= deviceId;
        // repository request id for registering the dua notification
        RepoRequestEvent event = new RepoRequestEvent<String>(77, null);
        EventBus.getDefault().post(event);
    }

    public void ServiceRequest() {
        this.mApiManager = new RestApiManager();
        RestApiManager.getRetrofitInstance().create(QmtApi.class).getLatestAppVersion(Constants.DEVICE_TYPE)
                .enqueue(new Callback<ResultObjectSingleData<Version>>() {
                    @Override
                    public void onResponse(Call<ResultObjectSingleData<Version>> call, Response<ResultObjectSingleData<Version>> response) {
                        // Any non-null body counts as success, even when its data is null; non-2xx
                        // statuses give a null body.
                        if (response.body() != null) {
                            homeActivityListener.versionCodeFetchingSuccess(response.body().getData());
                        } else {
                            homeActivityListener.versionCodeFetchingFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultObjectSingleData<Version>> call, Throwable t) {
                        homeActivityListener.versionCodeFetchingFailure();
                    }
                });
    }

    public void setDuaNotification() {
        // Sends the stored device id with the same fixed remaining arguments on every call.
        RestApiManager.getRetrofitInstance().create(QmtApi.class).setDuaNotification(deviceId, 1,1, "02:30")
                .enqueue(new Callback<DuaNotificationResponse>() {
                    @Override
                    public void onResponse(Call<DuaNotificationResponse> call,
                                           Response<DuaNotificationResponse> response) {
                        // The flags are written only when a body arrives; a null body or a failure
                        // leaves the preferences unchanged and notifies no listener.
                        if (response.body() != null) {
                            SharedPreferences sharedPreferences= context.getSharedPreferences("qmt", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor= sharedPreferences.edit();
                            editor.putBoolean("first_time_dua_notification",true);
                            editor.putBoolean("dau_dua_notification",true);
                            // commit writes to disk synchronously before returning, on whatever
                            // thread runs this callback.
                            editor.commit();
                            Log.d("dua_notification :", "Dua notification set for first time");
                        }
                    }

                    // Failures are silent: no listener call and no preference write.
                    @Override
                    public void onFailure(Call<DuaNotificationResponse> call, Throwable t) {

                    }
                });
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
