package com.fenrovio.Models;

/** An explanation that matched a search, with its chapter's name. */
public class ExplanationSearch {

    /**
     * There are no setters, so both values come only from the response and may be null.
     */
    private String explanation, chapter_name;

    public String getExplanation() {
        return explanation;
    }

    public String getChapter_name() {
        return chapter_name;
    }
}
