package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.dua_category.CategoryDuaListModel;

/** Receives the server's answer for the duas of a category. */
public interface CategoryDuaListListener {

    void onSuccess(CategoryDuaListModel response);

    /**
     * No cause is passed; callers only learn that the request failed.
     */
    void onFailed();
}
