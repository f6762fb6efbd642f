/*
 * Sends the user's dua notification preference to the REST API, made of an on or off flag, a
 * device token and a time, and reports the server's reply to a DuaSettingsListener. startfetching
 * copies the three values into fields and then posts a RepoRequestEvent on the default EventBus.
 * setDuaNotification reads those fields to build the request. It sends whatever the most recent
 * startfetching stored, or false and empty strings if startfetching was never called.
 */
package com.fenrovio.Views.Fragments.dua.controllers;

import android.util.Log;

import com.fenrovio.Retrofit.QmtApi;
import com.fenrovio.Retrofit.Repo.RepoRequestEvent;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSettingsListener;
import com.fenrovio.Views.Fragments.dua.models.DuaNotificationResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuaSettingsController {
    private static DuaSettingsController controller;
    private DuaSettingsListener duaSettingsListener;
    private boolean isEnabled= false;
    private String deviceId = "";
    private String notificationTime = "";

    public DuaSettingsController(){

    }

    public DuaSettingsController(DuaSettingsListener duaSettingsListener) {
        controller = this;
        this.duaSettingsListener = duaSettingsListener;
    }


    public static DuaSettingsController getController() {
        if (controller == null)
            controller = new DuaSettingsController();
        return controller;
    }


    public void destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    public void startfetching(boolean enable, String token, String time) {
        isEnabled=enable;
        // The token argument is kept as deviceId and becomes the first request parameter.
        deviceId=token;
        notificationTime=time;
        RepoRequestEvent event = new RepoRequestEvent(76, null);
        EventBus.getDefault().post(event);
    }

    public void setDuaNotification(){
        QmtApi qmtApi = RestApiManager.getRetrofitInstance().create(QmtApi.class);
        // 1 enables the notification, 2 disables it
        Call<DuaNotificationResponse> call = qmtApi.setDuaNotification(deviceId,1, isEnabled ? 1 : 2,notificationTime);
        // Logs the three values under the tag data just before the call is queued.
        Log.d("data","deviceID : "+deviceId+"\nnotification : "+isEnabled+"\ntime : "+notificationTime);
        call.enqueue(new Callback<DuaNotificationResponse>() {
            @Override
            public void onResponse(Call<DuaNotificationResponse> call, Response<DuaNotificationResponse> response) {
                // A null body, which Retrofit gives for non-2xx replies, counts as a failure, just
                // like a network error in onFailure.
                if (response.body()!=null){
                    duaSettingsListener.onSuccess(response.body());
                }else{
                    duaSettingsListener.onFailed();
                }
            }

            @Override
            public void onFailure(Call<DuaNotificationResponse> call, Throwable t) {
                duaSettingsListener.onFailed();
            }
        });
    }
}
