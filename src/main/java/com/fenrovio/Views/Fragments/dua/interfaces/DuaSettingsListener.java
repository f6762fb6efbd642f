package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.DuaNotificationResponse;

/** Receives the server's answer for the daily dua setting. */
public interface DuaSettingsListener {

    void onSuccess(DuaNotificationResponse response);

    /**
     * No cause is passed; callers only learn that the request failed.
     */
    void onFailed();
}
