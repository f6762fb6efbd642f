/*
 * Pairs one audio category, given by id and name, with the reciters who recorded it. The class has
 * plain getters and setters and no checks.
 */
package com.fenrovio.Models;

import java.util.List;

/**
 * An audio category (recitation, translation ...) with the reciters who recorded it.
 */
public class AudioCategoryReciterList {

    private String audio_category_id;
    private String audio_category;
    /**
     * Nothing here gives this list an empty default, so it is null until set.
     */
    private List<ReciterModel> reciter_list;

    public AudioCategoryReciterList() {
    }

    public String getAudio_category_id() {
        return audio_category_id;
    }

    public void setAudio_category_id(String audio_category_id) {
        this.audio_category_id = audio_category_id;
    }

    public String getAudio_category() {
        return audio_category;
    }

    public void setAudio_category(String audio_category) {
        this.audio_category = audio_category;
    }

    public List<ReciterModel> getReciter_list() {
        return reciter_list;
    }

    public void setReciter_list(List<ReciterModel> reciter_list) {
        this.reciter_list = reciter_list;
    }
}
