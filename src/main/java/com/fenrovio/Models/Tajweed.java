package com.fenrovio.Models;

/** One tajweed lesson; its class audio is asked for by its id. */
public class Tajweed {

    /**
     * getTajweedClassAudio sends this as tajweed_id to fetch this lesson's classes.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
