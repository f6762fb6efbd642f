package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.DuaCategoryResponse;

/** Receives the server's answer for the categories or a category's topics. */
public interface DuaCategoryListListener {

    void onSuccess(DuaCategoryResponse response);

    /**
     * No cause is passed; callers only learn that the request failed.
     */
    void onFailed();
}
