package com.fenrovio.Views.Fragments.dua.models;

import java.util.List;

/** Dua categories, each with its topics. */
public class DuaCategoryResponse {

    /**
     * There is no setter, so only parsing fills this, and it stays null when the answer lacks it.
     */
    private List<Title> titles;

    public List<Title> getTitles() {
        return titles;
    }
}
