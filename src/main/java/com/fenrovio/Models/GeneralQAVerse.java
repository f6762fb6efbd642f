/*
 * Holds a verse's numbers, Arabic text, translations, detailed definition and word meanings, all
 * read through getters, plus a wordMeaning flag that is the only field that can be changed.
 * IndexVerseList extends it to add a tafsir audio category.
 */
package com.fenrovio.Models;

import java.util.List;

/** The verse an answer refers to, with its translations and word meanings. */
public class GeneralQAVerse {

    private String title, chapter_no, verse_no, meaning_arabic, meaning_malayalam, meaning_malayalam_new,
            detailed_definition;
    private List<WordMeaningListNew> word_meaning;
    /**
     * This is a primitive boolean, so it starts false, and setWordMeaning is the only method here
     * that writes it.
     */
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
