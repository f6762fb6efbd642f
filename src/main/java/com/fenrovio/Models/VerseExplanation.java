/*
 * Mutable bean built empty and filled through setters or, when QmtApi's getVerseExplanationList or
 * getVerseExplanation return it, by Gson matching JSON keys to these exact field names; renaming a
 * field stops that value from being read.
 */
package com.fenrovio.Models;

/**
 * The explanation of a verse or a range of verses (verse_from to verse_to) of a chapter.
 */
public class VerseExplanation {

    /**
     * The only primitive field: a missing id reads as 0, whereas each String field left unset
     * stays null.
     */
    private int explanation_id;
    private String chapter_no;
    private String verse_no;
    private String title;
    private String chapter_name;
    private String chapter_name_meaning;
    private String explanation;
    /**
     * Both bounds are Strings, so a caller that compares or iterates the range must parse them
     * first; as text, "10" sorts before "9". The class does not check that verse_from is at most
     * verse_to.
     */
    private String verse_from;
    private String verse_to;

    public VerseExplanation() {
    }

    public int getExplanation_id() {
        return explanation_id;
    }

    public void setExplanation_id(int explanation_id) {
        this.explanation_id = explanation_id;
    }

    public String getChapter_no() {
        return chapter_no;
    }

    public void setChapter_no(String chapter_no) {
        this.chapter_no = chapter_no;
    }

    public String getVerse_no() {
        return verse_no;
    }

    public void setVerse_no(String verse_no) {
        this.verse_no = verse_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_name_meaning() {
        return chapter_name_meaning;
    }

    public void setChapter_name_meaning(String chapter_name_meaning) {
        this.chapter_name_meaning = chapter_name_meaning;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getVerse_from() {
        return verse_from;
    }

    public void setVerse_from(String verse_from) {
        this.verse_from = verse_from;
    }

    public String getVerse_to() {
        return verse_to;
    }

    public void setVerse_to(String verse_to) {
        this.verse_to = verse_to;
    }
}
