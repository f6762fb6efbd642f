package com.fenrovio.Models;

/**
 * One verse of an index topic, as the server sends it: a Q&A reference verse with its tafsir
 * audio category.
 */
public class IndexVerseList extends GeneralQAVerse {

    /**
     * The only field added to GeneralQAVerse; null when absent from the response.
     */
    private String audio_category_tafsir;

    public String getAudio_category_tafsir() {
        return audio_category_tafsir;
    }
}
