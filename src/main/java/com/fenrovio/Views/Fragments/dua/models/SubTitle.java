package com.fenrovio.Views.Fragments.dua.models;

/** A topic of a dua category. */
public class SubTitle {

    /**
     * Neither field has a SerializedName, so the JSON keys must be "id" and "subtitle".
     */
    private String id, subtitle;

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
