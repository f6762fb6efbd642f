package com.fenrovio.Models;

/**
 * One reciter of an audio category.
 */
public class ReciterModel {

    private String reciters_id;
    private String reciter_name;

    public ReciterModel() {
    }

    public String getReciters_id() {
        return reciters_id;
    }

    public String getReciter_name() {
        return reciter_name;
    }
}
