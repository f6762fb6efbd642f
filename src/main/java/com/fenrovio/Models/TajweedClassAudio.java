package com.fenrovio.Models;

/** One recorded class of a tajweed lesson: its title and the address of its audio. */
public class TajweedClassAudio {

    private String audio_title;
    /**
     * This is the audio address. Gson fills both fields using their names as JSON keys.
     */
    private String audio;

    public String getAudio_title() {
        return audio_title;
    }

    public String getAudio() {
        return audio;
    }
}
