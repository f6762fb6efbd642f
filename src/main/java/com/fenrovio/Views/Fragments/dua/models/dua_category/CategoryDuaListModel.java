package com.fenrovio.Views.Fragments.dua.models.dua_category;

/** The duas of a category, grouped by topic. */
public class CategoryDuaListModel {

    /**
     * Read from the "dua" key; null when the JSON has none.
     */
    private Dua dua;

    public Dua getDua() {
        return dua;
    }
}
