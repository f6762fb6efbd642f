package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;

/** Receives the server's answer for a list of duas. */
public interface DuaListListener {

    void onSuccess(DuaListResponse response);

    /**
     * No cause is passed; callers only learn that the request failed.
     */
    void onFailed();
}
