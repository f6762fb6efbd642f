/*
 * Holds three strings for an audio entry: an audio title, a translation and an image title. Each
 * has plain get/set access and is null until set.
 */
package com.fenrovio.Models;

public class ULQuranAudio {

    /**
     * No constructor takes these values, so each one must be set separately after the object is
     * created.
     */
    private String audio_title;
    private String translation;
    private String image_title;

    public String getImage_title() {
        return image_title;
    }

    public void setImage_title(String image_title) {
        this.image_title = image_title;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }
}
