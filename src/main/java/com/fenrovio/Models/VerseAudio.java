package com.fenrovio.Models;

import java.util.List;

/** A verse with its text and its audio tracks, as the practice player and the memorisation test use it. */
public class VerseAudio {

    /**
     * Numbers arrive as strings. Parse surah_no and ayat_no before comparing them, since "10"
     * sorts before "9" as text.
     */
    private String surah_no, ayat_no, chapter_name, meaning_arabic, meaning_malayalam, meaning_malayalam_new;
    /**
     * Null when the response has no audio key.
     */
    private List<Audio> audio;

    public String getSurah_no() {
        return surah_no;
    }

    public String getAyat_no() {
        return ayat_no;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getMeaning_arabic() {
        return meaning_arabic;
    }

    public String getMeaning_malayalam() {
        return meaning_malayalam;
    }

    public String getMeaning_malayalam_new() {
        return meaning_malayalam_new;
    }

    public List<Audio> getAudio() {
        return audio;
    }
}
