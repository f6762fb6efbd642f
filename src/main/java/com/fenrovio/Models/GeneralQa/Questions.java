/*
 * Holds one question, its answer and lists of images, videos and audio, all read only through
 * getters.
 */
package com.fenrovio.Models.GeneralQa;

import java.util.List;

/** One question with its answer and media. */
public class Questions {

    private String question, answer;
    /**
     * None of the lists is given a default, so each getter returns null until its field is filled.
     */
    private List<Image> image;
    private List<Video> video;
    private List<Audio> audio;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public List<Image> getImage() {
        return image;
    }

    public List<Video> getVideo() {
        return video;
    }

    public List<Audio> getAudio() {
        return audio;
    }
}
