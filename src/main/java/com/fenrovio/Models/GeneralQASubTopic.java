package com.fenrovio.Models;

/** A sub-topic of a Q&A topic. */
public class GeneralQASubTopic {

    /**
     * There are no setters; both fields come only from the response and may be null.
     */
    private String id, name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
