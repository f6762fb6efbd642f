package com.fenrovio.Models;

/** One recitation of a chapter read with tajweed: the titles of ULQuranAudio and the address of its audio. */
public class TajweedUlQuranAudio extends ULQuranAudio {

    /**
     * Only the audio address is added here; the titles are the fields ULQuranAudio declares.
     */
    private String audio;

    public String getAudio() {
        return audio;
    }
}
