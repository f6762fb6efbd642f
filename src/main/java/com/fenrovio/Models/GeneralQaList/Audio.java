package com.fenrovio.Models.GeneralQaList;

/** An answer audio of a question. */
public class Audio {

    /**
     * Comes only from the response; null when the audio has no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
