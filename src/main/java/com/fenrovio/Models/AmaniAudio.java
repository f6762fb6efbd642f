package com.fenrovio.Models;

import java.util.List;

/** A reciter's audio of a chapter (recitation) or of an Amani tafseer range, with its notes. */
public class AmaniAudio {

    private String reciter_name, reciters_id, notes;
    /**
     * There are no setters, so both lists come only from the response, and either may be null.
     */
    private List<Audio> audio_list, audio;

    public String getReciter_name() {
        return reciter_name;
    }

    public String getReciters_id() {
        return reciters_id;
    }

    public String getNotes() {
        return notes;
    }

    public List<Audio> getAudio_list() {
        return audio_list;
    }

    public List<Audio> getAudio() {
        return audio;
    }
}
