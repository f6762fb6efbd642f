package com.fenrovio.Models.TestDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page range of a chapter's words for the word test; status reads "true" when the range exists. */
public class TestDetailsModel {

    /**
     * status is text, not a boolean, so test it against "true" as a string. getTestDetails returns
     * this unwrapped, so status and message sit at the top level.
     */
    private String status, message;
    @SerializedName("chapter_name")
    private String chapterName;
    private List<Page> page;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getChapterName() {
        return chapterName;
    }

    public List<Page> getPage() {
        return page;
    }
}
