package com.fenrovio.Models;

import java.util.List;

/**
 * One verse of an index topic, as the server sends it; wordMeaning records whether its word
 * meaning grid is open.
 */
public class IndexVerseList {

    private String title;
    private String chapter_no;
    private String verse_no;
    private String meaning_arabic;
    private String meaning_malayalam;
    private String meaning_malayalam_new;
    private String detailed_definition;
    private String audio_category_tafsir;
    private List<WordMeaningListNew> word_meaning;
    private boolean wordMeaning;

    public String getTitle() {
        return title;
    }

    public String getChapter_no() {
        return chapter_no;
    }

    public String getVerse_no() {
        return verse_no;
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

    public String getDetailed_definition() {
        return detailed_definition;
    }

    public String getAudio_category_tafsir() {
        return audio_category_tafsir;
    }

    public List<WordMeaningListNew> getWord_meaning() {
        return word_meaning;
    }

    public boolean isWordMeaning() {
        return wordMeaning;
    }

    public void setWordMeaning(boolean wordMeaning) {
        this.wordMeaning = wordMeaning;
    }
}
