package com.fenrovio.Views.Fragments.dua.models.dua_category;

/** One dua of a topic: the fields of a dua list's dua, under the names the category pages read. */
public class DuaList extends com.fenrovio.Views.Fragments.dua.models.DuaList {

    /**
     * Returns the same value as getmDescription, which Gson reads from the "description" key.
     */
    public String getDuaDescription() {
        return getmDescription();
    }

    public String getReferenceText() {
        return getmReferenceText();
    }
}
