package com.fenrovio.Models.TestDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the word test: its number and its verses. */
public class Page {

    /**
     * Maps the JSON key page_number to a camel-case field. It is an Integer, so a missing key
     * leaves it null.
     */
    @SerializedName("page_number")
    private Integer pageNumber;
    private List<Verse> verse;

    public Integer getPageNumber() {
        return pageNumber;
    }

    public List<Verse> getVerse() {
        return verse;
    }
}
