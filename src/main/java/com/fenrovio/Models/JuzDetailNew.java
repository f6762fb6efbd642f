/*
 * Holds the verses of one surah within a juz, together with the juz id and number, the surah's
 * names and a word-meaning flag, through plain getters and setters.
 */
package com.fenrovio.Models;

import java.util.List;

/**
 * The verses of one surah within a juz.
 */
public class JuzDetailNew {

    /**
     * juzid is an int and juzno is a string. They are separate fields, and nothing here keeps them
     * in step.
     */
    private int juzid;
    private String juzno;
    private String surah_no;
    private List<Verse> verse;
    /**
     * This is a Boolean wrapper, so it is null until set. Unboxing getWordmeaning() into a boolean
     * at that point throws a NullPointerException.
     */
    private Boolean isWordmeaning;
    private String chapter_name_meaning;
    private String chapter_name;

    public JuzDetailNew() {
    }

    public int getJuzid() {
        return juzid;
    }

    public void setJuzid(int juzid) {
        this.juzid = juzid;
    }

    public String getJuzno() {
        return juzno;
    }

    public void setJuzno(String juzno) {
        this.juzno = juzno;
    }

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public List<Verse> getVerse() {
        return verse;
    }

    public void setVerse(List<Verse> verse) {
        this.verse = verse;
    }

    public Boolean getWordmeaning() {
        return isWordmeaning;
    }

    public void setWordmeaning(Boolean isWordmeaning) {
        this.isWordmeaning = isWordmeaning;
    }

    public String getChapter_name_meaning() {
        return chapter_name_meaning;
    }

    public void setChapter_name_meaning(String chapter_name_meaning) {
        this.chapter_name_meaning = chapter_name_meaning;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }
}
