/*
 * Maps one category from the server's JSON; Gson fills the fields, since there are no setters or
 * constructor arguments.
 */
package com.fenrovio.Views.Fragments.dua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A dua category with its image and topics. */
public class Title {

    private String id, name;
    @SerializedName("cat_image")
    private String catImage;
    /**
     * The JSON key "sub_titles" holds the category's topic objects.
     */
    @SerializedName("sub_titles")
    private List<SubTitle> subTitles;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCatImage() {
        return catImage;
    }

    public List<SubTitle> getSubTitles() {
        return subTitles;
    }
}
