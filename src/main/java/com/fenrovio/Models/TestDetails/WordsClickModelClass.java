/*
 * Gson model for where a word click happened: an adapter id, an item position and a view pager
 * position.
 */
package com.fenrovio.Models.TestDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WordsClickModelClass {
    /**
     * The JSON key adapterPosition fills the field adapterId, so setAdapterId and getAdapterId
     * read and write that key's value.
     */
    @SerializedName("adapterPosition")
    @Expose
    private String adapterId;
    /**
     * Primitive int, so it is 0 when the key is absent.
     */
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("viewPagerPosition")
    @Expose
    private String viewPagerPosition;

    public String getViewPagerPosition() {
        return viewPagerPosition;
    }

    public void setViewPagerPosition(String viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAdapterId() {
        return adapterId;
    }

    public void setAdapterId(String adapterPosition) {
        this.adapterId = adapterPosition;
    }
}
